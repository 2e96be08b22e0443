package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteAuthorReference
extends FunctionReferenceImpl
implements Function1 {
    public DeleteAuthorReference(Object Step4ViewModel2) {
        super(1, Step4ViewModel2, Step4ViewModel.class, "deleteAuthor", "deleteAuthor(I)V", 0);
    }

    /**
     * The row index is stored in stepState. No author is removed here, and the index is not
     * range-checked.
     */
    public final void invoke(int p0) {
        ((Step4ViewModel) this.receiver).stepState.setValue(p0);
    }

    @Override
    public Object invoke(Object n2) {
        this.invoke(((Integer) n2).intValue());
        return Unit.INSTANCE;
    }
}
