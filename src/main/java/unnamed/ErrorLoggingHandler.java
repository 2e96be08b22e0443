/*
 * Coroutine whose job failures are passed to the coroutine exception handling of its parent
 * context.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorLoggingHandler extends CoroutineBase<Unit> {

    @Override
    public boolean handleJobException(Throwable error) {
        // Returning true tells the job machinery the exception was handled here.
        CoroutineExceptionHandlerKt.handleCoroutineException(parentContext, error);
        return true;
    }

    public ErrorLoggingHandler(JobContext parentJob, boolean shouldLog) {
        super(parentJob, true, shouldLog);
    }

}
