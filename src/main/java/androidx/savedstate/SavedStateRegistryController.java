/*
 * Pairs an owner with a new SavedStateRegistry and drives that registry's restore and save.
 * performRestore must run while the owner's lifecycle is still INITIALIZED, and only once per
 * registry. It adds a Recreator and an observer built from the registry, then marks the registry
 * restored. performSave nests all saved state under one bundle key: any unconsumed restored state,
 * plus each registered provider's current output.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.Objects;

import unnamed.IterableMap;
import unnamed.SavedStateOwner;

public final class SavedStateRegistryController {
    public final SavedStateOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Reads the raw state through a cast to LifecycleRegistry, so the owner's lifecycle must
        // be that class or the cast throws ClassCastException.
        if (((LifecycleRegistry) lifecycle).mState != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        SavedStateRegistry registry = savedStateRegistry;
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (bundle != null) {
            // A null outer bundle leaves restoredState as it was, and a bundle without the key
            // yields null here.
            registry.restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.restored = true;
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistry registry = savedStateRegistry;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        Bundle restoredState = registry.restoredState;
        // Restored entries go in first, so a provider registered under the same key overwrites its
        // old copy. Keys that no provider claimed are carried into the next save.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        IterableMap.EntryIterator iterator = registry.components.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public SavedStateRegistryController(SavedStateOwner owner) {
        this.owner = owner;
        savedStateRegistry = new SavedStateRegistry();
    }
}
