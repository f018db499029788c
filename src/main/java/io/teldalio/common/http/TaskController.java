/*
 * Controls a long-running transfer: start, pause, resume or stop it.
 */
package io.teldalio.common.http;

public interface TaskController {
    void start();

    void pause();

    void resume();

    void stop();
}
