/*
 * Factory for the blocking, file, future, image and listener clients, the last in two variants.
 */
package io.teldalio.common.http;

public interface ClientCreator {
    BlockingClient newBlockingClient();

    FileClient newFileClient();

    FutureClient newFutureClient();

    ImageClient newImageClient();

    ListenerClient newListenerClient();

    ListenerClient newListenerClientNoRetry();
}
