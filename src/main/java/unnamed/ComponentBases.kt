/*
 * Abstract bases for a chain of Hilt components: the application component builds
 * activity-retained components, which hand out activity component builders, which hand out
 * fragment component builders, and a view model component exposes view model factories. Each base
 * answers the entry-point methods that Hilt's managers call by forwarding them to an abstract
 * method of its own, so the generated subclass implements only those. The application base's
 * retained builder casts itself to AppComponent, so it works only when the concrete component is
 * an AppComponent, and each build makes a new retained component. The activity and fragment bases
 * also route an inject call to the member injector for the object's runtime class.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.ui.main.MainActivity
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import com.zentano.tlpacker.ui.settings.SettingsActivity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The parts of AppComponent that Hilt's managers look up (its entry points), under the names
// AppComponent gives them.

/** The application's component. */
abstract class ComponentBase : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    abstract fun injectApp(app: PackerApp)

    abstract fun getIgnoredClasses(): Set<Boolean>

    abstract fun serviceBuilder(): ServiceComponentBuilder

    /** A new component for an activity's view models, living until they are cleared. */
    override fun retainedComponentBuilder() =
        ActivityRetainedComponentBuilder { AppComponent.ActivityRetainedComponent(this as AppComponent) }
}

/** Lives as long as an activity's view models (across rotations). */
abstract class ActivityRetainedComponentBase : GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Hilt's ActivityComponentManager reaches this through activityComponentBuilder to make each
     * activity's component.
     */
    abstract fun componentBuilder(): ActivityComponentBuilder

    abstract fun getActivityComponent(): ActivityRetainedLifecycle

    override fun activityComponentBuilder() = componentBuilder()

    /**
     * The retained-component manager reads the retained lifecycle through this entry point;
     * getActivityComponent returns that lifecycle, not a component.
     */
    override fun getActivityRetainedLifecycle() = getActivityComponent()
}

/** One activity's component. */
abstract class ActivityComponentBase : GeneratedComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, BaseActivity.Injector {
    /**
     * Backs getHiltInternalFactoryFactory, which DefaultViewModelFactories uses to build the
     * activity's default view model factory.
     */
    abstract fun createModules(): DefaultViewModelFactories.InternalFactoryFactory

    /**
     * Fragment components come from this builder, which FragmentComponentManager reaches through
     * fragmentComponentBuilder.
     */
    abstract fun fragmentBuilder(): FragmentComponentBuilder

    abstract fun injectPackCreationActivity(packCreationActivity: PackCreationActivity)

    abstract fun injectSettingsActivity(settingsActivity: SettingsActivity)

    abstract fun injectBaseActivity(baseActivity: BaseActivity)

    abstract fun injectMainActivity(mainActivity: MainActivity)

    override fun getHiltInternalFactoryFactory() = createModules()

    override fun fragmentComponentBuilder() = fragmentBuilder()

    /**
     * Picks the injector by runtime class, and the first matching branch wins, so a subclass must
     * come before its parent. Any other activity is cast to BaseActivity, and an activity that is
     * not a BaseActivity throws ClassCastException.
     */
    override fun inject(activity: Activity) = when (activity) {
        is MainActivity -> injectMainActivity(activity)
        is PackCreationActivity -> injectPackCreationActivity(activity)
        is SettingsActivity -> injectSettingsActivity(activity)
        else -> injectBaseActivity(activity as BaseActivity)
    }
}

/** One fragment's component. */
abstract class FragmentComponentBase : GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    BaseFragment.Injector {
    /**
     * Fragment counterpart of the activity's createModules, used for a fragment's default view
     * model factory.
     */
    abstract fun createModules(): DefaultViewModelFactories.InternalFactoryFactory

    abstract fun injectAuthorEditorFragment(authorEditorFragment: AuthorEditorFragment)
    abstract fun injectStep1Fragment(step1Fragment: Step1Fragment)
    abstract fun injectStep3Fragment(step3Fragment: Step3Fragment)
    abstract fun injectStep1PredefinedTagsFragment(step1PredefinedTagsFragment: Step1PredefinedTagsFragment)
    abstract fun injectCharacterConfigEditorFragment(characterConfigEditorFragment: CharacterConfigEditorFragment)
    abstract fun injectAudioConfigEditorFragment(audioConfigEditorFragment: AudioConfigEditorFragment)
    abstract fun injectFontConfigEditorFragment(fontConfigEditorFragment: FontConfigEditorFragment)
    abstract fun injectGuiConfigEditorFragment(guiConfigEditorFragment: GuiConfigEditorFragment)
    abstract fun injectSettingsFragment(settingsFragment: SettingsFragment)
    abstract fun injectTextureConfigEditorFragment(textureConfigEditorFragment: TextureConfigEditorFragment)
    abstract fun injectModConfigEditorFragment(modConfigEditorFragment: ModConfigEditorFragment)
    abstract fun injectStep2Fragment(step2Fragment: Step2Fragment)
    abstract fun injectStep4Fragment(step4Fragment: AuthorsFragment)
    abstract fun injectStep3ModifiedFilesFragment(step3ModifiedFilesFragment: Step3ModifiedFilesFragment)
    /**
     * Any PackFragment subclass that no earlier branch of inject catches lands here.
     */
    abstract fun injectPackFragment(packFragment: PackFragment<*>)
    abstract fun injectMapConfigEditorFragment(mapConfigEditorFragment: MapConfigEditorFragment)
    abstract fun injectTranslationConfigEditorFragment(translationConfigEditorFragment: TranslationConfigEditorFragment)

    override fun getHiltInternalFactoryFactory() = createModules()

    /**
     * Same first-match dispatch as the activity's inject, but a fragment of no listed type throws
     * IllegalArgumentException instead of falling back to a general injector.
     */
    override fun inject(fragment: BaseFragment) = when (fragment) {
        is AuthorEditorFragment -> injectAuthorEditorFragment(fragment)
        is Step1Fragment -> injectStep1Fragment(fragment)
        is Step3Fragment -> injectStep3Fragment(fragment)
        is Step1PredefinedTagsFragment -> injectStep1PredefinedTagsFragment(fragment)
        is CharacterConfigEditorFragment -> injectCharacterConfigEditorFragment(fragment)
        is AudioConfigEditorFragment -> injectAudioConfigEditorFragment(fragment)
        is FontConfigEditorFragment -> injectFontConfigEditorFragment(fragment)
        is GuiConfigEditorFragment -> injectGuiConfigEditorFragment(fragment)
        is SettingsFragment -> injectSettingsFragment(fragment)
        is TextureConfigEditorFragment -> injectTextureConfigEditorFragment(fragment)
        is ModConfigEditorFragment -> injectModConfigEditorFragment(fragment)
        is Step2Fragment -> injectStep2Fragment(fragment)
        is AuthorsFragment -> injectStep4Fragment(fragment)
        is Step3ModifiedFilesFragment -> injectStep3ModifiedFilesFragment(fragment)
        is PackFragment<*> -> injectPackFragment(fragment)
        is MapConfigEditorFragment -> injectMapConfigEditorFragment(fragment)
        is TranslationConfigEditorFragment -> injectTranslationConfigEditorFragment(fragment)
        else -> throw IllegalArgumentException("No injector for $fragment")
    }
}

/** One view model's component: the map of view model factories by class name. */
abstract class ViewModelComponentBase : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Keys are view model class names, and HiltViewModelFactory looks up the provider for a
     * requested view model in this map.
     */
    abstract fun getViewModelMap(): Map<String, Provider<ViewModel>>

    override fun getHiltViewModelMap() = getViewModelMap()
}
