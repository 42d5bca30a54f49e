/*
 * Exercises the casting details screen, applying to a casting and inviting a model to one, all
 * through the UI against the test backend. Helpers open a casting from the feed and reach the
 * invite dialog from the models feed. pickPhoto drives the photo-selection dialog, which
 * dialogView finds among the nav host's child fragments. After the UI steps, tests query the
 * backend directly through call for applied castings, castings_left, applicants or alerts. The
 * assertions therefore cover server state, not only the screen.
 */
package com.alvotec.modelnow.view.castings

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.call
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.text
import com.alvotec.modelnow.texts
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.castingApply.ApplyCastingImagesAdapter
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.waitUntil
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.alvotec.modelnow.models.network.Image
import com.stfalcon.imageviewer.StfalconImageViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CastingDetailsApplyInviteTest : AppTest() {

    /**
     * Looked up on the currently shown fragment each time, because the fragment holding fabApply
     * changes as the tests move between details and apply screens.
     */
    private fun MainActivity.applyButton() = shownFragment().requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabApply)

    /** Opens a casting of the castings feed; waits for its details. */
    private fun MainActivity.openCasting(title: String) {
        // Waits for at least five feed rows before searching for the title. After navigating, it
        // waits again until the details title matches, since the destination can appear before its
        // data is bound.
        list(R.id.rvCastingFeed, 5).tapRowWith(title)
        awaitDestination(R.id.castingDetailsFragment)
        waitUntil { text(R.id.tvCastingTitle) == title }
    }

    /** The view of the dialog the navigation host shows on top. */
    private fun MainActivity.dialogView(): View {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Runs pending transactions so a dialog just navigated to is already in the child fragment
        // list. last { it is DialogFragment } picks the newest dialog and throws if none is shown.
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.last { it is DialogFragment }.requireView()
    }

    /** From the apply screen's add button: picks my photo at this place of the selection dialog. */
    private fun MainActivity.pickPhoto(addButton: View, position: Int) {
        addButton.tap()
        awaitDestination(R.id.applyPhotoSelectionDialogFragment)
        // awaitItems(position + 1) waits until the row at that position exists; for position 1
        // that means two items. The photo is tapped to select it, then btnAction confirms and
        // returns to the apply screen.
        val photos = dialogView().findViewById<RecyclerView>(R.id.rvModelImages).awaitItems(position + 1)
        photos.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageView).tap()
        dialogView().findViewById<View>(R.id.btnAction).tap()
        awaitDestination(R.id.applyToCastingFragment)
    }

    /**
     * Asks the backend, as this user, for the ids of the castings they applied to, in the order
     * the server lists them.
     */
    private fun appliedCastings(email: String) =
        backend.call(email, "GET", "me/castings").asJsonObject.getAsJsonArray("castings").map { it.asJsonObject.get("id").asString }

    /** From the models feed, as a professional: a model's details, then their invite button. */
    private fun openInviteForAmara(): MainActivity {
        val activity = launchMainActivity().started()
        val models = activity.list(R.id.rvModelFeed, 10)
        // A lambda, so the index is recomputed against the adapter's current list on every call as
        // more rows load; it is -1 until Amara O. is present.
        val index = { (models.adapter as ModelsFeedAdapter).currentList!!.indexOfFirst { it.displayName == "Amara O." } }
        // Scrolling to the last row on each pass lets the feed load further rows until Amara O. is
        // found. Her row is then scrolled to so its view holder exists before the tap.
        waitUntil { models.scrollToPosition(models.adapter!!.itemCount - 1); models.awaitItems(0); index() >= 0 }
        models.scrollToPosition(index())
        models.awaitItems(0)
        models.findViewHolderForAdapterPosition(index())!!.itemView.tap()
        activity.awaitDestination(R.id.modelDetailsFragment)
        waitUntil { activity.findViewById<View>(R.id.extendedFloatingActionButton)?.isShown == true }
        activity.tapOn(R.id.extendedFloatingActionButton)
        activity.awaitDestination(R.id.inviteToCastingDialogFragment)
        return activity
    }

    @Test
    fun aCastingsDetailsShowItsPlaceDatePaymentAndPreferencesButNotItsCreator() {
        backend.signIn("model@example.com")
        val activity = openCastingsTab()

        activity.openCasting("Spring fashion editorial")

        assertEquals("London, United Kingdom", activity.text(R.id.tvLocation))
        // The end date shown must be thirty days from today, formatted as day.month.year with
        // two-digit day and month.
        val ends = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(activity.text(R.id.tvCastingEndDate).endsWith(ends))
        assertEquals(listOf("Paid", "GBP 300 per day"), listOf(activity.text(R.id.tvPaymentType), activity.text(R.id.tvPaymentValue)))
        val preferences = activity.shownFragment().requireView().findViewById<LinearLayout>(R.id.llPreferences)
        // Only the first four texts of the preferences section are compared: two label and value
        // pairs, with the two genders joined by a newline.
        assertEquals(listOf("Gender", "Female\nNon-binary", "Age range", "18 - 30"), preferences.texts().take(4))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llCastingCreator).visibility)

        val images = activity.findViewById<RecyclerView>(R.id.rvImages).awaitItems(2)
        // Tapping the image at position 1 must open the viewer on that same index, holding both
        // images, which are checked by file name.
        images.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageView).tap()

        val viewer = StfalconImageViewer.getCurrent()!!
        assertEquals(listOf(true, 1), listOf(viewer.isShowing, viewer.currentPosition))
        assertEquals(listOf("orange.png", "pink.png"), viewer.images.map { (it as Image).src!!.substringAfterLast('/') })
    }

    @Test
    fun aPremiumViewerSeesWhoCreatedTheCasting() {
        // With this premium purchase registered, the viewer sees the creator's name and casting
        // count, and the apply button stays hidden on this casting.
        backend.registerPurchase("member@example.com", "photographer_premium_3m")
        backend.signIn("member@example.com")
        val activity = openCastingsTab()

        activity.openCasting("Paris runway show")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llCastingCreator).visibility)
        assertEquals(listOf("North Star Models", "2 castings"), listOf(activity.text(R.id.tvCreatorName), activity.text(R.id.tvCastingsCount)))
        assertEquals(View.GONE, activity.applyButton().visibility)
    }

    @Test
    fun aModelAppliesWithOneOfTheirPhotos() {
        backend.signIn("model@example.com")
        val activity = openCastingsTab()
        activity.openCasting("Spring fashion editorial")
        waitUntil { activity.applyButton().isShown }
        assertEquals("Apply now", activity.applyButton().text.toString())

        activity.applyButton().tap()
        activity.awaitDestination(R.id.applyToCastingFragment)
        activity.pickPhoto(activity.shownFragment().requireView().findViewById(R.id.mbAddPhoto), 1)
        activity.tapOn(R.id.fabApply)

        assertTrue(awaitAlert().contains("You have applied to Spring fashion editorial"))
        activity.awaitDestination(R.id.castingDetailsFragment)
        waitUntil { activity.applyButton().text.toString() == "Applied" }
        assertFalse(activity.applyButton().isEnabled)
        // c2 comes first in the expected list; Spring fashion editorial is c1, as the invite
        // test's alert also shows. After this one application, castings_left is 0.
        assertEquals(listOf("c1", "c2"), appliedCastings("model@example.com"))
        assertEquals(0, backend.call("model@example.com", "GET", "me").asJsonObject.get("castings_left").asInt)
    }

    @Test
    fun withNoCastingsLeftApplyingOpensTheSubscription() {
        // Applying to c1 straight through the backend uses up the model's remaining application.
        // The UI tap on c3 therefore routes to the subscription screen and adds nothing, so the
        // list stays c1, c2.
        backend.call("model@example.com", "POST", "casting/c1/apply", "images" to "m01-1")
        backend.signIn("model@example.com")
        val activity = openCastingsTab()
        activity.openCasting("Portfolio test shoot")
        waitUntil { activity.applyButton().isShown }

        activity.applyButton().tap()

        activity.awaitDestination(R.id.subscriptionFragment)
        assertEquals(listOf("c1", "c2"), appliedCastings("model@example.com"))
    }

    @Test
    fun anUnlimitedPlanAppliesWithAtMostThreePhotos() {
        backend.call("model@example.com", "POST", "casting/c1/apply", "images" to "m01-1")
        // After the same backend application, the yearly subscription lets the model still apply,
        // now with up to three photos.
        backend.registerPurchase("model@example.com", "subs_yearly")
        backend.signIn("model@example.com")
        val activity = openCastingsTab()
        activity.openCasting("Portfolio test shoot")
        waitUntil { activity.applyButton().isShown }
        activity.applyButton().tap()
        activity.awaitDestination(R.id.applyToCastingFragment)

        activity.pickPhoto(activity.shownFragment().requireView().findViewById(R.id.mbAddPhoto), 1)
        val grid = activity.findViewById<RecyclerView>(R.id.rvCastingImages)
        // After the first photo, the add button sits in the grid row just after the picked photos:
        // index 1 when adding the second, index 2 for the third. The dialog pick at the same
        // position yields m01-1, m01-2 and m01-3.
        for (position in 2..3) {
            activity.pickPhoto(grid.awaitItems(position).findViewHolderForAdapterPosition(position - 1)!!.itemView.findViewById(R.id.mbAddPhoto), position)
        }

        val picked = (grid.adapter as ApplyCastingImagesAdapter).getRawData()
        assertEquals(listOf("m01-1", "m01-2", "m01-3"), picked)
        assertEquals(3, grid.awaitItems(3).adapter!!.itemCount)
        // With three photos picked, the separate add card is hidden, so no fourth photo can be
        // added.
        assertFalse(activity.findViewById<View>(R.id.mcvAddPhoto).isShown)
        activity.tapOn(R.id.fabApply)
        assertTrue(awaitAlert().contains("You have applied to Portfolio test shoot"))
        // Reads the casting owner's new applicants for c3. The first one's image ids must equal
        // the picked ids in the same order.
        val applicants = backend.call("member@example.com", "GET", "me/casting/c3/applicants").asJsonObject.getAsJsonArray("new")
        assertEquals(picked, applicants[0].asJsonObject.getAsJsonArray("casting_images").map { it.asJsonObject.get("id").asString })
    }

    @Test
    fun aProfessionalInvitesAModelToOneOfTheirCastings() {
        backend.signIn("member@example.com")
        val activity = openInviteForAmara()

        // Waits for three of the professional's castings in the invite dialog before tapping the
        // one to invite to.
        activity.dialogView().findViewById<RecyclerView>(R.id.rvInviteToCasting).awaitItems(3).tapRowWith("Spring fashion editorial")

        assertTrue(awaitAlert().contains("Amara O. has been invited to Spring fashion editorial"))
        // The model's first alert must be an invite that points to c1.
        val alert = backend.call("model@example.com", "GET", "me/alerts").asJsonObject.getAsJsonArray("alerts")[0].asJsonObject
        assertEquals(listOf("invite", "c1"), listOf(alert.get("type").asString, alert.get("casting_id").asString))
    }

    @Test
    fun aProfessionalWithNoCastingsIsOfferedToCreateOneForTheModel() {
        // A new photographer account with no castings, so the invite dialog shows its empty state
        // with an add button instead of a list.
        backend.newAccount("studio@example.com", "photographer", "name" to "New Studio")
        backend.signIn("studio@example.com")
        val activity = openInviteForAmara()
        waitUntil { activity.dialogView().findViewById<View>(R.id.clCastingEmptyData).isShown }

        activity.dialogView().findViewById<View>(R.id.mbAddCasting).tap()

        activity.awaitDestination(R.id.createCastingFragment2)
        // The model's id m01 must reach the create-casting screen as its modelId argument.
        val arguments = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        assertEquals("m01", arguments.getString("modelId"))
    }
}
