/*
 * Checked exception tagging an HTTP failure with an ErrorType; both constructors make the message
 * that type's description, with an optional underlying cause.
 */
package io.teldalio.common.http;

public class InvocationError extends Exception {
    private final ErrorType errorType;

    public InvocationError(ErrorType errorType) {
        this(errorType, null);
    }

    public InvocationError(ErrorType errorType, Throwable cause) {
        super(errorType.description, cause);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
