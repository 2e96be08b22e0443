/*
 * Function reference used as the delete callback for author rows: given an index, it sets
 * Step4ViewModel's stepState to that index, which AuthorsFragment observes to show the delete
 * confirmation dialog.
 */
package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAuthorReference
extends FunctionReferenceImpl
implements Function1<Integer, Unit> {
    public DeleteAuthorReference(Object viewModel) {
        super(1, viewModel, Step4ViewModel.class, "deleteAuthor", "deleteAuthor(I)V", 0);
    }

    public final void invoke(int index) {
        ((Step4ViewModel) this.receiver).stepState.setValue(index);
    }

    @Override
    public Unit invoke(Integer index) {
        this.invoke(index.intValue());
        return Unit.INSTANCE;
    }
}
