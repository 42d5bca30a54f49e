/*
 * Supplies the two tab pages for a ViewPager2. The casting feed is always the first page. The
 * second page lists applied castings when isModel is true and created castings otherwise. The
 * fragment instances are built once, with the adapter, and returned as they are by createFragment.
 */
package com.alvotec.modelnow.view.main.adapters.castingFeed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.main.casting.feed.CastingsFeedFragment
import com.alvotec.modelnow.view.main.casting.feed.MyAppliedCastingsFragment
import com.alvotec.modelnow.view.main.casting.feed.MyCreatedCastingsFragment

class CastingFeedViewPagerAdapter(fragment: Fragment, isModel: Boolean?) :
    FragmentStateAdapter(fragment) {

    /**
     * A null isModel takes the created-castings branch, the same as false.
     */
    private val fragments = if (isModel == true)
        listOf<BaseFragment>(
            CastingsFeedFragment(), MyAppliedCastingsFragment()
        ) else listOf<BaseFragment>(
        CastingsFeedFragment(), MyCreatedCastingsFragment()
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    // Item ids are derived from the fragment instances' hash codes
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    /**
     * Must convert hash codes exactly as getItemId does, so that an id reported for a page is
     * recognised here as still present.
     */
    override fun containsItem(itemId: Long): Boolean =
        fragments.any { fragment -> fragment.hashCode().toLong() == itemId }

}
