/*
 * Builds the settings screen when its view is created: five radio groups whose choices write ints
 * straight to the preferences under the keys that PreferenceChangeListener reloads, a button that
 * buys ad removal, and pickers for exporting and importing saved authors. The view model's current
 * states only set which buttons start checked. For the view's lifetime it collects the ads flag,
 * which drives the ads label and the button, and the UI state, whose Error shows a toast.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ArrayRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.AdsStateHandler
import com.zentano.tlpacker.logic.AppLanguage
import com.zentano.tlpacker.logic.AppTheme
import com.zentano.tlpacker.logic.BackgroundStyle
import com.zentano.tlpacker.logic.PackStructureVersion
import com.zentano.tlpacker.logic.PrefixMode
import com.zentano.tlpacker.ui.settings.SettingsActivity
import com.zentano.tlpacker.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The settings: each choice is stored as the int SettingsProvider reads, the ad-removal purchase,
 * and the export and import of saved authors.
 */
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {
    lateinit var appStorageHelper: AppStorageHelper

    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * A cancelled picker yields null, which is ignored; the created document gets the JSON type.
     */
    private val saveAuthorsFile = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) viewModel.onSaveAuthorsFileChosen(uri)
    }

    private val loadAuthorsFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.onLoadAuthorsFileChosen(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Labels and codes are paired by position, so each string array must list its labels in
        // the enum's declaration order.
        bindChoice(view, R.id.app_theme, "app_theme", labels(R.array.settings_themes),
            AppTheme.values().map { it.value }, viewModel.themeState.value.value)
        bindChoice(view, R.id.language, "language", labels(R.array.settings_languages),
            AppLanguage.values().map { it.value }, viewModel.languageState.value.value)
        bindChoice(view, R.id.background_style, "background_style", labels(R.array.settings_background_styles),
            BackgroundStyle.values().map { it.value }, viewModel.backgroundStyleState.value.value)
        bindChoice(view, R.id.prefix_for_new_items, "prefix_for_new_items", labels(R.array.settings_prefix_modes),
            PrefixMode.values().map { it.value }, viewModel.prefixModeState.value.value)
        // Pack structure versions have no label array, so each number serves as its own label.
        val versions = PackStructureVersion.values().map { it.value }
        bindChoice(view, R.id.target_pack_structure_version, "target_pack_structure_version",
            versions.map { it.toString() }, versions, viewModel.packStructureVersionState.value.value)

        val host = requireActivity() as SettingsActivity
        val adsState = ViewCompat.requireViewById<TextView>(view, R.id.ads_state)
        val removeAds = ViewCompat.requireViewById<Button>(view, R.id.remove_ads)
        // The purchase call suspends, so it runs in the view's lifecycle scope and is cancelled if
        // the view is destroyed first.
        removeAds.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val message = when (host.settings.buyAdsDisabler(host)) {
                    AdsStateHandler.PurchaseResult.Purchased -> R.string.settings_ads_removed
                    AdsStateHandler.PurchaseResult.Pending -> R.string.settings_purchase_pending
                    AdsStateHandler.PurchaseResult.NotPurchased -> R.string.settings_purchase_failed
                }
                Toast.makeText(host, message, Toast.LENGTH_LONG).show()
            }
        }
        ViewCompat.requireViewById<Button>(view, R.id.export_authors).setOnClickListener { saveAuthorsFile.launch("authors.json") }
        // Import accepts JSON, generic binary and plain text, since a picked file may be reported
        // under any of these types.
        ViewCompat.requireViewById<Button>(view, R.id.import_authors).setOnClickListener {
            loadAuthorsFile.launch(arrayOf("application/json", "application/octet-stream", "text/plain"))
        }

        viewLifecycleOwner.lifecycleScope.launchAll(
            host.settings.adsEnabled.onEach { enabled ->
                adsState.setText(if (enabled) R.string.settings_ads_on else R.string.settings_ads_off)
                // Ad removal can only be bought while ads are on.
                removeAds.isEnabled = enabled
            },
            viewModel.uiStateFlow.onEach { state ->
                if (state is SettingsViewModel.UiState.Error) {
                    // Uses the exception's own text when it has no message.
                    Toast.makeText(host, getString(R.string.settings_error, state.exception.message ?: state.exception.toString()), Toast.LENGTH_LONG).show()
                    viewModel.uiState.value = SettingsViewModel.UiState.Idle.INSTANCE
                }
            },
        )
    }

    private fun labels(@ArrayRes id: Int) = resources.getStringArray(id).toList()

    /** One radio button per choice; checking one stores its code under key with putInt. */
    private fun bindChoice(view: View, groupId: Int, key: String, labels: List<String>, codes: List<Int>, current: Int) {
        val group = ViewCompat.requireViewById<RadioGroup>(view, groupId)
        // zip stops at the shorter list, so a label without a code, or a code without a label,
        // gets no button.
        for ((label, code) in labels.zip(codes)) {
            val button = RadioButton(requireContext())
            // A generated id lets the RadioGroup track the button and uncheck the others when it
            // is checked.
            button.id = View.generateViewId()
            button.text = label
            // The initial check is set before the listener is attached, so building the screen
            // writes nothing.
            button.isChecked = code == current
            // Checking a button unchecks the previous one, which fires with checked false and is
            // ignored, so each choice writes once.
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) viewModel.settingsProvider.preferences.edit().putInt(key, code).apply()
            }
            group.addView(button)
        }
    }
}
