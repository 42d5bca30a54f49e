/*
 * Serves a ViewPager2 two pages, images at position 0 and info at position 1, from fragment
 * instances made once with the adapter.
 */
package com.alvotec.modelnow.view.main.adapters.modelDetails

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.main.modelDetails.ModelImagesFragment
import com.alvotec.modelnow.view.main.modelDetails.ModelInfoFragment

class ModelDetailsViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragments: List<BaseFragment> = listOf(ModelImagesFragment(), ModelInfoFragment())

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Ids come from each fragment's hash code, and containsItem derives the same value, so both
     * must change together or the pager cannot match saved fragments to pages.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }
}
