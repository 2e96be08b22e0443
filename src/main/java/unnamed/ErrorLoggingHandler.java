package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorLoggingHandler extends AbstractCoroutine<Unit> {

    @Override
    public boolean handleJobException(Throwable error) {
        // Passes the error to the parent context's handler and reports it as handled.
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), error);
        return true;
    }

    public ErrorLoggingHandler(CoroutineContext parentJob, boolean shouldLog) {
        super(parentJob, true, shouldLog);
    }

}
