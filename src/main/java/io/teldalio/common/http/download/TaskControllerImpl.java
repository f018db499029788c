/*
 * Drives one CallableTask on an executor through a small state machine. start submits it once from
 * INIT, pause sets its cancel flag from RUNNING, resume clears the flag and submits it again from
 * PAUSED, and stop cancels it for good. All transitions are synchronized, and a call made in a
 * state it does not handle does nothing.
 */
package io.teldalio.common.http.download;

import io.teldalio.common.http.TaskController;

import java.util.concurrent.ExecutorService;

class TaskControllerImpl implements TaskController {

    private enum State {
        INIT, RUNNING, PAUSED, STOPED;
    }

    /** 任务 */
    private CallableTask<?> task;
    private ExecutorService executor;
    private State state = State.INIT;

    public TaskControllerImpl(final ExecutorService executor, final CallableTask<?> task) {
        this.task = task;
        this.executor = executor;
        // The back link lets the task stop its own controller when it completes.
        this.task.setTaskController(this);
    }

    @Override
    public synchronized void pause() {
        if (state == State.RUNNING) {
            task.setCanceled(true);
            state = State.PAUSED;
        }
    }

    @Override
    public synchronized void resume() {
        if (state == State.PAUSED) {
            task.setCanceled(false);
            executor.submit(task);
            state = State.RUNNING;
        }
    }

    @Override
    public synchronized void start() {
        if (state == State.INIT) {
            executor.submit(task);
            state = State.RUNNING;
        }
    }

    @Override
    public synchronized void stop() {
        if (state == State.STOPED) {
            return;
        }
        task.setCanceled(true);
        // Once STOPED, pause, resume and start never reach the cleared reference, because their
        // state checks fail.
        task = null;
        state = State.STOPED;
    }
}
