/*
 * Drives the settings screen under Robolectric and checks what each control changes in the app.
 * Every test first opens the screen through the main screen's menu, then clicks radio buttons and
 * buttons on it. The effects are read back from the app's component: the settings provider, the
 * ads state handler, the storage helper and the author DAO. Each UI action is followed by idle()
 * so that queued main-thread work runs before the asserts. Work that ends after an IO-dispatcher
 * job is waited for with await, and direct database calls go through io.
 */
package com.zentano.tlpacker.ui.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.PackStructureVersion
import com.zentano.tlpacker.logic.PrefixMode
import com.zentano.tlpacker.ui.main.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.AppComponent
import unnamed.AuthorEntity

/** What the settings screen does, from SettingsActivity as the main screen's menu opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val settings = component.settingsProvider.get()
    private val dao = component.appDatabase.get().authorDao()

    /**
     * Runs every task queued on the main looper now; callers then see the views and values that
     * task produced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The night mode is the process's, not the app's: give it back. */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** The main screen, left stopped under the settings screen. */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    /**
     * Calling setup() on the main controller runs create, start and resume. The menu click is
     * recorded as a started intent rather than run, and the settings screen is built from that
     * same intent so its extras carry over. The main screen is left stopped, and only the Russian
     * test restarts it.
     */
    private fun open(): ActivityController<SettingsActivity> {
        shadowOf(main.setup().get()).clickMenuItem(R.id.open_settings)
        val intent = shadowOf(main.get()).nextStartedActivity
        main.pause().stop()
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
    }

    /**
     * Picks the button by its shown text, so the label must be in the screen's current language.
     * first throws if no button matches, and the cast throws if a child is not a RadioButton.
     */
    private fun Activity.choose(group: Int, label: String) {
        findViewById<RadioGroup>(group)!!.children.map { it as RadioButton }.first { it.text == label }.performClick()
        idle()
    }

    /**
     * Returns performClick's result, after the looper has run whatever the click queued.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    /** Runs the main looper until the work on the IO dispatcher has shown its outcome. */
    private fun await(done: () -> Boolean) {
        // Waits at most 10 s. On timeout the loop just ends, and the assertion that follows
        // reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // One last pass, for a result posted in the same step that made done() true.
        idle()
    }

    @Test
    fun themeIsAppliedAtOnce() {
        open().get().choose(R.id.app_theme, "Dark")
        // Dark is stored as 1 under "app_theme"; 0 is the value read when the key is missing.
        assertEquals(1, settings.preferences.getInt("app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun russianShowsTheScreenAndTheMainScreenUnderItInRussian() {
        val controller = open()
        controller.get().choose(R.id.language, "Русский")
        // The screen is made anew in the chosen language, and so is the main screen under it.
        assertEquals("Настройки", controller.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title)
        // The settings screen is closed first so the main screen comes back to the front.
        controller.pause().stop().destroy()
        main.restart().resume()
        assertEquals("Новый пак", main.get().findViewById<TextView>(R.id.pack_new)!!.text)
    }

    @Test
    fun backgroundStyleChangesTheBackground() {
        val activity = open().get()
        val background = activity.findViewById<ImageView>(R.id.background_image)!!
        // The drawable is kept only to compare identity: assertNotSame proves a new Drawable
        // object, not different pixels.
        val colored = background.drawable
        assertNotNull(colored)
        activity.choose(R.id.background_style, "Black and white")
        assertNotSame(colored, background.drawable)
    }

    @Test
    fun prefixModeAndPackVersionReachTheirReaders() {
        val activity = open().get()
        activity.choose(R.id.prefix_for_new_items, "Always")
        activity.choose(R.id.target_pack_structure_version, "20")
        assertEquals(PrefixMode.ALWAYS, settings.prefixMode.value)
        assertEquals(PackStructureVersion.V20, settings.loadPackStructure())
    }

    @Test
    fun removeAdsLeavesAdsOnWhenNothingIsBought() {
        val activity = open().get()
        activity.click(R.id.remove_ads)
        // In the BillingClient used here, launchBillingFlow returns BILLING_UNAVAILABLE, so the
        // screen's failure toast is the outcome waited for.
        await { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.settings_purchase_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(component.adsStateHandler.get().adsEnabled.value)
        assertEquals(activity.getString(R.string.settings_ads_on), activity.findViewById<TextView>(R.id.ads_state)!!.text)
    }

    @Test
    fun savedAuthorsExportedAndImportedComeBackWithTheirIcons() {
        // A 2×2 bitmap compressed to PNG, kept as the bytes the imported icon must match.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val icon = File(component.appStorageHelper.get().directory, "author_icon").apply { writeBytes(png) }
        // Id 0 lets Room assign ids. Ann has an icon file and a half-transparent colour, while Bob
        // has no icon ("") and colour -1.
        val authors = listOf(AuthorEntity(0, icon.name, "Ann", 0x7F00FF00, "https://a.example", 40), AuthorEntity(0, "", "Bob", -1, "", 70))
        io { dao.insertAll(authors) }
        val activity = open().get()

        val exported = ByteArrayOutputStream()
        // Any stream opened for writing on EXPORTED now writes into this buffer.
        shadowOf(app.contentResolver).registerOutputStream(EXPORTED, exported)
        activity.click(R.id.export_authors)
        // The request the export click launched; receiveResult hands it back as if EXPORTED had
        // been chosen.
        val save = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        shadowOf(activity).receiveResult(save, Activity.RESULT_OK, Intent().setData(EXPORTED))
        // The export counts as finished once the written text ends with a closing brace.
        await { exported.size() > 0 && exported.toString().endsWith("}") }

        // The tables and the icon file are both removed, so the import must recreate the rows and
        // the icon.
        io { component.appDatabase.get().clearAllTables() }
        icon.delete()
        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream(exported.toByteArray()))
        activity.click(R.id.import_authors)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(PICKED))
        // The import is done once both rows are back.
        await { io { dao.getAll() }.size == 2 }

        val imported = io { dao.getAll() }
        // Ids and icon file names may change on import, so each id is set to 0 and any non-empty
        // icon name is mapped back to the original. Bob's "" stays "".
        assertEquals(authors, imported.map { it.copy(id = 0, iconFileName = if (it.iconFileName == "") "" else icon.name) })
        // Takes Ann as the first row that getAll returns and checks that her icon file has the
        // original PNG bytes.
        assertArrayEquals(png, File(component.appStorageHelper.get().directory, imported[0].iconFileName).readBytes())
    }

    @Test
    fun fileThatIsNoAuthorsFileShowsTheError() {
        val activity = open().get()
        // Valid JSON, but an array of numbers instead of authors.
        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream("[1, 2, 3]".toByteArray()))
        activity.click(R.id.import_authors)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(PICKED))
        await { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"))
        // A failed import adds no rows.
        assertEquals(0, io { dao.getAll() }.size)
    }

    companion object {
        val EXPORTED: Uri = Uri.parse("content://documents/authors.json")
        val PICKED: Uri = Uri.parse("content://documents/picked.json")
    }
}
