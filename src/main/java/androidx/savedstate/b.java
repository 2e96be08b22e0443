package androidx.savedstate;

import android.os.Bundle;

/**
 * Restores and saves the owner's state under one bundle key.
 */
public final class b {
    public final SavedStateRegistryOwner a;
    public final SavedStateRegistryController b;

    /**
     * Must run while the owner's lifecycle is still INITIALIZED. It can run only once, because the
     * restored flag set at the end makes a second call throw.
     */
    public void a(Bundle bundle) {
        b.performRestore(bundle);
    }

    /**
     * Copies the restored state first, so a registered provider overwrites a restored entry with
     * the same key. Restored entries that no provider claims are carried over.
     */
    public void b(Bundle bundle) {
        b.performSave(bundle);
    }

    public b(SavedStateRegistryOwner owner) {
        a = owner;
        b = SavedStateRegistryController.create(owner);
    }
}
