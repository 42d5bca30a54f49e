/*
 * Stretches the bottom sheet's container to match its parent on start, then sets the peek height
 * to the laid-out sheet height minus defaultTopPadding. The sheet therefore opens almost fully
 * expanded, and it uses a rounded-corner dialog theme.
 */
package com.alvotec.modelnow.view.base

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alvotec.modelnow.R
import com.alvotec.modelnow.utils.extentions.getDp

/**
 * Base bottom sheet fragment for reusing just structure.
 */
open class FullHeightBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * 16 passed through getDp; change it before onStart to alter the gap left above the peeked
     * sheet.
     */
    var defaultTopPadding: Int = 16.getDp()

    override fun onStart() {
        super.onStart()
        // A dialog that is not a BottomSheetDialog makes the cast yield null, and no resizing
        // happens.
        val dialog = dialog as? BottomSheetDialog
        dialog?.let { bottomSheetDialog ->
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                bottomSheet.layoutParams = (bottomSheet.layoutParams as ViewGroup.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Peek height can only be computed once the sheet has been laid out
                bottomSheet.post {
                    // Example: a sheet laid out at 2000 px with a padding of 48 px gets a peek
                    // height of 1952 px.
                    bottomSheetDialog.behavior.peekHeight = bottomSheet.height - defaultTopPadding
                }
            }
        }
    }

    override fun getTheme() = R.style.RoundedCornerBottomSheetDialog
}
