/*
 * Starts MainActivity under Robolectric with the real application and checks where each button,
 * menu item and incoming intent leads. Packs are built with the app's own archiver and served
 * through content URIs registered on the shadow content resolver, then opened either through the
 * document picker or through a VIEW intent. Loading a pack runs off the main thread, so awaitLoad
 * polls the main looper until the screen either starts the creator or shows a toast. Results are
 * read from the shared editedPack holder and from the activities the shadows record as started.
 */
package com.zentano.tlpacker.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import com.zentano.tlpacker.ui.settings.SettingsActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.AppComponent
import unnamed.BonusType
import unnamed.PackData

/** What the main screen does, from MainActivity as Robolectric starts the app (PackerApp from the manifest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val editedPack = component.editedPack.get()

    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * are laid out before any click.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun MainActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * A unique URI on each call keeps the streams registered by different calls apart.
     */
    private fun packUri(bytes: ByteArray): Uri = Uri.parse("content://packs/${UUID.randomUUID()}.tl").also {
        shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(bytes))
    }

    private fun packBytes(title: String): ByteArray {
        // A small text file serves as the icon; these tests check only the title after loading.
        val icon = component.tempDirectoryProvider.get().createTempFile().apply { writeText("GIF89a icon") }
        val pack = PackData(icon, title, "", "", UUID.randomUUID(), 2, emptySet(), false, BonusType.DEFAULT,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        // The bytes are what the app's own archiver writes, so opening them goes through the real
        // read path.
        return ByteArrayOutputStream().also { component.packArchiver.get().write(pack, it) }.toByteArray()
    }

    /** Runs the main looper until the pack loaded on the IO dispatcher has been handled. */
    private fun MainActivity.awaitLoad(): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The test takes an enabled pack_new button as the sign that loading has finished.
            if (findViewById<View>(R.id.pack_new)!!.isEnabled) {
                // A started activity means success and is consumed and returned; a toast means
                // failure and gives null.
                shadowOf(this).peekNextStartedActivity()?.let { return shadowOf(this).nextStartedActivity }
                if (ShadowToast.getLatestToast() != null) return null
            }
            Thread.sleep(20)
        }
        // Also null on timeout, so callers that expect an activity fail at !!.
        return null
    }

    /** Picks a document in the picker that the open-pack button shows. */
    private fun MainActivity.pick(uri: Uri) {
        val picker = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(this).nextStartedActivity.action)
        // Zip and generic binary are the only MIME types the open-pack picker offers.
        assertEquals(listOf("application/zip", "application/octet-stream"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        // Delivering RESULT_OK with the URI as data is the answer the system picker gives after a
        // choice.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun newPackOpensTheCreatorOnAnEmptyPackWithTheAppIcon() {
        // Robolectric's package manager has no launcher icons: the test gives the app its icon.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ContextCompat.getDrawable(app, R.mipmap.ic_launcher)!!)
        val activity = start().get()
        activity.click(R.id.pack_new)
        // The creator is started once the empty pack is in the holder.
        assertEquals(PackCreationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val pack = editedPack.flow.value
        assertEquals("", pack.title)
        assertTrue(pack.gui.isEmpty() && pack.authors.isEmpty() && pack.predefinedTags.isEmpty())
        // The new pack's icon file must decode as a bitmap; it comes from the application icon set
        // above.
        assertNotNull(BitmapFactory.decodeFile(pack.icon.path))
    }

    @Test
    fun existingPackOpensTheCreatorWithItsTitle() {
        val activity = start().get()
        activity.click(R.id.pack_existing)
        activity.pick(packUri(packBytes("My pack")))
        assertEquals(PackCreationActivity::class.java.name, activity.awaitLoad()!!.component!!.className)
        assertEquals("My pack", editedPack.flow.value.title)
    }

    @Test
    fun fileThatIsNoPackShowsTheError() {
        val activity = start().get()
        activity.click(R.id.pack_existing)
        activity.pick(packUri("not a zip".toByteArray()))
        // A file that is not a zip fails to load: no activity starts, a toast shows and the open
        // button can be used again.
        assertNull(activity.awaitLoad())
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.pack_existing)!!.isEnabled)
    }

    @Test
    fun packHandedInByViewIntentIsOpenedOnce() {
        val controller = start(Intent(Intent.ACTION_VIEW, packUri(packBytes("Shared"))))
        assertEquals(PackCreationActivity::class.java.name, controller.get().awaitLoad()!!.component!!.className)
        assertEquals("Shared", editedPack.flow.value.title)
        // Recreating the activity must not open the pack a second time, so nothing new is started
        // once the looper settles.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun contactButtonsOpenTheirLinks() {
        val activity = start().get()
        activity.click(R.id.discord)
        // Each click's intent is taken off the started-activity record before the next click, so
        // each assertion sees its own button's intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        activity.click(R.id.gmail)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        activity.click(R.id.vk)
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun settingsItemOpensTheSettings() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.open_settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backgroundFollowsTheBackgroundStyle() {
        val activity = start().get()
        val background = activity.findViewById<ImageView>(R.id.background_image)!!
        val colored = background.drawable
        assertNotNull(colored)
        // Writing 0 to background_style through the provider's own preferences changes the style
        // while the screen is open; the screen must swap in a different, non-null drawable.
        component.settingsProvider.get().preferences.edit().putInt("background_style", 0).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(colored, background.drawable)
        assertFalse(background.drawable == null)
    }
}
