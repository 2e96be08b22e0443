/*
 * Holds the main screen's state and loads a pack from a content Uri. Creating it clears the
 * temporary directory and starts an ad server status check. A load runs on the IO dispatcher and
 * moves uiState through Loading to Loaded or Error; the UI observes it through the read-only
 * uiStateFlow. init(uri) loads at most once per view model, while onLoadExistingPack can be called
 * again for later picks. setPack hands a pack to the session holder, and openUrl opens a link in
 * an external viewer.
 */
package com.zentano.tlpacker.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentano.tlpacker.logic.AdsStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BackgroundProvider
import unnamed.MapConfigStateFlow
import unnamed.PackData
import unnamed.PackFormat
import unnamed.TempDirectoryProvider
import unnamed.requireInputStream

internal class MainViewModel(
    @JvmField val context: Context,
    private val packProcessor: PackFormat,
    @JvmField val tempFileProvider: TempDirectoryProvider,
    adsStateHandler: AdsStateHandler,
    @JvmField val sessionDataHolder: MapConfigStateFlow,
    background: BackgroundProvider
) : ViewModel() {

    /**
     * Set by init(uri) before loading starts; once it is true, later init calls do nothing for the
     * life of this view model.
     */
    var handled = false

    /**
     * Written from IO coroutines. StateFlow keeps only the latest value, so a collector may skip
     * Loading and see only Loaded or Error.
     */
    @JvmField val uiState = MutableStateFlow<UiState>(UiState.Idle)
    @JvmField val uiStateFlow: StateFlow<UiState> = uiState
    @JvmField val background: Flow<Drawable> = background.background

    init {
        // Runs once per view model, before any pack is loaded here.
        tempFileProvider.cleanUp()

        viewModelScope.launch {
            adsStateHandler.checkServerStatus()
        }
    }

    /** Loads the pack the app was opened with (a VIEW intent's data), once per view model. */
    fun init(uri: Uri?) {
        if (handled) return
        handled = true
        onLoadExistingPack(uri)
    }

    fun setPack(data: PackData) {
        sessionDataHolder.update(data)
    }

    /**
     * A null uri does nothing and leaves the state as it was.
     */
    fun onLoadExistingPack(uri: Uri?) {
        uri?.let {
            viewModelScope.launch(Dispatchers.IO) {
                uiState.value = UiState.Loading
                try {
                    // use closes the stream whether read returns or throws. A failure to open the
                    // stream lands in the same catch as a parse failure.
                    val data = context.contentResolver.requireInputStream(uri).use {
                        packProcessor.read(it)
                    }
                    uiState.value = UiState.Loaded(data)
                } catch (e: Exception) {
                    // A PackException only reaches the UI; every other failure is also
                    // recorded, wrapped with context.
                    if (e !is PackFormat.PackException) FirebaseCrashlytics.getInstance().recordException(
                        Exception("Can't load existing pack", e)
                    )
                    uiState.value = UiState.Error(e)
                }
            }
        }
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Can't open for some reason
        }
    }

    /**
     * Idle only before the first load. After that, each load ends in Loaded or Error.
     */
    sealed interface UiState {
        object Idle : UiState
        object Loading : UiState
        data class Loaded(val data: PackData) : UiState
        data class Error(val exception: Exception) : UiState
    }
}
