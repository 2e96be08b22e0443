/*
 * Hosts a four-step pack creation screen with a toolbar, a tab strip tied to a swipeable pager of
 * step fragments, a background image and an optional ad banner. onCreate wires up the layout,
 * registers export launchers, and subscribes to the view model's streams. Each stream is routed to
 * a handler that updates the title, the banner, the progress and saving dialogs, the error
 * dialogs, the completion toast or the background. The options menu starts an export by trying
 * each registered launcher in turn. The two dialogs are dismissed when the activity is destroyed.
 */
package com.zentano.tlpacker.ui.pack_creation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.zentano.tlpacker.ui.main.BackgroundImageBinder;
import com.zentano.tlpacker.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.ActivityPackCreationBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.EdgeToEdge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.AdapterCreator;
import unnamed.AdsClientSingletons;
import unnamed.AdsFlag;
import unnamed.AdsFlags;
import unnamed.AdsLogger;
import unnamed.AuthorsFragment;
import unnamed.BackPressCallback;
import unnamed.BannerLayoutListener;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.Flow;
import unnamed.FlowLauncher;
import unnamed.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.LazyDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import unnamed.MobileAdsInitializer;
import unnamed.MobileAdsSettingManager;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import unnamed.ObjectWrapper;
import unnamed.OctetStreamContract;
import unnamed.PackCreationBackCallback;
import unnamed.PackCreationCallback;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import unnamed.Step1Fragment;
import unnamed.Step2Fragment;
import unnamed.Step3Fragment;
import androidx.appcompat.app.ActionBar;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.ActivityViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;

public final class PackCreationActivity extends BaseActivity {
    /**
     * Property metadata passed to the binding delegate on each lookup; index 0 describes the views
     * property.
     */
    public static final KProperty[] viewBindingProperties =
            new KProperty[] {new MutablePropertyReference1Impl(PackCreationActivity.class, "views",
                    "getViews()Lcom/zentano/tlpacker/databinding/ActivityPackCreationBinding;", 0)};
    public static final Companion companion = new Companion(null);

