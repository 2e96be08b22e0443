package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.logic.SettingsProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach

/**
 * Base of the app's activities: injected by AppComponent before onCreate, shown in the stored
 * language and recreated when it changes, so every open screen follows, with view models made by
 * AppComponent. Fragments of BaseFragment need it as host.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /** Implemented by the activity component: sets the activity's injected fields. */
    fun interface Injector {
        fun inject(activity: Activity)
    }

    lateinit var settingsProvider: SettingsProvider

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocalizedContextFactory.createLocalizedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this)
        }
        super.onCreate(savedInstanceState)
        lifecycleScope.launchAll(settingsProvider.language.drop(1).onEach { recreate() })
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
