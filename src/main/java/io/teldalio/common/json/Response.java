package io.teldalio.common.json;

/**
 * Envelope of every API reply: code 0 means success, description is the server's message.
 */
public class Response<T> {
    private int code;
    private String description;
    private T payload;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public T getPayload() {
        return payload;
    }
}
