/*
 * onCreate sets the layout, makes the toolbar the action bar with an up arrow, and adds the
 * settings fragment only on a fresh start. It also binds the view model's background flow to the
 * background image for the activity's lifecycle. Up navigation finishes the activity.
 */
package com.zentano.tlpacker.ui.settings

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.AdsStateHandler
import kotlinx.coroutines.flow.onEach
import unnamed.BaseActivity
import unnamed.SettingsFragment
import unnamed.launchAll

/**
 * The settings screen, opened from the menu: a toolbar over the background, holding
 * SettingsFragment. A language change recreates it (BaseActivity), so its texts follow at once.
 */
class SettingsActivity : BaseActivity() {
    lateinit var settings: AdsStateHandler

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings)
        // After recreation the fragment manager restores the fragment by itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.settings_container, SettingsFragment()).commit()
        }
        val background = ActivityCompat.requireViewById<ImageView>(this, R.id.background_image)
        // Each drawable the background flow emits is set on the image view.
        lifecycleScope.launchAll(viewModel.background.onEach(background::setImageDrawable))
    }

    /**
     * Finishing pops this activity and returns to the screen below it, instead of starting a
     * parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