    /**
     * Produces the binding through the shared ActivityPackCreationBindingInflater; getViews reads
     * it through this delegate.
     */
    public final ReadOnlyProperty viewBindingDelegate =
            new ActivityViewBinding<>(ActivityPackCreationBindingInflater.INSTANCE);
    /**
     * Resolves PackCreationViewModel from this activity's store with its default factory; nothing
     * is created until getViewModel is first called.
     */
    public final Lazy viewModelDelegate =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PackCreationViewModel.class), new ActivityStoreProvider(this),
                    new ActivityFactoryProvider(this));
    /**
     * Shown and hidden by LoadingIndicatorSync as the adEvents stream emits; ProgressDialogFactory
     * builds its content.
     */
    public final LazyDialog progressDialog =
            new LazyDialog(new ProgressDialogFactory());
    public final LazyDialog savingDialog =
            new LazyDialog(new SavingDialogFactory());
    public long requestId = -1L;
    /**
     * The banner currently inside itemsContainer, or null. AdBannerSync creates a banner only
     * while this is null, and clears it when it removes the banner.
     */
    public View adView;

    /**
     * One launcher per supported document contract, in the order they are tried on export.
     */
    public List<? extends ActivityResultLauncher<String>> packExportLaunchers;

    public final ActivityPackCreationBinding getViews() {
        return (ActivityPackCreationBinding) viewBindingDelegate.getValue(this, viewBindingProperties[0]);
    }

    public final PackCreationViewModel getViewModel() {
        return (PackCreationViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViews().root);

        // Making the toolbar the action bar puts the menu from onCreateOptionsMenu and the up
        // arrow on it; presses of the up arrow arrive as android.R.id.home.
        setSupportActionBar(getViews().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        EdgeToEdge.enable(this);

        // Two contracts, a binary type first and a wildcard second, so export can fall back when
        // nothing handles the first type.
        Iterable<OctetStreamContract> supportedContracts =
                CollectionsKt.listOf(new OctetStreamContract[] {
                        new OctetStreamContract("application/octet-stream"),
                        new OctetStreamContract("*/*") // fallback
                });
        // collectionSizeOrDefault uses the list's size (2) as the initial capacity; 10 applies
        // only to iterables of unknown size.
        ArrayList launchers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedContracts, 10));
        for (OctetStreamContract contract : supportedContracts) {
            // Launchers have to be registered while the activity is being created, before it
            // starts, which is why this happens in onCreate. Both launchers share the callback
            // kind selected by 0.
            launchers.add(registerForActivityResult(contract, new PackCreationCallback(this, 0)));
        }
        packExportLaunchers = launchers;

        // The pager shows the four step pages from StepsPagerAdapter.
        getViews().stepsPager.setAdapter(new StepsPagerAdapter(this));

        // attach the tabs to the pager
        TabLayout stepsTabs = getViews().stepsTabs;
        ViewPager2 stepsPager = getViews().stepsPager;
        TabLayoutMediator mediator = new TabLayoutMediator(stepsTabs, stepsPager,
                new PackCreationCallback(this, 1));
        // Attaching twice, or attaching before the pager has an adapter, is rejected.
        // attach() does all of this in one call:
        // Page swipes move the tab indicator.
        // Tab taps scroll the pager; true requests a smooth scroll.
        // Guards against registering the same listener twice.
        // Tabs are rebuilt whenever the adapter's data changes.
        // Builds one tab per page now; PackCreationCallback with id 1 configures each tab.
        mediator.attach();
        // Puts the tab indicator on the pager's current page with no offset and updates the
        // selected tab, so a restored page position shows in the tabs right away.
        stepsTabs.setScrollPosition(stepsPager.getCurrentItem(), 0.0F, true, true);

        // Runs on each adReady emission and adds or removes the banner to match. The emitted value
        // is ignored; the current adReady value is read instead.
        @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.PackCreationActivity$onCreate$4", f = "PackCreationActivity.kt", l = {}, m = "invokeSuspend")
        final class AdBannerSync extends SuspendLambda implements Function2<Object, Object, Object> {
            AdBannerSync(Continuation<? super AdBannerSync> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new AdBannerSync((Continuation) completion);
            }

            @Override
            public Object invoke(Object value, Object completion) {
                return ((AdBannerSync) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                PackCreationActivity activity = PackCreationActivity.this;

                // When ads are not ready, any existing banner is taken out of the container and
                // forgotten, so a later ready value builds a fresh one.
                if (!activity.getViewModel().adReady.getValue().booleanValue()) {
                    View currentAd = activity.adView;
                    if (currentAd != null) {
                        activity.getViews().itemsContainer.removeView(currentAd);
                        activity.adView = null;
                    }
                } else if (activity.adView == null) {
                    Context applicationContext = activity.getApplicationContext();
                    // initialize the Mobile Ads SDK once
                    MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
                    // initializing is set under the lock, so a later call skips this block; the
                    // SDK setup runs at most once for this manager.
                    synchronized (settingManager.lock) {
                        if (!settingManager.initializing && !settingManager.initialized) {
                            settingManager.initializing = true;
                            if (applicationContext == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            }
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                if (MobileAdsInitializer.instance == null) {
                                    MobileAdsInitializer.instance = new MobileAdsInitializer();
                                }
                                MobileAdsInitializer.instance.initialize(applicationContext, null);
                                settingManager.createClient(applicationContext);
                                settingManager.client.setAdapterCreator(new AdapterCreator());
                                settingManager.client.initialize();
                                settingManager.client.attachWrapper(null, new ObjectWrapper<>(null));
                                AdsFlags.initialize(applicationContext);
                                AdsFlag<Boolean> initializationFlag = AdsFlags.initializationFlag;
                                // If the initialization flag is off and the version string does
                                // not end in 0, setup is logged as unavailable and a status object
                                // is stored in its place.
                                if (!AdsClientSingletons.instance.flagValues.get(initializationFlag).booleanValue()
                                        && !settingManager.getVersionString().endsWith("0")) {
                                    AdsLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                    settingManager.initializationStatus = new MobileAdsInitializer(settingManager);
                                }
                            } catch (RemoteException remoteException) {
                                AdsLogger.error(
                                        "MobileAdsSettingManager initialization failed",
                                        remoteException);
                            }
                        }
                    }

                    View itemsContainer = activity.getViews().itemsContainer;

                    // The banner size depends on the container width, which is only valid after a
                    // layout pass; before that, BannerLayoutListener is registered to react to
                    // layout changes.
                    if (ViewCompat.isLaidOut(itemsContainer) && !itemsContainer.isLayoutRequested()) {
                        BaseAdView newAdView = new AdView(activity);
                        activity.getViews().itemsContainer.addView(newAdView);

                        newAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                        // Converts pixels to dp by dividing by the pixel size of 1 dp; for
                        // example, a 1080-pixel container at density 3.0 gives 360 dp.
                        float containerWidth = activity.getViews().itemsContainer.getWidth();
                        Intrinsics.checkNotNullParameter(activity, "context");
                        float deviceWidth =
                                containerWidth / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, activity.getResources().getDisplayMetrics());
                        // Math.round would turn NaN into 0, so a NaN width is rejected explicitly
                        // instead.
                        if (Float.isNaN(deviceWidth)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }

                        // Anchored adaptive sizing chooses a banner height for this width in the
                        // current orientation.
                        newAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, Math.round(deviceWidth)));

                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        newAdView.loadAd(new AdRequest(requestBuilder));
                        // Recorded so later emissions neither add a second banner nor lose track
                        // of this one.
                        activity.adView = newAdView;
                    } else {
                        itemsContainer.addOnLayoutChangeListener(new BannerLayoutListener(activity));
                    }
                }

                return Unit.INSTANCE;
            }
        }

        // Shows a long toast each time exportDone emits; the emitted value itself is not read.
        @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.PackCreationActivity$onCreate$8", f = "PackCreationActivity.kt", l = {}, m = "invokeSuspend")
        final class ExportDoneNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
            ExportDoneNotifier(Continuation<? super ExportDoneNotifier> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExportDoneNotifier((Continuation) completion);
            }

            @Override
            public Object invoke(Object value, Object completion) {
                return ((ExportDoneNotifier) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                PackCreationActivity activity = PackCreationActivity.this;
                Objects.requireNonNull(activity);
                Toast.makeText(activity, com.zentano.tlpacker.R.string.all_done, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }

        // Each stream is paired with the handler that applies its values, and the pairs are handed
        // together to FlowLauncher in the lifecycle scope, whose coroutines are cancelled when the
        // activity is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        FlowLauncher.launchAll(lifecycleScope, new Flow[] {
                FlowKt.onEach(getViewModel().packName,
                        new TitleChangedHandler(this)),
                FlowKt.onEach(getViewModel().adReady,
                        new AdBannerSync(null)),
                FlowKt.onEach(getViewModel().adEvents,
                        new LoadingIndicatorSync(this, null)),
                FlowKt.onEach(getViewModel().errors,
                        new ErrorMessageHandler(this)),
                FlowKt.onEach(getViewModel().exporting,
                        new SavingIndicatorSync(this, null)),
                FlowKt.onEach(getViewModel().exportDone,
                        new ExportDoneNotifier(null)),
                FlowKt.onEach(getViewModel().background,
                        new BackgroundImageBinder(getViews().backgroundImage))});

        // register the back press callback
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // This callback decides what back does here; the up button forwards to the same
        // dispatcher, so both paths go through it.
        BackPressCallback callback = new PackCreationBackCallback(this);
        dispatcher.addCallback(callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(com.zentano.tlpacker.R.menu.pack_creator_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        switch (item.getItemId()) {
            case com.zentano.tlpacker.R.id.export:
                // An empty pack name falls back to pack, so the suggested file is pack.tl rather
                // than .tl; a name such as Robots becomes Robots.tl.
                String name = getViewModel().packName.getValue();
                int length = name.length();
                String outputFileName =
                        (length == 0) ? "pack" : name;
                Exception failure = null;

                // try each launcher until one finds a file picker
                for (ActivityResultLauncher<String> launcher : packExportLaunchers) {
                    try {
                        launcher.launch(Intrinsics.stringPlus(outputFileName, ".tl"), null);
                    } catch (ActivityNotFoundException exception) {
                        failure = exception;
                        continue;
                    }

                    failure = null;
                    break;
                }

                // Reached only when no launcher could start a picker; the exception's message is
                // placed in the dialog text.
                if (failure != null) {
                    String message = getString(com.zentano.tlpacker.R.string.unable_to_launch_file_picker, failure.getMessage());

                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unabl\u2026icker, exception.message)");

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
                    builder.setTitle(com.zentano.tlpacker.R.string.error);
                    builder.setMessage(message);
                    builder.show();
                }

                return true;

            case com.zentano.tlpacker.R.id.open_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                return true;

            case android.R.id.home:
                // Up is routed through the back dispatcher so it behaves like a back press,
                // including the registered callback.
                getOnBackPressedDispatcher().onBackPressed();
                return true;

            default:
                // Unhandled items still report true, so they are consumed here instead of being
                // passed to the superclass.
                return true;
        }
    }

    /**
     * Builds the progress dialog with the preparing-an-ad text. show() is called while building,
     * so the dialog is already visible when it is returned.
     */
    private final class ProgressDialogFactory extends Lambda implements Function0 {
        ProgressDialogFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = PackCreationActivity.this;
            int valueId = com.zentano.tlpacker.R.string.preparing_an_ad;

            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(valueId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");

            int theme = com.zentano.tlpacker.R.style.ThemeOverlay_TL_MaterialAlertDialog_NoMinimumWidth;

            AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(context, theme);

            dialogBuilder.setView(com.zentano.tlpacker.R.layout.indeterminate_progress_dialog);
            // Not cancelable, so the user cannot dismiss it; only code hides it.
            dialogBuilder.setCancelable(false);

            AlertDialog dialog = dialogBuilder.show();
            // Looked up after show(), because the dialog's content view is created when the dialog
            // is shown.
            View progressView = dialog.findViewById(com.zentano.tlpacker.R.id.progress_root);
            Intrinsics.checkNotNull(progressView);

            LinearLayout progressRoot = (LinearLayout) progressView;
            // The text view is required; a layout without it fails with the same missing-view
            // message the binding inflater uses.
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(progressView, com.zentano.tlpacker.R.id.text);
            if (textView == null) {
                String resourceName = progressView.getResources().getResourceName(com.zentano.tlpacker.R.id.text);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            textView.setText(string);
            return dialog;
        }
    }

    /**
     * Built the same way as ProgressDialogFactory but with the saving text; this one backs
     * savingDialog.
     */
    private final class SavingDialogFactory extends Lambda implements Function0 {
        SavingDialogFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = PackCreationActivity.this;
            int valueId = com.zentano.tlpacker.R.string.saving_pack;

            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(valueId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");

            int theme = com.zentano.tlpacker.R.style.ThemeOverlay_TL_MaterialAlertDialog_NoMinimumWidth;

            AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(context, theme);

            dialogBuilder.setView(com.zentano.tlpacker.R.layout.indeterminate_progress_dialog);
            dialogBuilder.setCancelable(false);

            AlertDialog dialog = dialogBuilder.show();
            View progressView = dialog.findViewById(com.zentano.tlpacker.R.id.progress_root);
            Intrinsics.checkNotNull(progressView);

            LinearLayout progressRoot = (LinearLayout) progressView;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(progressView, com.zentano.tlpacker.R.id.text);
            if (textView == null) {
                String resourceName = progressView.getResources().getResourceName(com.zentano.tlpacker.R.id.text);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            textView.setText(string);
            return dialog;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so they do not stay attached after the activity is gone.
        progressDialog.dismiss();
        savingDialog.dismiss();
    }

    public static final class StepsPagerAdapter extends FragmentStateAdapter {
        public StepsPagerAdapter(BaseActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            // Must match the cases in createFragment, since positions 3 and above all give
            // AuthorsFragment; the tab count follows this number.
            return 4;
        }

        /** The steps in order: info, previews, files, authors. */
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new Step1Fragment();
                case 1:
                    return new Step2Fragment();
                case 2:
                    return new Step3Fragment();
                default:
                    return new AuthorsFragment();
            }
        }
    }

    /**
     * Empty; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
