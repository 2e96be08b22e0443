/*
 * Inflates the main screen's layout and wraps its views in an ActivityMainBinding. It acts as a
 * Kotlin three-argument function reference to ActivityMainBinding.inflate. MainActivity passes the
 * shared INSTANCE to ActivityViewBinding, which calls invoke with an inflater, an optional parent
 * and an attach flag.
 */
package com.zentano.tlpacker.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zentano.tlpacker.R;

import unnamed.ActivityMainBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ActivityMainBindingInflater INSTANCE = new ActivityMainBindingInflater();

    public ActivityMainBindingInflater() {
        // Arity 3, the owner class, the target name and its JVM signature describe the referenced
        // function to Kotlin reflection and reference equality.
        super(3, ActivityMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ActivityMainBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Because the flag is unboxed here, a null third argument throws a NullPointerException.
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with false still lets a non-null parent supply layout params, and the view is
        // added only when asked. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.background_image;
        // Views are looked up in a fixed order and the first missing one ends the chain. The error
        // therefore names only that view, even if later ones are missing too.
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(root, R.id.background_image);
        if (backgroundImage != null) {
            id = R.id.discord;
            ImageView discord = (ImageView) ViewBindings.findChildViewById(root, R.id.discord);
            if (discord != null) {
                id = R.id.gmail;
                ImageView gmail = (ImageView) ViewBindings.findChildViewById(root, R.id.gmail);
                if (gmail != null) {
                    id = R.id.pack_existing;
                    Button packExisting = (Button) ViewBindings.findChildViewById(root, R.id.pack_existing);
                    if (packExisting != null) {
                        id = R.id.pack_new;
                        Button packNew = (Button) ViewBindings.findChildViewById(root, R.id.pack_new);
                        if (packNew != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.vk;
                                ImageView vk = (ImageView) ViewBindings.findChildViewById(root, R.id.vk);
                                if (vk != null) {
                                    // The layout root must be a FrameLayout; any other root type
                                    // fails this cast.
                                    return new ActivityMainBinding((FrameLayout) root, backgroundImage, discord, gmail,
                                            packExisting, packNew, toolbar, vk);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so a missing discord icon is
        // reported as "Missing required view with ID: com.zentano.tlpacker:id/discord".
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
