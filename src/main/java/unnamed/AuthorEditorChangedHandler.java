/*
 * Reacts to each author index emitted on the step events flow by opening the author editor for
 * that index. It first removes any fragment already registered under the shared editor tag in the
 * parent fragment manager. It then shows a new editor whose arguments carry the index under
 * "author_index". The boxed invoke unwraps the Integer and forwards to the int version, which
 * never uses the continuation.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AuthorEditorChangedHandler
extends AdaptedFunctionReference
implements Function2<Integer, Continuation<? super Unit>, Object> {
    public AuthorEditorChangedHandler(Object authorsFragment) {
        // The fragment passed here becomes the receiver, and invoke casts it back to
        // AuthorsFragment on every call.
        super(2, authorsFragment, AuthorsFragment.class, "onShowAuthorEditorChanged", "onShowAuthorEditorChanged(I)V", 4);
    }

    public final Object invoke(int authorIndex, Continuation<? super Unit> continuation) {
        AuthorsFragment authorsFragment = (AuthorsFragment) this.receiver;
        FragmentManager manager = authorsFragment.getParentFragmentManager();
        // The same tag is used for the lookup and for show, so an editor opened by an earlier
        // event is the one found here.
        String tag = AuthorsFragment.fragmentTag;
        // Drop an editor that is still shown before opening a new one
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentManager manager1 = authorsFragment.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = manager1.beginTransaction();
            fragmentTransaction.remove(fragment);
            // commit only schedules the removal, and show queues its own transaction on the same
            // manager after it, so the old editor is removed before the new one is added.
            fragmentTransaction.commit();
        }
        AuthorEditorFragment authorEditorFragment = new AuthorEditorFragment();
        final Bundle arguments = new Bundle();
        // Passing the index through arguments lets it survive the editor fragment being recreated
        // by the system.
        arguments.putInt("author_index", authorIndex);
        authorEditorFragment.setArguments(arguments);
        authorEditorFragment.show(authorsFragment.getParentFragmentManager(), tag);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Integer authorIndex, Continuation<? super Unit> continuation) {
        return this.invoke(authorIndex.intValue(), continuation);
    }
}
