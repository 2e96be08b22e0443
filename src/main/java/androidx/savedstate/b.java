package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.Objects;

import unnamed.IterableMap;
import unnamed.SavedStateOwner;

/**
 * Restores and saves the owner's state under one bundle key.
 */
public final class b {
    public final SavedStateOwner a;
    public final a b;

    /**
     * Must run while the owner's lifecycle is still INITIALIZED. It can run only once, because the
     * restored flag set at the end makes a second call throw.
     */
    public void a(Bundle bundle) {
        Lifecycle lifecycle = a.getLifecycle();
        if (((LifecycleRegistry) lifecycle).c_3 != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        a registry = b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle leaves the restored state unset, but the registry is still marked
        // restored.
        if (bundle != null) {
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    /**
     * Copies the restored state first, so a registered provider overwrites a restored entry with
     * the same key. Restored entries that no provider claims are carried over.
     */
    public void b(Bundle bundle) {
        a registry = b;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        IterableMap.EntryIterator iterator = registry.a.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a.b) entry.getValue()).a());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public b(SavedStateOwner owner) {
        a = owner;
        b = new a();
    }
}
