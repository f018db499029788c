/*
 * Base for tasks run by an executor and driven by a controller: cancellation is only a volatile
 * flag that the running code polls between steps, and the task keeps a back reference to its
 * controller so it can stop that controller when it finishes.
 */
package io.teldalio.common.http.download;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.TaskController;

import java.util.concurrent.Callable;

public abstract class CallableTask<T> implements Cancelable, Callable<T> {

    private volatile boolean canceled;
    private TaskController controller;

    public CallableTask() {

    }

    @Override
    public boolean cancel() {
        setCanceled(true);
        return true;
    }

    /**
     * 获取TaskController
     *
     * @return
     */
    public TaskController getTaskController() {
        return this.controller;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * The controller clears the flag before resubmitting on resume, so the new run is not cut
     * short at once.
     */
    public boolean setCanceled(boolean canceled) {
        this.canceled = canceled;
        return true;
    }

    /**
     * 设置TaskController
     *
     * @param controller
     */
    public void setTaskController(final TaskController controller) {
        this.controller = controller;
    }
}
