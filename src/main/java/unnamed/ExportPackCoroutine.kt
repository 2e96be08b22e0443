package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.DocumentsContract
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.RewardedAdHandler
import com.zentano.tlpacker.ui.pack_creation.PackCreationViewModel

// Shows an ad before exporting the pack; when the pack is not exported,
// the target document is deleted and an error message is sent.
suspend fun PackCreationViewModel.exportPackCoroutine(activity: Activity, uri: Uri) {
    val errorMessageId: Int? = when (ads.show(activity)) {
        RewardedAdHandler.ShowResult.FailedToLoad -> {
            // Without an ad to show, the pack is still exported unless the device is offline
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val caps = cm?.let { connectivityManager ->
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)
                }
            }
            // Only Wi-Fi, cellular or Ethernet transport counts as online; a missing
            // ConnectivityManager, no active network or no capabilities all mean offline.
            val hasAnyNetwork = caps != null && listOf(
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET
            ).any { caps.hasTransport(it) }
            if (hasAnyNetwork) {
                exportPack(uri)
                null
            } else {
                R.string.unable_to_load_an_ad
            }
        }
        RewardedAdHandler.ShowResult.FailedToShowFullScreen -> R.string.unable_to_show_the_ad
        RewardedAdHandler.ShowResult.DismissedFullScreenWithoutReward -> R.string.view_an_ad_to_save_the_pack
        RewardedAdHandler.ShowResult.GotReward -> {
            exportPack(uri)
            null
        }
        else -> null
    }
    // Any error removes the chosen target document, so a failed export leaves no file behind.
    if (errorMessageId != null) {
        try {
            // A failed delete is ignored so the error message is still sent.
            DocumentsContract.deleteDocument(context.contentResolver, uri)
        } catch (e: Exception) {
        }
        errorChannel.emit(stringsProvider.getString(errorMessageId))
    }
}
