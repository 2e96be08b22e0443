/*
 * Inflates the pack creation layout and wraps its five required child views in one binding object,
 * throwing if any of them is absent. It is a three-argument function (inflater, parent, attach
 * flag) reached through a shared INSTANCE, so a binding delegate can call it without knowing the
 * layout. The views are looked up one after another, and the first one that is missing is named in
 * the error.
 */
package com.zentano.tlpacker.ui.pack_creation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zentano.tlpacker.R;

import unnamed.ActivityPackCreationBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ActivityPackCreationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no state, so one shared instance serves every caller; PackCreationActivity passes it
     * to its view binding delegate.
     */
    public static final ActivityPackCreationBindingInflater INSTANCE = new ActivityPackCreationBindingInflater();

    public ActivityPackCreationBindingInflater() {
        super(3, ActivityPackCreationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ActivityPackCreationBinding;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Inflates with attach set to false and adds the root by hand afterwards, so the returned
        // root is the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.activity_pack_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // lastId tracks the view being looked up. When a lookup returns null, the nesting stops
        // and lastId is the ID reported in the exception. For example, if steps_pager is absent,
        // lastId holds steps_pager's ID when control falls out of the nested checks.
        int lastId = R.id.background_image;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(root, R.id.background_image);
        if (backgroundImage != null) {
            lastId = R.id.items_container;
            LinearLayout itemsContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.items_container);
            if (itemsContainer != null) {
                lastId = R.id.steps_pager;
                ViewPager2 stepsPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.steps_pager);
                if (stepsPager != null) {
                    lastId = R.id.steps_tabs;
                    TabLayout stepsTabs = (TabLayout) ViewBindings.findChildViewById(root, R.id.steps_tabs);
                    if (stepsTabs != null) {
                        lastId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            // The root is cast to FrameLayout, so the layout's top-level element
                            // must be one.
                            return new ActivityPackCreationBinding((FrameLayout) root, backgroundImage, itemsContainer, stepsPager, stepsTabs, toolbar);
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
