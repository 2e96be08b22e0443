package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zentano.tlpacker.logic.SettingsProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's activities: injected by AppComponent before onCreate, shown in the stored
 * language, with view models made by AppComponent. Fragments of BaseFragment need it as host.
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
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
