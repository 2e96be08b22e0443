/*
 * Runs tasks on Android's main thread through a Handler bound to the main Looper. The type given
 * to the constructor picks both the Handler class and the branch taken in execute. Types 0, 2 and
 * any other value except 1 always post the task to the main queue. Type 1 runs the task at once
 * when the caller is already on the main thread, and posts it otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    /**
     * Selects the execute branch: 1 runs inline when on the main thread, and every other value
     * posts the task.
     */
    public final int type;
    public final Handler handler;

    public MainThreadExecutor(int type) {
        this.type = type;
        // Type 3 gets a LooperHandler and every other type gets a MainHandler; both are bound to
        // the main Looper.
        if (type != 3) {
            handler = new MainHandler(Looper.getMainLooper());
            return;
        }
        handler = new LooperHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (type) {
            case 0:
                {
                    handler.post(runnable);
                    return;
                }
            case 1:
                // On the main thread the task runs directly; a crash may be reported before it is rethrown.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        AdUtilities utilities = AdsServices.INSTANCE.utilities;
                        Context context = AdsServices.INSTANCE.sdkState.context;
                        // Without an SDK context no crash is recorded, but the failure is still
                        // rethrown below.
                        if (context != null) {
                            boolean reportingEnabled;
                            try {
                                reportingEnabled = (Boolean) AdsFlags.MAIN_THREAD_CRASH_REPORTING.get();
                            } catch (IllegalStateException stateException) {
                                // If the flag cannot be read, reporting counts as disabled, so the
                                // crash is only rethrown.
                                reportingEnabled = false;
                            }
                            if (reportingEnabled) {
                                CrashReports.record(context, e);
                            }
                        }
                        // The original throwable always reaches the caller, whether or not it was
                        // recorded.
                        throw e;
                    }
                } else {
                    // Off the main thread the task only runs later, so execute returns before it
                    // has finished.
                    handler.post(runnable);
                }
                return;
            case 2:
                {
                    handler.post(runnable);
                    return;
                }
            default:
                {
                    handler.post(runnable);
                    return;
                }
        }
    }

    /**
     * Whatever the type, the supplied handler is stored unchanged.
     */
    public MainThreadExecutor(Handler handler, int type) {
        this.type = type;
        if (type != 2) {
            this.handler = handler;
            return;
        }
        this.handler = handler;
    }
}
