/*
 * Drives PackCreationActivity under Robolectric: its tabs and title, the info and previews steps,
 * the predefined-tag list, leaving the screen and the ad banner. Each test puts a fresh pack in
 * the shared editedPack holder before starting the activity, acts on real views and then reads the
 * holder back to see what changed. Document pickers are answered by delivering results with
 * content URIs whose streams are registered on the shadow content resolver, and dialogs are found
 * through ShadowDialog. Work on other threads, such as the list adapter's diffing and the ad
 * state, is waited for by polling the main looper under a ten-second deadline.
 */
package com.zentano.tlpacker.ui.pack_creation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.settings.SettingsActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.AppComponent
import unnamed.BonusType
import unnamed.PackData
import unnamed.PredefinedTag
import unnamed.Step1Fragment
import unnamed.Step1PredefinedTagsFragment
import unnamed.Step2Fragment
import unnamed.Step3Fragment
import unnamed.AuthorsFragment
import unnamed.copy

/** The pack creator's screen, steps 1 and 2 and the tag list, from PackCreationActivity as the main screen opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PackCreationScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val editedPack = component.editedPack.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A picked document holding these bytes; with none, a file that cannot be opened. */
    private fun document(bytes: ByteArray?): Uri =
        if (bytes == null) Uri.fromFile(File(app.cacheDir, "missing.png"))
        else Uri.parse("content://images/${UUID.randomUUID()}.png").also { shadowOf(app.contentResolver).registerInputStream(it, bytes.inputStream()) }

    /** Opens the creator on a pack the way the main screen does: the pack goes into the holder, then the activity starts. */
    private fun open(tags: Set<PredefinedTag> = emptySet()): PackCreationActivity {
        val icon = component.tempDirectoryProvider.get().createTempFile().apply { writeBytes(png()) }
        // The pack starts at version 1 with the given tags and empty lists, which the version, tag
        // and preview tests rely on.
        editedPack.update(PackData(icon, "", "", "", UUID.randomUUID(), 1, tags, false, BonusType.DEFAULT,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))
        return Robolectric.buildActivity(PackCreationActivity::class.java).setup().get().also { idle() }
    }

    private inline fun <reified T : Fragment> PackCreationActivity.page(index: Int): T {
        // Switching without animation creates the page's fragment at once; single() then asserts
        // that exactly one fragment of that type exists.
        findViewById<ViewPager2>(R.id.steps_pager)!!.setCurrentItem(index, false)
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Answers the picker the screen has just started with these documents. */
    private fun Activity.answerPicker(vararg uris: Uri) {
        val picker = shadowOf(this).nextStartedActivityForResult
        val result = Intent().setData(uris[0])
        // Several documents arrive as ClipData, with the first URI both as the data and as the
        // first clip item; a single document uses the data alone.
        if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, result)
        idle()
    }

    /** The list's rows once it shows this many (its adapter diffs on another thread), laid out on a tall screen. */
    private fun RecyclerView.rows(count: Int): List<View> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // An exact measure of 480 by 4000 gives room for every row, so childCount can reach
            // the expected count instead of stopping at the rows that fit.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 4000)
            // At the deadline it returns whatever rows exist, and the caller's size check reports
            // any shortfall.
            if (childCount >= count || System.currentTimeMillis() > deadline) return (0 until childCount).map { getChildAt(it) }
            Thread.sleep(20)
        }
    }

    private fun latestDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun fourStepsShowAsTabsAndTheTitleFollowsThePack() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.steps_tabs)!!
        // The tab titles in order also fix the pager index of each step that page() uses.
        assertEquals(listOf("Info", "Previews", "Files", "Authors"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        activity.page<Step1Fragment>(0)
        activity.page<Step2Fragment>(1)
        activity.page<Step3Fragment>(2)
        activity.page<AuthorsFragment>(3)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.app_name), toolbar.title)
        // The title is changed in the holder and not in the UI, so the toolbar can follow only by
        // observing the pack.
        editedPack.update(editedPack.flow.value.copy(title = "Forest"))
        idle()
        assertEquals("Forest", toolbar.title)
    }

    @Test
    fun step1EditsChangeThePack() {
        val step1 = open().page<Step1Fragment>(0).requireView()
        val guid = editedPack.flow.value.guid
        step1.findViewById<TextView>(R.id.title)!!.text = "Forest"
        step1.findViewById<TextView>(R.id.description_russian)!!.text = "Лес"
        step1.findViewById<TextView>(R.id.description_english)!!.text = "Woods"
        // Each field is set through its view; the pack is expected to follow every field as it
        // changes.
        step1.findViewById<TextView>(R.id.version)!!.text = "3"
        step1.findViewById<View>(R.id.bonus)!!.performClick()
        // new_guid replaces the GUID, and the guid field shows the new value.
        step1.findViewById<View>(R.id.new_guid)!!.performClick()
        idle()
        val pack = editedPack.flow.value
        assertEquals(listOf("Forest", "Лес", "Woods", "3", "true"),
            listOf(pack.title, pack.descriptionRussian, pack.descriptionEnglish, pack.version.toString(), pack.isBonus.toString()))
        assertNotEquals(guid, pack.guid)
        assertEquals(pack.guid.toString(), step1.findViewById<TextView>(R.id.guid)!!.text.toString())
    }

    @Test
    fun versionThatIsNoPositiveNumberShowsTheErrorAndKeepsTheVersion() {
        val step1 = open().page<Step1Fragment>(0).requireView()
        val version = step1.findViewById<TextView>(R.id.version)!!
        val layout = version.parent.parent as TextInputLayout
        // Zero, a negative number, an empty field and a number above Int's maximum are each
        // rejected, and the version stays at 1 from open().
        for (text in listOf("0", "-3", "", "99999999999")) {
            version.text = text
            assertEquals(app.getString(R.string.value_must_be_a_positive_number), layout.error?.toString())
            assertEquals(1, editedPack.flow.value.version)
        }
        // A valid number clears the error and is stored.
        version.text = "2"
        assertEquals(null, layout.error)
        assertEquals(2, editedPack.flow.value.version)
    }

    @Test
    fun iconPickedFromAnImageGoesIntoThePackAndResetClearsIt() {
        val activity = open()
        val step1 = activity.page<Step1Fragment>(0).requireView()
        val picked = png()
        step1.findViewById<View>(R.id.icon)!!.performClick()
        activity.answerPicker(document(picked))
        // The icon file holds exactly the picked bytes.
        assertTrue(picked.contentEquals(editedPack.flow.value.icon.readBytes()))
        assertTrue(step1.findViewById<View>(R.id.reset_icon)!!.visibility == View.VISIBLE)

        step1.findViewById<View>(R.id.reset_icon)!!.performClick()
        idle()
        // Reset leaves the icon as File("") and hides the reset button.
        assertEquals(File(""), editedPack.flow.value.icon)
        assertFalse(step1.findViewById<View>(R.id.reset_icon)!!.visibility == View.VISIBLE)
    }

    @Test
    fun unreadableIconShowsTheErrorAndKeepsTheIcon() {
        val activity = open()
        val icon = editedPack.flow.value.icon
        activity.page<Step1Fragment>(0).requireView().findViewById<View>(R.id.icon)!!.performClick()
        activity.answerPicker(document(null))
        // Formatting the error with an empty argument and trimming it gives the fixed start of the
        // message, so the part naming the file is ignored.
        assertTrue(latestDialogMessage()!!.startsWith(app.getString(R.string.unable_to_use_file_error, "").trimEnd()))
        assertEquals(icon, editedPack.flow.value.icon)
    }

    @Test
    fun tagTickedInTheTagListIsInThePackAndUntickedGoes() {
        val step1 = open(setOf(PredefinedTag.BOSSES_AUDIO)).page<Step1Fragment>(0)
        step1.requireView().findViewById<View>(R.id.predefined_tags)!!.performClick()
        idle()
        val tags = step1.childFragmentManager.fragments.filterIsInstance<Step1PredefinedTagsFragment>().single()
        // Waiting for one row per tag makes sure every box is laid out before it is inspected.
        val boxes = tags.requireView().findViewById<RecyclerView>(R.id.items)!!.rows(PredefinedTag.all.size).map { it as CheckBox }
        // A box a tag, in PredefinedTag's order; the pack's tag is ticked.
        assertEquals(PredefinedTag.all.size, boxes.size)
        assertEquals(app.getString(R.string.tag_textures_animated), boxes[0].text.toString())
        assertEquals(listOf(app.getString(R.string.tag_audio_bosses)), boxes.filter { it.isChecked }.map { it.text.toString() })
        val scripts = boxes.single { it.text == app.getString(R.string.tag_mods_scripts) }
        // Ticking a box adds its tag next to the one already there.
        scripts.performClick()
        idle()
        assertEquals(setOf(PredefinedTag.BOSSES_AUDIO, PredefinedTag.SCRIPTS_MODS), editedPack.flow.value.predefinedTags)
        assertTrue(scripts.isChecked)
        // The other ticked box belongs to BOSSES_AUDIO; unticking it removes only that tag.
        boxes.single { it.isChecked && it != scripts }.performClick()
        idle()
        assertEquals(setOf(PredefinedTag.SCRIPTS_MODS), editedPack.flow.value.predefinedTags)
    }

    @Test
    fun twoImagesAddedAndOneDeletedLeaveOnePreview() {
        val activity = open()
        val step2 = activity.page<Step2Fragment>(1).requireView()
        val first = png()
        step2.findViewById<View>(R.id.add_multiple)!!.performClick()
        // Two documents picked at once through ClipData become two previews, in the order picked.
        activity.answerPicker(document(first), document(png()))
        assertEquals(2, editedPack.flow.value.previews.size)
        assertTrue(first.contentEquals(editedPack.flow.value.previews[0].readBytes()))

        val kept = editedPack.flow.value.previews[1]
        // Deleting the first row asks first; after confirmation only the second preview file is
        // left in the pack.
        step2.findViewById<RecyclerView>(R.id.previews_list)!!.rows(2)[0].findViewById<View>(R.id.delete)!!.performClick()
        idle()
        assertEquals(app.getString(R.string.are_you_sure), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf(kept), editedPack.flow.value.previews)
    }

    @Test
    fun anUnreadableImageShowsTheErrorAndAddsNone() {
        val activity = open()
        activity.page<Step2Fragment>(1).requireView().findViewById<View>(R.id.add_multiple)!!.performClick()
        // One readable and one unreadable document: the error shows and not even the readable one
        // is added.
        activity.answerPicker(document(png()), document(null))
        assertTrue(latestDialogMessage()!!.startsWith(app.getString(R.string.unable_to_use_file_error, "").trimEnd()))
        assertEquals(emptyList<File>(), editedPack.flow.value.previews)
    }

    @Test
    fun settingsItemOpensTheSettings() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.open_settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAndUpAskBeforeLeaving() {
        val activity = open()
        // Back and the toolbar's up item both ask with the same dialog; no keeps the screen open
        // and yes finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.leave_pack_creation), latestDialogMessage())
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    /** The store owns the ad-removal purchase from now on. */
    private fun ownAdRemoval() = BillingClient.setOwnedPurchasesForTest(listOf(
        Purchase("""{"productIds": ["disable_ads_2"], "purchaseState": 1, "purchaseToken": "t", "acknowledged": true}""", "")))

    private fun PackCreationActivity.banners(): Int {
        val container = findViewById<ViewGroup>(R.id.items_container)!!
        // Asserting that the container is laid out makes the count refer to an attached layout.
        assertTrue(container.isLaidOut)
        return (0 until container.childCount).count { container.getChildAt(it) is AdView }
    }

    @Test
    fun aBannerSitsUnderTheStepsWhileAdsAreEnabled() {
        val activity = open()
        assertEquals(1, activity.banners())
        // The store check, once it finds the ad-removal purchase, takes the banner away.
        ownAdRemoval()
        // checkServerStatus is a suspend function on the shared ads state; running it with
        // runBlocking applies the purchase before the next idle.
        runBlocking { component.adsStateHandler.get().checkServerStatus() }
        idle()
        assertEquals(0, activity.banners())
    }

    @Test
    fun adsFoundDisabledBeforeTheFirstLayoutAddNoBanner() {
        ownAdRemoval()
        // Only create() runs here, so the ads state can settle before the first layout.
        val controller = Robolectric.buildActivity(PackCreationActivity::class.java).create()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls while adReady is true; it turns false once the purchase is found, before the
        // activity is started and resumed.
        while (controller.get().viewModel.adReady.value && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // Completing the lifecycle once ads are known to be disabled must add no banner at all.
        controller.start().resume().visible()
        idle()
        assertEquals(0, controller.get().banners())
    }

    @After
    fun noPurchaseLeft() = BillingClient.setOwnedPurchasesForTest(emptyList())
}
