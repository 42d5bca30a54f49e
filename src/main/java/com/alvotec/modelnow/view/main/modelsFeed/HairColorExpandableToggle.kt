package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterHairColorBinding

/**
 * Implements (View) -> Unit so an instance can serve as a click listener.
 */
internal class HairColorExpandableToggle(private val binding: LayoutFilterHairColorBinding) : (View) -> Unit {

  /**
   * The argument is unused; the bound container is always toggled.
   */
  override fun invoke(v: View) {
    binding.hairColorExpandableContainer.toggle(true)
  }
}
