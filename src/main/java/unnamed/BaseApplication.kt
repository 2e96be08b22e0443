/*
 * Supplies the app-wide dependency component: a component manager wraps the AppComponent factory,
 * generatedComponent hands out its component, and onCreate uses it to inject the application.
 */
package unnamed

import android.app.Application
import com.zentano.tlpacker.PackerApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Base of PackerApp: builds the app's AppComponent and injects the app before its onCreate runs. */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The casts assume the component is an AppComponent and this object is a PackerApp; any other
     * type throws ClassCastException here.
     */
    override fun onCreate() {
        (generatedComponent() as AppComponent).injectApp(this as PackerApp)
        super.onCreate()
    }
}
