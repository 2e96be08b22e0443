package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Reacts to each index emitted on stepEventsFlow by opening the author editor for that index.
 */
public final class AuthorEditorChangedHandler
extends AdaptedFunctionReference
implements Function2 {
    public AuthorEditorChangedHandler(Object authorsFragment) {
        super(2, authorsFragment, AuthorsFragment.class, "onShowAuthorEditorChanged", "onShowAuthorEditorChanged(I)V", 4);
    }

    public final Object invoke(int n2, Continuation<? super Unit> continuation) {
        Fragment lVar = (AuthorsFragment) this.receiver;
        AuthorsFragment.Companion companion = AuthorsFragment.Companion;
        FragmentManager manager = lVar.getParentFragmentManager();
        String tag = AuthorsFragment.fragmentTag;
        // Drop an editor that is still shown before opening a new one
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        AuthorEditorFragment authorEditorFragment = new AuthorEditorFragment();
        final Bundle b3 = new Bundle();
        // The author index is passed to the editor under the "author_index" argument key.
        b3.putInt("author_index", n2);
        authorEditorFragment.setArguments(b3);
        // The editor is shown under fragmentTag, which is the same key used in the lookup above.
        // That lets the next request find and drop it.
        authorEditorFragment.show(lVar.getParentFragmentManager(), tag);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object n2, Object continuation) {
        return this.invoke(((Integer) n2).intValue(), (Continuation<? super Unit>) continuation);
    }
}
