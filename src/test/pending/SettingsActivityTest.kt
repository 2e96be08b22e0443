// Waiting for AppComponent to compile (issue4): then move into src/test/java/com/zentano/tlpacker/ui/settings/
// and delete SettingsAuthorsFileTest.kt, whose two tests this file repeats through the screen.
package com.zentano.tlpacker.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.PackStructureVersion
import com.zentano.tlpacker.logic.PrefixMode
import com.zentano.tlpacker.ui.main.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppComponent
import unnamed.AuthorEntity

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val dao = component.appDatabase.get().authorDao()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** Opens the settings the way the main screen's menu does. */
    private fun openSettings(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.open_settings)
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun SettingsActivity.choose(label: String) {
        GROUPS.map { requireViewById<RadioGroup>(it) }
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) as RadioButton } }
            .first { it.text == label }.performClick()
        idle()
    }

    /** Answers the document picker the button opens with uri, then waits for the view model's work. */
    private fun SettingsActivity.pick(buttonId: Int, uri: Uri) {
        requireViewById<TextView>(buttonId).performClick()
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        val viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        runBlocking { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        idle()
    }

    @Test
    fun themeChoiceSetsNightMode() {
        openSettings().choose("Dark")
        assertEquals(1, app.settingsProvider.preferences.getInt("app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun russianLanguageShowsOnTheScreen() {
        openSettings().choose("Русский")
        assertEquals("Настройки", openSettings().title.toString())
    }

    @Test
    fun backgroundStyleChangesTheBackground() {
        val settings = openSettings()
        settings.choose("Black and white")
        val drawable = settings.requireViewById<ImageView>(R.id.background_image).drawable
        assertEquals(R.drawable.background_black_and_white, shadowOf(drawable).createdFromResId)
    }

    @Test
    fun prefixModeAndVersionReachSettingsProvider() {
        val settings = openSettings()
        settings.choose("Always")
        settings.choose("20")
        assertEquals(PrefixMode.ALWAYS, app.settingsProvider.prefixMode.value)
        assertEquals(PackStructureVersion.V20, app.settingsProvider.packStructureVersion.value)
    }

    @Test
    fun removeAdsLeavesAdsOn() {
        val settings = openSettings()
        settings.requireViewById<TextView>(R.id.remove_ads).performClick()
        idle()
        assertEquals("The purchase did not go through: ads stay on", ShadowToast.getTextOfLatestToast())
        assertEquals("Ads are on", settings.requireViewById<TextView>(R.id.ads_state).text.toString())
        assertTrue(component.localSettings.get().adsEnabled.value)
    }

    @Test
    fun exportedAuthorsImportBackWithTheirIcons() {
        val icon = File(app.filesDir, "author_icon").apply { writeBytes(PNG) }
        val authors = listOf(AuthorEntity(0, icon.name, "Ann", 0x7F00FF00, "https://a.example", 40), AuthorEntity(0, "", "Bob", -1, "", 70))
        io { dao.insertAll(authors) }
        val document = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(EXPORTED, document)
        val settings = openSettings()
        settings.pick(R.id.export_authors, EXPORTED)
        io { component.appDatabase.get().clearAllTables() }
        icon.delete()

        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream(document.toByteArray()))
        settings.pick(R.id.import_authors, PICKED)
        val imported = io { dao.getAll() }
        assertEquals(authors, imported.map { it.copy(id = 0, iconFileName = if (it.iconFileName == "") "" else icon.name) })
        assertArrayEquals(PNG, File(app.filesDir, imported[0].iconFileName).readBytes())
    }

    @Test
    fun fileThatIsNotAnAuthorsFileShowsTheError() {
        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream("[1, 2, 3]".toByteArray()))
        openSettings().pick(R.id.import_authors, PICKED)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))
        assertEquals(0, io { dao.getAll() }.size)
    }

    companion object {
        val GROUPS = intArrayOf(R.id.app_theme, R.id.language, R.id.background_style, R.id.prefix_for_new_items,
            R.id.target_pack_structure_version)
        val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2, 3)
        val EXPORTED: Uri = Uri.parse("content://documents/authors.json")
        val PICKED: Uri = Uri.parse("content://documents/picked.json")
    }
}
