/*
 * Runs the start screen: it inflates the main layout through a view-binding delegate, gets
 * MainViewModel lazily, and wires buttons, a document picker and two view model flows to it. In
 * onCreate the picker is registered and click listeners are set. The UI state and background flows
 * are then attached in the lifecycle scope, and only after that is init called with the launching
 * intent's data. PackStateObserver and BackgroundImageBinder turn those flow values into
 * navigation, toasts, button states and the background image.
 */
package com.zentano.tlpacker.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.pack_creation.ActivityFactoryProvider;
import com.zentano.tlpacker.ui.pack_creation.ActivityStoreProvider;
import com.zentano.tlpacker.ui.settings.SettingsActivity;

import unnamed.ActivityMainBinding;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ActivityViewBinding;
import unnamed.BaseActivity;
import unnamed.FlowLauncher;
import androidx.activity.EdgeToEdge;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.MainClickListener;
import unnamed.OpenDocumentContract;
import unnamed.PackUriCallback;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewBindingDelegate;
import androidx.lifecycle.ViewModelLazy;
import unnamed.ViewTextKt;

public final class MainActivity extends BaseActivity {
    /**
     * Property key handed to the binding delegate in getViews; its single entry describes the
     * views property.
     */
    public static final KProperty[] delegatedProperties = {
            new PropertyReference1Impl(MainActivity.class, "views", "getViews()Lcom/zentano/tlpacker/databinding/ActivityMainBinding;", 0)
    };
    public final ViewBindingDelegate viewBinding;
    public final Lazy viewModelLazy;
    public ActivityResultLauncher<String> packPicker;

    public MainActivity() {
        ActivityMainBindingInflater inflater = ActivityMainBindingInflater.INSTANCE;
        this.viewBinding = new ActivityViewBinding<>(inflater);
        // ViewModelLazy fetches or creates the MainViewModel from this activity's store and
        // factory on the first getValue. Because of that, one instance is reused across
        // configuration changes.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    }

    public final ActivityMainBinding getViews() {
        return (ActivityMainBinding) viewBinding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViews().rootView);
        setSupportActionBar(getViews().toolbar);
        EdgeToEdge.enable(this);

        // Registration has to happen before the activity is started, which is why it sits in
        // onCreate. The picker offers both ZIP and generic binary MIME types, and the picked URI
        // goes to PackUriCallback with the view model.
        packPicker = registerForActivityResult(
                new OpenDocumentContract(
                        new String[] { "application/zip", "application/octet-stream" }
                ),
                new PackUriCallback(getViewModel())
        );
        // The listener index selects the action: 0 new pack, 1 existing pack, 2-4 contact links
        getViews().packNew.setOnClickListener(new MainClickListener(this, 0));
        getViews().packExisting.setOnClickListener(new MainClickListener(this, 1));
        getViews().discord.setOnClickListener(new MainClickListener(this, 2));
        // Only the three contact icons get this extra click feedback; the two pack buttons do not.
        ViewTextKt.enableClickFeedback(getViews().discord);
        getViews().gmail.setOnClickListener(new MainClickListener(this, 3));
        ViewTextKt.enableClickFeedback(getViews().gmail);
        getViews().vk.setOnClickListener(new MainClickListener(this, 4));
        ViewTextKt.enableClickFeedback(getViews().vk);

        // Both flows run in the lifecycle scope, so their collection ends when the activity is
        // destroyed.
        FlowLauncher.launchAll(
                LifecycleOwnerKt.getLifecycleScope(this),
                new Flow[] {
                        FlowKt.onEach(
                                getViewModel().uiStateFlow,
                                new PackStateObserver(this)
                        ),
                        FlowKt.onEach(
                                getViewModel().background,
                                new BackgroundImageBinder(getViews().backgroundImage)
                        )
                }
        );

        // getData is null when the activity was started without a URI, and init receives that null
        // unchanged.
        getViewModel().init(getIntent().getData());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item opens a screen, yet true is returned for every item, which marks
        // all of them as handled.
        if (item.getItemId() == R.id.open_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return true;
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }
}
