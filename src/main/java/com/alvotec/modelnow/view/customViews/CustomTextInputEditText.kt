/*
 * Extends TextInputEditText with optional lambdas that mirror the three TextWatcher callbacks,
 * forwarded by one inner watcher that each constructor attaches. setText and replaceText can raise
 * mBlockCompletion around a text change so the watcher drops every callback from that change,
 * letting code update the field without triggering its own listeners.
 */
package com.alvotec.modelnow.view.customViews

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/*
    Use this TextInputEditText, its Text & TextWatcher will be block
    if blockTextWatcher is set to true while setting the text.
    The EditText text & text watcher will behave normally if blockTextWatcher is set to false
*/

class CustomTextInputEditText : TextInputEditText {
    /**
     * Only true during a blocked setText; the watcher calls fire synchronously inside setText, so
     * resetting the flag right after is enough.
     */
    var mBlockCompletion = false

    fun setText(text: CharSequence?, blockTextWatcher: Boolean) {
        if (!blockTextWatcher) {
            setText(text)
        } else {
            mBlockCompletion = true
            setText(text)
            mBlockCompletion = false
        }
    }

    /**
     * Same as setText with the flag, but first clears any input-method composing text and
     * afterwards puts the cursor after the last character.
     */
    fun replaceText(text: CharSequence?, blockTextWatcher: Boolean) {
        if (!blockTextWatcher) {
            clearComposingText()
            setText(text)
        } else {
            mBlockCompletion = true
            clearComposingText()
            setText(text)
            mBlockCompletion = false
        }
        // With empty or null text, the cursor goes to position 0.
        Selection.setSelection(getText() as Spannable, getText()?.length ?: 0)
    }

    /**
     * Each constructor adds exactly one watcher, so callbacks fire once per change.
     */
    constructor(context: Context) : super(context) {
        addTextChangedListener(MyTextWatcher())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(MyTextWatcher())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        addTextChangedListener(MyTextWatcher())
    }

    /**
     * Optional: the watcher checks isInitialized before each call, so an unset block is skipped
     * instead of throwing.
     */
    lateinit var beforeTextChangedBlock: (CharSequence, Int, Int, Int) -> Unit
    lateinit var afterTextChangedBlock: (Editable) -> Unit
    lateinit var onTextChangedBlock: (CharSequence, Int, Int, Int) -> Unit

    inner class MyTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (mBlockCompletion) { //Block text change
                return
            }
            if (this@CustomTextInputEditText::afterTextChangedBlock.isInitialized)
                afterTextChangedBlock(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (mBlockCompletion) { //Block text change
                return
            }
            if (this@CustomTextInputEditText::beforeTextChangedBlock.isInitialized)
                beforeTextChangedBlock(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (mBlockCompletion) { //Block text change
                return
            }
            if (this@CustomTextInputEditText::onTextChangedBlock.isInitialized)
                onTextChangedBlock(s, start, before, count)
        }
    }
}
