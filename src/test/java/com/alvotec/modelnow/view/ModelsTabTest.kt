/*
 * Checks the models tab of MainActivity against the app's test backend. The main feed loads more
 * pages as it scrolls, and the filter chips mirror the stored model filters and refetch when one
 * is closed. The favourites and loved pages of the ViewPager2 either ask a signed-out user to log
 * in or list a signed-in user's entries. Private extensions find a feed by id, read its adapter's
 * current items and switch pages without animation. Accounts and filters are set up on the backend
 * or in Preference before the activity launches.
 */
package com.alvotec.modelnow.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.started
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.waitUntil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class ModelsTabTest : AppTest() {

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Null entries in the current list are dropped, so sizes count only items that are actually
     * present.
     */
    private fun RecyclerView.items(): List<ModelFeedItemDTO> =
        (adapter as ModelsFeedAdapter).currentList.orEmpty().filterNotNull()

    private fun MainActivity.showPage(index: Int) {
        findViewById<ViewPager2>(R.id.vpModels).setCurrentItem(index, false)
    }

    @Test
    fun scrollingLoadsEveryPageOnce() {
        val feed = launchMainActivity().started().list(R.id.rvModelFeed).awaitItems(10)

        // Each poll scrolls to the current last item so that later pages get loaded, and it
        // repeats until the adapter holds 25 items.
        waitUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            feed.awaitItems(0).adapter!!.itemCount == 25
        }
        // 25 distinct ids among 25 items means no page was appended twice.
        assertEquals(25, feed.items().map { it.id }.distinct().size)
    }

    @Test
    fun removingAFilterChipFetchesTheFeedWithoutIt() {
        backend.signIn("member@example.com")
        val preference = GlobalContext.get().get<Preference>()
        // Written before launch, so the first feed request already carries both filters; the
        // backend answers with 2 models.
        preference.modelFiltersPO = preference.modelFiltersPO!!.apply {
            selectedGender = FiltersAndConfigsPO.ModelFilters.Gender("male", "Male")
            selectedDisciplines = linkedSetOf(FiltersAndConfigsPO.ModelFilters.Discipline("runway", "Runway"))
        }
        val activity = launchMainActivity().started()
        val feed = activity.list(R.id.rvModelFeed).awaitItems(2)
        assertEquals(2, feed.items().size)
        val chips = activity.findViewById<ChipGroup>(R.id.cgFilterChips)
        assertEquals(listOf("Male", "Runway"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text })

        (chips.getChildAt(1) as Chip).performCloseIconClick()

        // Closing the Runway chip (index 1) leaves only the gender filter. The feed widens to 9
        // and the stored disciplines become empty.
        feed.awaitItems(9)
        assertEquals(emptySet<Any>(), preference.modelFiltersPO!!.selectedDisciplines)
        assertEquals(1, chips.childCount)
        (chips.getChildAt(0) as Chip).performCloseIconClick()

        // With no filter left, all 25 models come back and the chip strip is hidden.
        feed.awaitItems(25)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hsvFilterChips).visibility)
        assertEquals(null, preference.modelFiltersPO?.selectedGender)
    }

    @Test
    fun favouritesAndLovedAskASignedOutUserToLogIn() {
        val activity = launchMainActivity().started()
        activity.showPage(1)
        // ViewPager2 builds pages on demand, so a page's list exists only after switching to that
        // page.
        waitUntil { activity.findViewById<View>(R.id.rvFavoriteModelsFeed) != null }
        activity.showPage(2)
        waitUntil { activity.findViewById<View>(R.id.rvLovedModelsFeed) != null }

        val overlays = listOf(R.id.rvFavoriteModelsFeed, R.id.rvLovedModelsFeed).map {
            (activity.list(it).parent as View).findViewById<View>(R.id.notLoggedInLayout)
        }
        // Each overlay is looked up inside its own list's parent, so the two overlays, which share
        // one id, are kept apart.
        assertTrue(overlays.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun aSignedInUserSeesTheirFavouritesAndLovedImages() {
        backend.signIn("member@example.com")
        val activity = launchMainActivity().started()

        activity.showPage(1)
        waitUntil { activity.findViewById<View>(R.id.rvFavoriteModelsFeed) != null }
        val favourites = activity.list(R.id.rvFavoriteModelsFeed).awaitItems(3)
        // Both sides are sorted, so the check does not depend on the order in which the backend
        // returns favourites.
        assertEquals(listOf("Sofia R.", "Isabela S.", "Oliver H.").sorted(), favourites.items().map { it.displayName.orEmpty() }.sorted())

        activity.showPage(2)
        waitUntil { activity.findViewById<View>(R.id.rvLovedModelsFeed) != null }
        val loved = activity.list(R.id.rvLovedModelsFeed).awaitItems(4)
        assertEquals(4, loved.items().size)
    }
}
