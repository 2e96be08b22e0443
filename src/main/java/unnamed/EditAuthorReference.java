/*
 * Function reference used as the edit callback for author rows: it offers the index to
 * Step4ViewModel's stepEvents with tryEmit, which AuthorsFragment collects to open the author
 * editor for that index.
 */
package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditAuthorReference
extends FunctionReferenceImpl
implements Function1<Integer, Unit> {
    public EditAuthorReference(Object viewModel) {
        super(1, viewModel, Step4ViewModel.class, "editAuthor", "editAuthor(I)V", 0);
    }

    public final void invoke(int index) {
        ((Step4ViewModel) this.receiver).stepEvents.tryEmit(index);
    }

    @Override
    public Unit invoke(Integer index) {
        this.invoke(index.intValue());
        return Unit.INSTANCE;
    }
}
