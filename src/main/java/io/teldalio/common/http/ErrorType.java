/*
 * Failure categories carried by InvocationError; each constant's description string becomes that
 * exception's message.
 */
package io.teldalio.common.http;

public enum ErrorType {
    UNKNOWN_ERROR("未知错误"),
    PARSE_ERROR("数据解析错误"),
    NETWORK_ERROR("网络错误"),
    NO_CONNECTION_ERROR("网络连接失败"),
    AUTH_FAILURE_ERROR("身份验证失败"),
    SERVER_ERROR("服务器错误"),
    TIMEOUT_ERROR("网络超时"),
    INTERRUPTED_ERROR("请求被中断"),
    BAD_REQUEST_ERROR("请求地址错误");

    public final String description;

    ErrorType(String description) {
        this.description = description;
    }
}
