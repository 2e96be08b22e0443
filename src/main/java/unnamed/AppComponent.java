/*
 * Builds and hands out the app's shared objects. AppComponent holds the app-wide services as
 * lazily created, once-only providers, and nested components pass them to activities, fragments
 * and view models. Each provider is a SwitchingProvider or ViewModelSwitchingProvider holding an
 * integer id. The switch case for that id constructs one type and fetches its dependencies back
 * through AppComponent's fields at get time, so all fields must be assigned in initialize before
 * any get() runs. Activities get an ActivityCImpl from ActivityRetainedComponentBuilder, fragments
 * get a FragmentCImpl from FragmentBuilderImpl, and each view model request builds a
 * ViewModelCImpl around one SavedStateHandle. View models are looked up by fully qualified class
 * name, both in the allowed-name set from createModules and in the provider map from
 * getViewModelMap.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentano.tlpacker.PackerApp;
import com.zentano.tlpacker.db.AppDatabase;
import com.zentano.tlpacker.logic.AdsStateHandler;
import com.zentano.tlpacker.logic.AppLanguage;
import com.zentano.tlpacker.logic.SettingsProvider;
import com.zentano.tlpacker.ui.main.MainActivity;
import com.zentano.tlpacker.ui.main.MainViewModel;
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity;
import com.zentano.tlpacker.ui.pack_creation.PackCreationViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.DbAuthorPickerViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step3ViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;
import com.zentano.tlpacker.ui.settings.SettingsActivity;
import com.zentano.tlpacker.ui.settings.SettingsViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * AppComponent is the root of the graph and owns every app-wide singleton; the nested components
 * keep a reference to it and read its provider fields when they need a service. A second
 * AppComponent would build its own SettingsProvider, AppDatabase and other singletons alongside
 * the first, so one instance per process keeps them shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent extends ComponentBase {
  // Passed to each SwitchingProvider in initialize so that the providers can call back into this
  // component's fields; it is simply this under another name.
  public final AppComponent self = this;

  // Source of the plain application Context for every provideContext call in this class; the
  // constructor assigns it before initialize runs.
  public final ApplicationContextModule appModule;

  public Provider<SettingsProvider> settingsProvider;

  public Provider<AdsStateHandler> adsStateHandler;

  public Provider<AppStorageHelper> appStorageHelper;

  public Provider<TempDirectoryProvider> tempDirectoryProvider;

  // Holds the MapConfigStateFlow singleton (id 4), which goes to MainViewModel,
  // PackCreationViewModel, every step view model and every editor except DbAuthorPickerViewModel.
  public Provider<MapConfigStateFlow> editedPack;

  // Singleton LocalizedContextProvider (id 7); case 6 of SwitchingProvider reads its
  // cachedContext, context and settingsProvider fields directly.
  public Provider<LocalizedContextProvider> localizedContextProvider;

  // The only AppComponent provider left unmemoized: each get() reruns case 6 and returns a Context
  // localized for the language that is current at that moment.
  public Provider<Context> contextProvider;

  public Provider<StringsProvider> stringsProvider;

  // Wrapped in DoubleCheck, so the first get() builds one Room database, and every later caller in
  // the process reuses it.
  public Provider<AppDatabase> appDatabase;

  public Provider<ConfigFileStore> configFileStore;

  public Provider<PackArchiver> packArchiver;

  public Provider<BackgroundProvider> backgroundProvider;

  // Construction only wires providers and creates no service object; the first get() on a field is
  // what builds its value.
  public AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize();
  }

  // Builds a new AppContext on every call; nothing is cached. It always uses the plain
  // application context, never the localized one from case 6, and it shares the singleton
  // MapConfigStateFlow.
  public static AppContext createEditorHelper(AppComponent appComponent) {
    return new AppContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.editedPack.get());
  }

  // Each binding gets a SwitchingProvider whose id selects a case in SwitchingProvider.get, and
  // the ids do not follow field order (localizedContextProvider is 7, contextProvider is 6).
  // DoubleCheck.provider only wraps and never calls get, so the order of these assignments does
  // not matter as long as all of them finish before the first lookup. Links such as
  // AdsStateHandler needing settingsProvider are resolved lazily.
  private void initialize() {
    // Id 0 needs only the application context; ids 1, 7, 9 and 11 call settingsProvider.get(), so
    // a request for any of them also creates this singleton.
    this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<SettingsProvider>(self, 0));
    this.adsStateHandler = DoubleCheck.provider(new SwitchingProvider<AdsStateHandler>(self, 1));
    this.appStorageHelper = DoubleCheck.provider(new SwitchingProvider<AppStorageHelper>(self, 2));
    this.tempDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<TempDirectoryProvider>(self, 3));
    this.editedPack = DoubleCheck.provider(new SwitchingProvider<MapConfigStateFlow>(self, 4));
    this.localizedContextProvider = DoubleCheck.provider(new SwitchingProvider<LocalizedContextProvider>(self, 7));
    this.contextProvider = new SwitchingProvider<>(self, 6);
    // StringsProvider is handed the unmemoized contextProvider itself, not a Context. Each
    // lookup through it therefore follows the current language, even though the holder provider is
    // a singleton.
    this.stringsProvider = DoubleCheck.provider(new SwitchingProvider<StringsProvider>(self, 5));
    this.appDatabase = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(self, 8));
    this.configFileStore = DoubleCheck.provider(new SwitchingProvider<ConfigFileStore>(self, 10));
    // Resolving packArchiver first sets off a chain: case 9 asks for tempDirectoryProvider (case
    // 3), configFileStore (case 10, which reuses the same TempDirectoryProvider) and
    // settingsProvider (case 0), and each is built once and cached.
    this.packArchiver = DoubleCheck.provider(new SwitchingProvider<PackArchiver>(self, 9));
    this.backgroundProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundProvider>(self, 11));
  }

  @Override
  public void injectApp(PackerApp app) {
    // Gives the application the same SettingsProvider singleton that activities and view models
    // receive; whichever caller reaches settingsProvider.get() first creates it.
    app.settingsProvider = settingsProvider.get();
  }

  @Override
  public Set<Boolean> getIgnoredClasses() {
    // The result is always empty and cannot be modified.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ServiceComponentBuilder serviceBuilder() {
    // Returns a new ServiceBuilderImpl on each call; it carries only this component.
    return new ServiceBuilderImpl(self);
  }

  // Per-view-model component, built by ViewModelBuilderImpl from one SavedStateHandle and the
  // shared AppComponent, with a provider for each of twenty view model types. Its providers are
  // not memoized, so each get() constructs a new view model; only the AppComponent singletons
  // passed into them are shared.
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponent activityRetainedComponent;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Despite its name, this holds the SavedStateHandle given to ViewModelBuilderImpl. It is null
     * if savedStateHandle was never called on the builder, and the handle-taking cases pass it on
     * unchanged.
     */
    public final SavedStateHandle activityContext;

    public final AppComponent appComponent;

    public Provider<AudioConfigEditorViewModel> audioConfigEditorViewModel;

    public Provider<AuthorColorEditorViewModel> authorColorEditorViewModel;

    public Provider<AuthorEditorViewModel> authorEditorViewModel;

    public Provider<CharacterConfigEditorViewModel> characterConfigEditorViewModel;

    public Provider<DbAuthorPickerViewModel> dbAuthorPickerViewModel;

    public Provider<FontConfigEditorViewModel> fontConfigEditorViewModel;

    public Provider<GuiConfigEditorViewModel> guiConfigEditorViewModel;

    public Provider<MainViewModel> mainViewModel;

    public Provider<MapConfigEditorViewModel> mapConfigEditorViewModel;

    public Provider<ModConfigEditorViewModel> modConfigEditorViewModel;

    public Provider<PackCreationViewModel> packCreationViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<Step1PredefinedTagsViewModel> step1PredefinedTagsViewModel;

    public Provider<Step1ViewModel> step1ViewModel;

    public Provider<Step2ViewModel> step2ViewModel;

    public Provider<Step3ModifiedFilesViewModel> step3ModifiedFilesViewModel;

    public Provider<Step3ViewModel> step3ViewModel;

    public Provider<Step4ViewModel> step4ViewModel;

    public Provider<TextureConfigEditorViewModel> textureConfigEditorViewModel;

    public Provider<TranslationConfigEditorViewModel> translationConfigEditorViewModel;

    public ViewModelCImpl(AppComponent appComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam, SavedStateHandle activityContextParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponent = activityRetainedComponentParam;
      this.activityContext = activityContextParam;


      initialize();

    }

    /**
     * Ids 0 to 19 follow the alphabetical order of the view model simple names and must match the
     * case labels in ViewModelSwitchingProvider.get. The cast in get is unchecked, so a mismatched
     * id would hand out an object of another type without failing at that point.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.audioConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.authorColorEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.authorEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.characterConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.dbAuthorPickerViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.fontConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 5);
      this.guiConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 6);
      this.mainViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 7);
      this.mapConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 8);
      this.modConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 9);
      this.packCreationViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 10);
      this.settingsViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 11);
      this.step1PredefinedTagsViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 12);
      this.step1ViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 13);
      this.step2ViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 14);
      this.step3ModifiedFilesViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 15);
      this.step3ViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 16);
      this.step4ViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 17);
      this.textureConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 18);
      this.translationConfigEditorViewModel = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 19);
    }


    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
      // Capacity 20 matches the twenty put calls below. The keys are fully qualified class names
      // and must equal the strings listed in ActivityCImpl.createModules, so a new view model
      // needs the same key in both places and a provider with a new id. The map holds providers
      // rather than instances, so reading it creates nothing.
      MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(20);

      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel", (Provider) (audioConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel", (Provider) (authorColorEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel", (Provider) (authorEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel", (Provider) (characterConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.DbAuthorPickerViewModel", (Provider) (dbAuthorPickerViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel", (Provider) (fontConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel", (Provider) (guiConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.main.MainViewModel", (Provider) (mainViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel", (Provider) (mapConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel", (Provider) (modConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.PackCreationViewModel", (Provider) (packCreationViewModel));
      builder.put("com.zentano.tlpacker.ui.settings.SettingsViewModel", (Provider) (settingsViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel", (Provider) (step1PredefinedTagsViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel", (Provider) (step1ViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel", (Provider) (step2ViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesViewModel", (Provider) (step3ModifiedFilesViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step3ViewModel", (Provider) (step3ViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel", (Provider) (step4ViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel", (Provider) (textureConfigEditorViewModel));
      builder.put("com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel", (Provider) (translationConfigEditorViewModel));
      // Every value is an unmemoized provider, so two lookups of the same key produce two
      // different view model objects.
      return builder.build();
    }

    /**
     * Maps an integer id to a constructor call for one view model type. It reads the shared
     * services from AppComponent, and the handle from viewModelCImpl, at get time rather than at
     * construction.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final AppComponent appComponent;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponent = appComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // A shared binding such as editedPack or appDatabase gives the same singleton to every
        // ViewModel. stringsProvider and createEditorHelper are different: the first is a
        // singleton, the second builds a new holder per ViewModel.
        switch (id) {
          case 0: // com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel 
          // Editors of this shape (cases 0, 3, 5, 6, 8 and 9) take the shared pack state, a fresh
          // AppContext, the language-following StringsProvider and the handle, in that order. Case
          // 18 takes the same four in a different order, and case 19 leaves out StringsProvider.
          return (T) new AudioConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 1: // com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel 
          return (T) new AuthorColorEditorViewModel(appComponent.editedPack.get(), viewModelCImpl.activityContext);

          case 2: // com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel 
          // Gets no AppContext or StringsProvider. Instead it shares TempDirectoryProvider,
          // AppDatabase and AppStorageHelper, the last two being the same instances
          // SettingsViewModel receives.
          return (T) new AuthorEditorViewModel(appComponent.editedPack.get(), viewModelCImpl.activityContext, appComponent.tempDirectoryProvider.get(), appComponent.appDatabase.get(), appComponent.appStorageHelper.get());

          case 3: // com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel 
          return (T) new CharacterConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 4: // com.zentano.tlpacker.ui.pack_creation.editors.DbAuthorPickerViewModel 
          // Needs no pack state, only the shared database and the handle, so every picker instance
          // reads the same AppDatabase singleton.
          return (T) new DbAuthorPickerViewModel(appComponent.appDatabase.get(), viewModelCImpl.activityContext);

          case 5: // com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel 
          return (T) new FontConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 6: // com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel 
          return (T) new GuiConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 7: // com.zentano.tlpacker.ui.main.MainViewModel 
          // Gets the plain application context, not the localized one from contextProvider,
          // together with the shared archiver, temp directory, ads state, pack state and
          // background singletons.
          return (T) new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.packArchiver.get(), appComponent.tempDirectoryProvider.get(), appComponent.adsStateHandler.get(), appComponent.editedPack.get(), appComponent.backgroundProvider.get());

          case 8: // com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel 
          return (T) new MapConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 9: // com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel 
          return (T) new ModConfigEditorViewModel(appComponent.editedPack.get(), createEditorHelper(appComponent), appComponent.stringsProvider.get(), viewModelCImpl.activityContext);

          case 10: // com.zentano.tlpacker.ui.pack_creation.PackCreationViewModel 
          // Receives both the plain application context and StringsProvider, whose lookups go
          // through contextProvider's localized context rather than through that first argument.
          return (T) new PackCreationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.stringsProvider.get(), appComponent.editedPack.get(), appComponent.packArchiver.get(), appComponent.adsStateHandler.get(), appComponent.settingsProvider.get(), appComponent.backgroundProvider.get());

          case 11: // com.zentano.tlpacker.ui.settings.SettingsViewModel 
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.settingsProvider.get(), appComponent.appDatabase.get(), appComponent.appStorageHelper.get(), appComponent.backgroundProvider.get());

          case 12: // com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel 
          // Step view models 12, 14 and 16 take only the shared MapConfigStateFlow, so they hold
          // the same instance that every step and nearly every editor also receives.
          return (T) new Step1PredefinedTagsViewModel(appComponent.editedPack.get());

          case 13: // com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel 
          return (T) new Step1ViewModel(appComponent.editedPack.get(), appComponent.tempDirectoryProvider.get());

          case 14: // com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel 
          return (T) new Step2ViewModel(appComponent.editedPack.get());

          case 15: // com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesViewModel 
          // The only step view model given the handle; it gets the plain context directly and
          // localized text through StringsProvider, along with the shared temp directory and
          // settings.
          return (T) new Step3ModifiedFilesViewModel(appComponent.editedPack.get(), viewModelCImpl.activityContext, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.stringsProvider.get(), appComponent.tempDirectoryProvider.get(), appComponent.settingsProvider.get());

          case 16: // com.zentano.tlpacker.ui.pack_creation.steps.Step3ViewModel 
          return (T) new Step3ViewModel(appComponent.editedPack.get());

          case 17: // com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel 
          // Gets the plain application context and the pack state, but no handle.
          return (T) new Step4ViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.editedPack.get());

          case 18: // com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel 
          return (T) new TextureConfigEditorViewModel(appComponent.editedPack.get(), viewModelCImpl.activityContext, appComponent.stringsProvider.get(), createEditorHelper(appComponent));

          case 19: // com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel 
          return (T) new TranslationConfigEditorViewModel(appComponent.editedPack.get(), viewModelCImpl.activityContext, createEditorHelper(appComponent));

          // An id outside 0 to 19 throws an AssertionError carrying that id, for example
          // AssertionError(20); initialize uses exactly 0 to 19.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One per retained activity scope. ActivityCImpl instances come from it through
  // ActivityRetainedComponentBuilder, and ViewModelBuilderImpl instances through
  // ActivityCImpl.createModules, and all of them share this object and the AppComponent.
  public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent = this;

    /**
     * A raw Provider wrapped in DoubleCheck, so the lifecycle object is created at most once per
     * retained component and shared by every caller of getActivityComponent.
     */
    public Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponent, activityRetainedComponent, 0));
    }


    @Override
    public ActivityComponentBuilder componentBuilder() {
      // Returns a new builder on each call; every activity component it builds shares this
      // retained component.
      return new ActivityRetainedComponentBuilder(appComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityComponent() {
      // Despite the name, this returns the retained lifecycle object, not an activity component;
      // the cast matches what ActivityRetainedSwitchingProvider creates.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ignores the id. Each call makes a new lifecycle object, and only the DoubleCheck wrapper
        // in initialize limits it to one.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }

      public ActivityRetainedSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, int id) {
      }
    }
  }

  // Component for one activity: it keeps only the two parent references, and its inject methods
  // copy shared singletons into activity fields.
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponent appComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam, Activity activityParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponent = activityRetainedComponentParam;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory createModules() {
      // Contexts.getApplication derives the Application from the plain context. If it yields null,
      // requireNonNull throws a NullPointerException with this message before any view model
      // factory is built.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Sized for the twenty names that follow; each string must match a getViewModelMap key
      // exactly.
      ArrayList list = new ArrayList<>(20);
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.DbAuthorPickerViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.main.MainViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.PackCreationViewModel");
      list.add("com.zentano.tlpacker.ui.settings.SettingsViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step3ViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel");
      list.add("com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel");
      // With twenty entries, the last branch is the one taken and gives an unmodifiable HashSet;
      // the empty and singleton branches matter only for zero or one name. A duplicated name would
      // collapse into a single set entry.
      Set set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // A fresh builder on each call, tied to this activity's retained component; it still needs a
      // SavedStateHandle before build.
      ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(appComponent, activityRetainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelBuilder);
    }

    @Override
    public FragmentComponentBuilder fragmentBuilder() {
      // Each call returns a new builder bound to this activity component.
      return new FragmentBuilderImpl(appComponent, activityRetainedComponent, activityCImpl);
    }

    @Override
    public void injectPackCreationActivity(PackCreationActivity packCreationActivity) {
      // PackCreationActivity, SettingsActivity, BaseActivity and MainActivity all receive the same
      // SettingsProvider singleton.
      packCreationActivity.settingsProvider = appComponent.settingsProvider.get();
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      settingsActivity.settingsProvider = appComponent.settingsProvider.get();
      // The settings field receives the singleton AdsStateHandler bound as adsStateHandler.
      settingsActivity.settings = appComponent.adsStateHandler.get();
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      baseActivity.settingsProvider = appComponent.settingsProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      mainActivity.settingsProvider = appComponent.settingsProvider.get();
    }
  }

  // Fragment-level component that reuses its activity's view model setup. Only
  // injectSettingsFragment and injectStep2Fragment set fields; every other inject method here
  // leaves its fragment untouched.
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponent appComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent appComponentParam, ActivityRetainedComponent activityRetainedComponentParam,
        ActivityCImpl activityCImplParam, Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.activityCImpl = activityCImplParam;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory createModules() {
      // Delegates to the activity, so a fragment gets exactly the same allowed view model names,
      // but each call still builds a new factory and ViewModelBuilderImpl.
      return activityCImpl.createModules();
    }

    @Override
    public void injectAuthorEditorFragment(AuthorEditorFragment authorEditorFragment) {
    }

    @Override
    public void injectStep1Fragment(Step1Fragment step1Fragment) {
    }

    @Override
    public void injectStep3Fragment(Step3Fragment step3Fragment) {
    }

    @Override
    public void injectStep1PredefinedTagsFragment(
        Step1PredefinedTagsFragment step1PredefinedTagsFragment) {
    }

    @Override
    public void injectCharacterConfigEditorFragment(
        CharacterConfigEditorFragment characterConfigEditorFragment) {
    }

    @Override
    public void injectAudioConfigEditorFragment(
        AudioConfigEditorFragment audioConfigEditorFragment) {
    }

    @Override
    public void injectFontConfigEditorFragment(
        FontConfigEditorFragment fontConfigEditorFragment) {
    }

    @Override
    public void injectGuiConfigEditorFragment(GuiConfigEditorFragment guiConfigEditorFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      // The fragment gets the same AppStorageHelper instance used by SettingsViewModel and
      // AuthorEditorViewModel.
      settingsFragment.appStorageHelper = appComponent.appStorageHelper.get();
    }

    @Override
    public void injectTextureConfigEditorFragment(
        TextureConfigEditorFragment textureConfigEditorFragment) {
    }

    @Override
    public void injectModConfigEditorFragment(ModConfigEditorFragment modConfigEditorFragment) {
    }

    @Override
    public void injectStep2Fragment(Step2Fragment step2Fragment) {
      // tempDirectoryProvider receives the singleton TempDirectoryProvider.
      step2Fragment.tempDirectoryProvider = appComponent.tempDirectoryProvider.get();
    }

    @Override
    public void injectStep4Fragment(AuthorsFragment step4Fragment) {
    }

    @Override
    public void injectStep3ModifiedFilesFragment(
        Step3ModifiedFilesFragment step3ModifiedFilesFragment) {
    }

    @Override
    public void injectPackFragment(PackFragment packFragment) {
    }

    @Override
    public void injectMapConfigEditorFragment(MapConfigEditorFragment mapConfigEditorFragment) {
    }

    @Override
    public void injectTranslationConfigEditorFragment(
        TranslationConfigEditorFragment translationConfigEditorFragment) {
    }
  }

  // App-level counterpart of ViewModelSwitchingProvider: one class serves twelve bindings and
  // picks the constructor by id. It caches nothing by itself; initialize wraps every instance
  // except id 6 in DoubleCheck.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.zentano.tlpacker.logic.SettingsProvider 
        return (T) new SettingsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), false);

        case 1: // com.zentano.tlpacker.logic.AdsStateHandler 
        return (T) new AdsStateHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.settingsProvider.get());

        case 2: // AppStorageHelper 
        return (T) new AppStorageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 3: // TempDirectoryProvider 
        return (T) new TempDirectoryProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 4: // MapConfigStateFlow 
        // The only binding built with no arguments. Through DoubleCheck, every view model and
        // every AppContext from createEditorHelper share this one instance.
        return (T) new MapConfigStateFlow();

        case 5: // StringsProvider 
        // Resolving StringsProvider does not run case 6; a localized context is made only when
        // StringsProvider later calls get on the provider it holds.
        return (T) new StringsProvider(appComponent.contextProvider);

        case 6: // android.content.Context 
        {
          // Reading localizedContextProvider first means the first Context request also creates
          // the LocalizedContextProvider singleton (id 7) and, through it, settingsProvider.
          LocalizedContextProvider provider = appComponent.localizedContextProvider.get();
          // Reuse the cached localized context while the app language stays the same
          ThreadLocal cache = provider.cachedContext;
          // The cache is a ThreadLocal, so each thread keeps its own entry. The first request on a
          // new thread builds a context even when another thread already holds one for the same
          // language.
          Object cached = cache.get();
          // An empty slot is seeded with a fresh context tagged with the current language, and the
          // comparison below then normally matches and returns that same context.
          if (cached == null) {
            Context context = LocalizedContextFactory.INSTANCE.createLocalizedContext(provider.context);
            AppLanguage language = provider.settingsProvider.getAppLanguage();
            cached = new LocalizedContextProvider.CachedContext(context, language);
            cache.set(cached);
          }
          LocalizedContextProvider.CachedContext entry = (LocalizedContextProvider.CachedContext) cached;
          // The language is read again rather than reused from the seeding step, and is compared
          // by identity. Trace: the first call under language A stores (C1, A) and returns C1, and
          // a later call still under A returns C1. After the setting becomes B the check fails, so
          // C2 is built, (C2, B) replaces the entry, and C2 is returned.
          AppLanguage language = provider.settingsProvider.getAppLanguage();
          Context context;
          if (language == entry.language) {
            context = entry.context;
          } else {
            // Rebuilds from provider.context, the application context that
            // LocalizedContextProvider was built with, not from the cached context, so
            // localizations never stack on each other.
            context = LocalizedContextFactory.INSTANCE.createLocalizedContext(provider.context);
            provider.cachedContext.set(new LocalizedContextProvider.CachedContext(context, language));
          }
          // A null from createLocalizedContext fails here with a NullPointerException instead of
          // reaching StringsProvider.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          return (T) context;
        }

        case 7: // LocalizedContextProvider 
        return (T) new LocalizedContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.settingsProvider.get());

        case 8: // com.zentano.tlpacker.db.AppDatabase 
        // Builds the Room database named "AppDatabase" from the application context with no
        // further builder options; DoubleCheck keeps it to one instance.
        return (T) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),AppDatabase.class,"AppDatabase").build();

        case 9: // PackArchiver 
        // PackArchiver and ConfigFileStore both receive the singleton TempDirectoryProvider.
        return (T) new PackArchiver(appComponent.tempDirectoryProvider.get(), appComponent.configFileStore.get(), appComponent.settingsProvider.get());

        case 10: // ConfigFileStore 
        // Depends only on TempDirectoryProvider, so it can be resolved on its own or while
        // PackArchiver is being built, without a cycle.
        return (T) new ConfigFileStore(appComponent.tempDirectoryProvider.get());

        case 11: // BackgroundProvider 
        return (T) new BackgroundProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.settingsProvider.get());

        // Any id outside 0 to 11 throws an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Builds ActivityCImpl instances: activity() stores the activity, then build creates a component
  // that shares the given AppComponent and retained component.
  public static final class ActivityRetainedComponentBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityRetainedComponentBuilder(AppComponent appComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponent = activityRetainedComponentParam;
    }

    @Override
    public ActivityRetainedComponentBuilder activity(Activity activityParam) {
      // Returns this so that calls chain; calling it again replaces the stored activity.
      this.activity = activityParam;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Passes whatever activity was set last, or null if activity() was never called; the builder
      // can be reused, and each build returns a separate ActivityCImpl.
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  // Holds only the AppComponent reference; each serviceBuilder call creates a new one.
  public static final class ServiceBuilderImpl implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceBuilderImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }
  }

  // Collects a SavedStateHandle and produces one ViewModelCImpl per build; the handle given here
  // is the one passed into the handle-taking view models.
  public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle activityContext;

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelBuilderImpl(AppComponent appComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponent = activityRetainedComponentParam;
    }

    // Each view model gets its own handle, from which the editors read the index of their entry.
    @Override
    public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // Returns this for chaining; a later call overwrites the handle used by later builds.
      this.activityContext = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // If savedStateHandle was never called, null flows into the new component and on to view
      // model cases 0 to 6, 8, 9, 15, 18 and 19.
      return new ViewModelCImpl(appComponent, activityRetainedComponent, activityContext);
    }
  }

  // Builds FragmentCImpl instances for one activity component; the fragment is set through
  // fragment() before build.
  public static final class FragmentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentBuilderImpl(AppComponent appComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam, ActivityCImpl activityCImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponent = activityRetainedComponentParam;
      this.activityCImpl = activityCImplParam;
    }

    @Override
    public FragmentBuilderImpl fragment(Fragment fragmentParam) {
      this.fragment = fragmentParam;
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Passes the last fragment set, or null if none was set; FragmentCImpl keeps only the
      // AppComponent and activity component, not the fragment.
      return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragment);
    }
  }
}
