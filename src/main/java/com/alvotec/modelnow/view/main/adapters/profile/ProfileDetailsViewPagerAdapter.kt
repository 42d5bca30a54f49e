/*
 * Gives ViewPager2 two pages, model images then model info, using stored fragment instances whose
 * hashCodes serve as item ids. Because fragments is a public var, replacing it changes the count
 * and ids that the adapter reports. The adapter is not notified of that replacement on its own.
 */
package com.alvotec.modelnow.view.main.adapters.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.main.modelDetails.ModelImagesFragment
import com.alvotec.modelnow.view.main.modelDetails.ModelInfoFragment

class ProfileDetailsViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    var fragments: List<BaseFragment> = listOf(
        ModelImagesFragment(),
        ModelInfoFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }
}
