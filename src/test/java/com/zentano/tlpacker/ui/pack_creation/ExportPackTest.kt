package com.zentano.tlpacker.ui.pack_creation

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import com.google.android.gms.ads.rewarded.RewardedAd
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.AdsStateHandler
import com.zentano.tlpacker.logic.SettingsProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BackgroundProvider
import unnamed.BonusType
import unnamed.ConfigFileStore
import unnamed.MapConfigStateFlow
import unnamed.PackArchiver
import unnamed.PackData
import unnamed.StringsProvider
import unnamed.TempDirectoryProvider
import unnamed.exportPackCoroutine

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportPackTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as AppComponent builds them.
    private val settings = SettingsProvider(context, false)
    private val temp = TempDirectoryProvider(context)
    private val archiver = PackArchiver(temp, ConfigFileStore(temp), settings)
    private val session = MapConfigStateFlow()
    private val model = PackCreationViewModel(context, StringsProvider { context }, session, archiver,
        AdsStateHandler(context, settings), settings, BackgroundProvider(context, settings))

    private val output = ByteArrayOutputStream()
    private val uri = Uri.parse("content://packs/${UUID.randomUUID()}.tl")
    private val errors = mutableListOf<String>()

    init {
        shadowOf(context.contentResolver).registerOutputStream(uri, output)
        val icon = temp.createTempFile().apply { writeText("GIF89a icon") }
        session.value = PackData(icon, "Exported", "", "", UUID.randomUUID(), 1, emptySet(), false, BonusType.DEFAULT,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }

    private fun exportThroughAd(givesReward: Boolean) {
        RewardedAd.setNextAd(RewardedAd(givesReward))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { model.errors.collect { errors += it } }
        val done = Thread { runBlocking { model.exportPackCoroutine(activity, uri) } }.apply { start() }
        val deadline = System.currentTimeMillis() + 10_000
        while ((done.isAlive || model.exporting.value || (givesReward && output.size() == 0)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        collector.cancel()
    }

    @Test
    fun anAdWatchedToTheEndExportsThePack() {
        exportThroughAd(givesReward = true)

        val read = archiver.read(ByteArrayInputStream(output.toByteArray()))
        assertEquals("Exported", read.title)
        assertEquals(session.value.guid, read.guid)
    }

    @Test
    fun anAdClosedEarlyExportsNothing() {
        exportThroughAd(givesReward = false)

        assertEquals(0, output.size())
        assertTrue(errors.contains(context.getString(R.string.view_an_ad_to_save_the_pack)))
    }
}
