/*
 * Packs several unrelated tasks into one Runnable, chosen by kind. The tasks are refreshing a
 * toolbar menu, resetting a task queue, posting a switch callback, or generating and storing a fid
 * for a registrar. Each constructor fixes kind and target, and run casts target to the type that
 * kind stands for.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.Objects;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toolbar toolbar = (Toolbar) target;
                toolbar.invalidateMenu();
                break;
            case 1:
                TaskQueue taskQueue = (TaskQueue) target;
                // Takes the queue lock, then its state lock. running, the flags and cancelled are
                // all changed while both locks are held.
                synchronized (taskQueue) {
                    taskQueue.running = false;
                    TaskQueue.State state = taskQueue.state;
                    synchronized (state) {
                        Arrays.fill(state.flags, false);
                        state.cancelled = true;
                    }
                }
                break;
            case 2:
                SwitchController switchController = (SwitchController) target;
                // The callback runs later on the dispatcher, not inside this run.
                switchController.dispatcher.post(new SwitchCallback(switchController));
                break;
            default:
                FidRegistrar registrar = (FidRegistrar) target;
                Objects.requireNonNull(registrar);
                FidEntry readUnregisteredFid = null;
                // LOCK serialises callers within this process, and the CrossProcessLock, keyed by
                // the app name, is held around the read-generate-write. This way only one caller
                // updates the stored entry at a time.
                synchronized (FidRegistrar.LOCK) {
                    AppInfo app = registrar.appInfo;
                    app.ensureInitialized();
                    CrossProcessLock lock = CrossProcessLock.acquire(app.name, "generatefid.lock");
                    try {
                        readUnregisteredFid = registrar.store.read();
                        // Only an entry that needs registration gets a new fid. It is saved with
                        // status UNREGISTERED and becomes the entry reported below.
                        if (readUnregisteredFid.needsRegistration()) {
                            String generateFid = registrar.generateFid(readUnregisteredFid);
                            FidStore store = registrar.store;
                            FidEntryImpl.Builder builder = (FidEntryImpl.Builder) readUnregisteredFid.toBuilder();
                            builder.fid = generateFid;
                            builder.setStatus(FidStore.Status.UNREGISTERED);
                            FidEntry it = builder.build();
                            readUnregisteredFid = it;
                            store.write(it);
                        }
                    } finally {
                        // acquire may return null, in which case the work above ran without a
                        // cross-process lock.
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                // Reporting happens after both locks are released, so listeners never run while
                // holding them.
                registrar.notifyResult(readUnregisteredFid);
                registrar.executor.execute(new NotifyRunnable(registrar, false));
                break;
        }
    }

    public TaskRunnable(Toolbar toolbar) {
        kind = 0;
        target = toolbar;
    }

    public TaskRunnable(FidRegistrar fidRegistrar) {
        kind = 3;
        target = fidRegistrar;
    }

    public TaskRunnable(SwitchController switchController) {
        kind = 2;
        target = switchController;
    }

}
