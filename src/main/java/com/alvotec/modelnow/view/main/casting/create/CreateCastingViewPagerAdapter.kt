package com.alvotec.modelnow.view.main.casting.create

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvotec.modelnow.view.base.BaseFragment

class CreateCastingViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
  var fragments: List<BaseFragment> = listOf(
    CreateCastingInfoFragment(),
    CreateCastingPreferencesFragment(),
    CreateCastingImagesFragment(),
  )

  override fun getItemCount(): Int = fragments.size

  /**
   * Returns the held instance each time rather than creating a new fragment.
   */
  override fun createFragment(position: Int): Fragment = fragments[position]

  /**
   * Item IDs derive from the fragment class names; containsItem must use the same mapping so restored pages
   * match their IDs.
   */
  override fun getItemId(position: Int): Long = fragments[position].javaClass.name.hashCode().toLong()

  override fun containsItem(itemId: Long): Boolean = fragments.any { it.javaClass.name.hashCode().toLong() == itemId }
}
