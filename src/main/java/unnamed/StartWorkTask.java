/*
 * Runnable that asks the worker's processor to start the named work with the given runtime extras.
 * The fields are read only when run executes, so changes made before then take effect.
 */
package unnamed;

import androidx.work.WorkerParameters;

/** start work task */
public class StartWorkTask implements Runnable {

    public WorkManagerCore worker;

    public String workName;

    public WorkerParameters.RuntimeExtras params;

    public StartWorkTask(WorkManagerCore worker, String workName, WorkerParameters.RuntimeExtras params) {
        this.worker = worker;
        this.workName = workName;
        this.params = params;
    }

    @Override
    public void run() {
        worker.processor.startWork(workName, params);
    }
}
