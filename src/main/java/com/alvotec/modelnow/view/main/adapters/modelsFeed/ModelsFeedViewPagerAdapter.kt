/*
 * Gives ViewPager2 three fixed pages in this order: the feed, the favorite models and the loved
 * models. Each fragment instance is built once per adapter and returned by position, rather than
 * created anew on each request. Item ids come from each instance's hashCode.
 */
package com.alvotec.modelnow.view.main.adapters.modelsFeed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.main.modelsFeed.ModelsFeedFragment
import com.alvotec.modelnow.view.main.modelsFeed.MyFavoriteModelsFragment
import com.alvotec.modelnow.view.main.modelsFeed.MyLovedModelsFragment

class ModelsFeedViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    private var fragments: List<BaseFragment> = listOf(
        ModelsFeedFragment(),
        MyFavoriteModelsFragment(),
        MyLovedModelsFragment()
    )
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * containsItem below uses the same hashCode-to-Long rule, so any id reported here is found
     * again while this list holds that instance.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }
}
