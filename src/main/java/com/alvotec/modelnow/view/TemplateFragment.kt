/*
 * Shows a template layout through view binding and gets a ModelsFeedViewModel from Koin. The
 * binding exists only between onCreateView and onDestroyView. initActionBar hides the back button
 * of a casting action bar binding that the caller passes in.
 */
package com.alvotec.modelnow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvotec.modelnow.databinding.FragmentTemplateBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCastingBinding
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplateFragment : BaseFragment() {

    /**
     * Holds a value only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentTemplateBinding? = null

    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The Koin delegate is lazy, so the view model is resolved on first access and scoped to this
     * fragment.
     */
    private val modelsFeedViewModel by viewModel<ModelsFeedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTemplateBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    private fun initObservers() {


    }

    /**
     * Acts on the binding passed in, not on this fragment's own binding.
     */
    fun initActionBar(binding: LayoutActionBarCastingBinding) {
        binding.ivBackButton.hide()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps the fragment from holding the destroyed view hierarchy while
        // the fragment instance lives on.
        _binding = null
    }
}
