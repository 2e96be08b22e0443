/*
 * Lazily creates a view binding for a fragment's current view and caches it until that view's
 * lifecycle reaches ON_DESTROY. Reading the delegated property calls getValue. getValue builds the
 * binding with viewBinder on first access after a view exists, and throws if the fragment has no
 * view. Clearing on destroy means a recreated view gets a fresh binding instead of one that still
 * points at the old views.
 */
package com.zentano.tlpacker.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwner;
import kotlin.properties.ReadOnlyProperty;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewBinding<VB extends ViewBinding> implements ReadOnlyProperty<Fragment, VB> {

    public VB binding;
	public final Fragment fragment;
	public final Function1<View, VB> viewBinder;

	public FragmentViewBinding(Fragment fragment,
			Function1<? super View, ? extends VB> viewBinder) {
		this.fragment = fragment;
		this.viewBinder = (Function1<View, VB>) viewBinder;
	}

	/**
	 * Returns null only when nothing is cached and the fragment has no view. Each new binding
	 * registers one observer, which removes itself on destroy, so observers do not pile up across
	 * view recreations.
	 */
	public final VB ensureBinding() {
		VB binding = this.binding;
		if (binding != null) {
			return binding;
		}

		View view = fragment.getView();
		if (view == null) return null;

		this.binding = viewBinder.invoke(view);

		// Drop the cached binding once the fragment's view is destroyed
		fragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {

					@Override
					public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
						Intrinsics.checkNotNullParameter(source, "source");
						Intrinsics.checkNotNullParameter(event, "event");

						if (event == Lifecycle.Event.ON_DESTROY) {
							LifecycleRegistry lifecycle = (LifecycleRegistry) source.getLifecycle();
							lifecycle.removeObserver(this);
							// Clearing after unregistering lets the next getValue bind the next
							// view.
							FragmentViewBinding.this.binding = null;
						}
					}

				});

		return this.binding;
	}

	@Override
	public VB getValue(Fragment thisRef, KProperty<?> property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		// A null from ensureBinding means there is no view yet, which is reported as the exception
		// below.
		VB binding = ensureBinding();
		if (binding != null) return binding;
		throw new IllegalStateException(
				"Fragment " + this.fragment
						+ " did not return a View from onCreateView() "
						+ "or this was called before onCreateView().");
	}
}
