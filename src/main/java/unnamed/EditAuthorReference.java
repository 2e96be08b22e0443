package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditAuthorReference
extends FunctionReferenceImpl
implements Function1<Integer, Unit> {
    public EditAuthorReference(Object Step4ViewModel2) {
        super(1, Step4ViewModel2, Step4ViewModel.class, "editAuthor", "editAuthor(I)V", 0);
    }

    /**
     * The clicked row index is posted to stepEvents. Nothing is edited here, and the index is not
     * range-checked.
     */
    public final void invoke(int p0) {
        ((Step4ViewModel) this.receiver).stepEvents.tryEmit(p0);
    }

    @Override
    public Unit invoke(Integer n2) {
        this.invoke(n2.intValue());
        return Unit.INSTANCE;
    }
}
