/*
 * Backs the pack-creation screen. It exposes the session pack's title, ad readiness, rewarded-ad
 * events, error messages and export progress as flows. At creation it checks the ad server status
 * and, when settings enable ads, preloads a rewarded ad. exportPack opens the chosen document on
 * the IO dispatcher and keeps exporting true while packProcessor writes the current session pack.
 * It then emits exportDone, or on failure it records the exception, tries to delete the partial
 * document and emits a message on errors.
 */
package com.zentano.tlpacker.ui.pack_creation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.AdsStateHandler
import com.zentano.tlpacker.logic.RewardedAdHandler
import com.zentano.tlpacker.logic.SettingsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BackgroundProvider
import unnamed.StateProjection
import unnamed.MapConfigStateFlow
import unnamed.PackData
import unnamed.PackFormat
import unnamed.StringsProvider
import unnamed.requireOutputStream

class PackCreationViewModel(
    internal val context: Context,
    internal val stringsProvider: StringsProvider,
    private val sessionDataHolder: MapConfigStateFlow,
    private val packProcessor: PackFormat,
    adsStateHandler: AdsStateHandler,
    private val settingsProvider: SettingsProvider,
    background: BackgroundProvider
) : ViewModel() {

    /**
     * With one buffer slot and DROP_OLDEST, emit never suspends. While nothing collects, a message
     * is lost, and a slow collector gets only the newest unread message.
     */
    internal val errorChannel = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val exportingState = MutableStateFlow(false)
    /**
     * Buffered like errorChannel, so a completion signal sent while nothing collects is lost.
     */
    private val exportDoneChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val ads = RewardedAdHandler("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

    // Fields, so that the activity's Java code reads them directly.
    @JvmField
    val packName: StateFlow<String> = PackNameMapper(sessionDataHolder.flow)
    @JvmField
    val adReady: StateFlow<Boolean> = adsStateHandler.adsEnabled
    @JvmField
    val adEvents: Flow<Boolean> = ads.showing
    @JvmField
    val errors: Flow<String> = errorChannel
    @JvmField
    val exporting: StateFlow<Boolean> = exportingState
    @JvmField
    val exportDone: Flow<Unit> = exportDoneChannel
    @JvmField
    val background: Flow<Drawable> = background.background

    init {
        viewModelScope.launch {
            adsStateHandler.checkServerStatus()
        }

        // The setting is read once, here. Enabling ads later does not preload for this view model.
        if (settingsProvider.isAdsEnabled)
            ads.preload(context)
    }

    fun exportPack(output: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // If opening fails, the export stops before exporting is set, so the UI never sees a
            // busy state. The exception message is formatted into the error string.
            val fileStream = try {
                context.contentResolver.requireOutputStream(output)
            } catch (e: Exception) {
                return@launch errorChannel.emit(stringsProvider.format(R.string.unable_to_use_file_error, e.message))
            }

            // The try/finally sits inside use, so exporting is reset before the stream is closed,
            // on success and on failure alike.
            fileStream.use {
                exportingState.value = true
                try {
                    // Writes the session pack as it is at this moment.
                    packProcessor.write(sessionDataHolder.flow.value, fileStream)
                    exportDoneChannel.emit(Unit)
                } catch (e: Exception) {
                    // Every write failure is recorded here, including PackFormat's own exceptions,
                    // which MainViewModel does not record.
                    FirebaseCrashlytics.getInstance().recordException(e)

                    try {
                        // Removes the partly written document so that no broken pack is left at
                        // the chosen Uri.
                        DocumentsContract.deleteDocument(context.contentResolver, output)
                    } catch (_: Exception) {
                        // Ignored; the partial file stays
                    }
                    // Falls back to fixed text when the exception has no message.
                    errorChannel.emit(e.message ?: "no description")
                } finally {
                    exportingState.value = false
                }
            }
        }
    }

    /**
     * Projects the pack flow onto its title. map is applied to each PackData value.
     */
    private class PackNameMapper(packFlow: StateFlow<PackData>) : StateProjection<PackData, String>(packFlow) {
        override fun map(value: PackData) = value.title
    }
}
