/*
 * Exercises the export action of PackCreationActivity from start to finish: choosing a document
 * through ACTION_CREATE_DOCUMENT, the rewarded-ad gate, writing the pack and the outcome shown to
 * the user. A small ContentProvider registered under the documents authority backs each chosen
 * document with a real file in the cache, so a test can check whether anything was written or
 * whether the document was deleted. Ads and purchases come from the test hooks of BillingClient
 * and RewardedAd, which are set before the creator opens and cleared after each test. Whether the
 * ad gate applies depends on the purchase the screen finds, and open waits for that through the
 * view model's adReady flag.
 */
package com.zentano.tlpacker.ui.pack_creation

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.rewarded.RewardedAd
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppComponent
import unnamed.BonusType
import unnamed.PackData

/** Export from the pack creator's menu, through the ad gate while ads are enabled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportPackTest {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val temp = component.tempDirectoryProvider.get()

    /** The documents app the create-document picker saves into: content://documents/<name> is a file; deleteDocument removes it. */
    class Documents : ContentProvider() {
        // Maps a URI to the file named by its last segment in cache/documents, the directory
        // export() creates the document in, so both sides use one file.
        private fun file(uri: Uri) = File(File(context!!.cacheDir, "documents").apply { mkdirs() }, uri.lastPathSegment!!)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            // android:deleteDocument is the call DocumentsContract sends to delete a document;
            // here it removes the backing file, so a test can see that nothing is left.
            if (method == "android:deleteDocument") file(extras!!.getParcelable("uri")!!).delete()
            return null
        }
        override fun onCreate() = true
        // The remaining provider methods return empty results.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "application/octet-stream"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    init {
        // Registering in init makes the provider available before any test opens the creator.
        Robolectric.setupContentProvider(Documents::class.java, "documents")
    }

    @After
    fun noPurchaseNorAdLeft() {
        // Owned purchases and the next ad are set on the classes themselves, so they are cleared
        // to keep one test's setup out of the next.
        BillingClient.setOwnedPurchasesForTest(emptyList())
        RewardedAd.setNextAd(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun png() = temp.createTempFile().apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * With no active default network the screen is offline, which decides what happens when no ad
     * is available.
     */
    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

    /** Opens the creator on a pack; with adsDisabled the store owns the ad-removal purchase, which the screen's check finds. */
    private fun open(icon: File = png(), adsDisabled: Boolean = false): PackCreationActivity {
        // Owning this purchase is what the screen's store check treats as ads disabled.
        if (adsDisabled) BillingClient.setOwnedPurchasesForTest(listOf(
            Purchase("""{"productIds": ["disable_ads_2"], "purchaseState": 1, "purchaseToken": "t", "acknowledged": true}""", "")))
        component.editedPack.get().update(PackData(icon, "Forest", "", "", UUID.randomUUID(), 1, emptySet(), false, BonusType.DEFAULT,
            listOf(png(), png()), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))
        val activity = Robolectric.buildActivity(PackCreationActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        do {
            idle()
            Thread.sleep(20)
        } while (activity.viewModel.adReady.value == adsDisabled && System.currentTimeMillis() < deadline)
        assertEquals(!adsDisabled, activity.viewModel.adReady.value)
        return activity
    }

    private fun dialogText(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id)?.text?.toString()

    /** The error dialog's message, once one shows. */
    private fun errorShown(): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstOrNull { dialogText(it, androidx.appcompat.R.id.alertTitle) == app.getString(R.string.error) }
        ?.let { dialogText(it, android.R.id.message) }

    /** Exports from the menu into a new document and waits for the all-done toast or an error; returns the document. */
    private fun PackCreationActivity.export(): File {
        // Clearing earlier toasts lets the wait below recognise only the toast from this export.
        ShadowToast.reset()
        shadowOf(this).clickMenuItem(R.id.export)
        val picker = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        // The suggested file name is the pack's title with a .tl extension.
        assertEquals("Forest.tl", picker.getStringExtra(Intent.EXTRA_TITLE))
        // The picker creates the document, then hands it over.
        val name = "${UUID.randomUUID()}.tl"
        // Created empty before the result is delivered, as the picker creates it; afterwards it
        // holds content only if the pack was written.
        val document = File(File(app.cacheDir, "documents").apply { mkdirs() }, name).apply { createNewFile() }
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/$name")))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for either outcome, the all-done toast or the error dialog, for up to ten seconds.
        while (ShadowToast.getLatestToast() == null && errorShown() == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // One more idle settles anything posted along with the outcome before the file is
        // inspected.
        idle()
        return document
    }

    /** The progress dialogs shown so far: their text, and whether each still shows. */
    @Test
    fun withAdsDisabledTheExportWritesATlThatReadsBackTheSame() {
        val document = open(adsDisabled = true).export()
        assertEquals(app.getString(R.string.all_done), ShadowToast.getTextOfLatestToast())
        // Reading the exported file with the same archiver must give back the title and identical
        // preview bytes.
        val read = document.inputStream().use { component.packArchiver.get().read(it) }
        val pack = component.editedPack.get().flow.value
        assertEquals(pack.title, read.title)
        assertEquals(pack.previews.map { it.readBytes().toList() }, read.previews.map { it.readBytes().toList() })
    }

    @Test
    fun withAdsEnabledOfflineAndNoAdNothingIsSaved() {
        goOffline()
        // Offline and with no ad, export is refused with the ad error and the created document is
        // deleted.
        val document = open().export()
        assertEquals(app.getString(R.string.unable_to_load_an_ad), errorShown())
        assertFalse(document.exists())
    }

    @Test
    fun withAdsEnabledOnlineAndNoAdThePackIsSaved() {
        // Online with no ad loaded, the pack is still saved.
        val document = open().export()
        assertEquals(app.getString(R.string.all_done), ShadowToast.getTextOfLatestToast())
        assertTrue(document.length() > 0)
    }

    @Test
    fun anAdWatchedToTheEndSavesThePackAndIsNotShownAgain() {
        goOffline()
        // One ad, watched to the end: the first export saves, and the second, still offline, finds
        // no ad and is refused.
        RewardedAd.setNextAd(RewardedAd(true))
        val activity = open()
        assertTrue(activity.export().length() > 0)
        val second = activity.export()
        assertEquals(app.getString(R.string.unable_to_load_an_ad), errorShown())
        assertFalse(second.exists())
    }

    @Test
    fun anAdClosedEarlySavesNothing() {
        // An ad closed before its end: nothing is written and the user is asked to view an ad.
        RewardedAd.setNextAd(RewardedAd(false))
        val document = open().export()
        assertEquals(app.getString(R.string.view_an_ad_to_save_the_pack), errorShown())
        assertFalse(document.exists())
    }

    @Test
    fun aPackThatCannotBeWrittenShowsTheErrorAndLeavesNoFile() {
        // An icon of File("") makes writing fail after the document already exists; the document
        // is removed and no success toast appears.
        val document = open(icon = File(""), adsDisabled = true).export()
        assertTrue(errorShown()!!.isNotEmpty())
        assertFalse(document.exists())
        assertEquals(null, ShadowToast.getLatestToast())
    }
}
