/*
 * Translates Volley failures into the library's InvocationError with a coarse ErrorType. Blocking
 * clients unwrap the ExecutionException thrown by a future first, then classify the VolleyError it
 * carries.
 */
package io.teldalio.common.http.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.InvocationError;

import java.util.concurrent.ExecutionException;

public class ErrorUtils {

    public static InvocationError toInvocationError(VolleyError error) {
        // Matches exact classes, not instanceof. For example, NoConnectionError extends
        // NetworkError, yet it gets NO_CONNECTION_ERROR and not NETWORK_ERROR. A subclass that is
        // not listed falls through to UNKNOWN_ERROR.
        Class<? extends VolleyError> type = error.getClass();
        if (ParseError.class == type) {
            return new InvocationError(ErrorType.PARSE_ERROR, error);
        } else if (NetworkError.class == type) {
            return new InvocationError(ErrorType.NETWORK_ERROR, error);
        } else if (NoConnectionError.class == type) {
            return new InvocationError(ErrorType.NO_CONNECTION_ERROR, error);
        } else if (AuthFailureError.class == type) {
            return new InvocationError(ErrorType.AUTH_FAILURE_ERROR, error);
        } else if (ServerError.class == type) {
            return new InvocationError(ErrorType.SERVER_ERROR, error);
        } else if (TimeoutError.class == type) {
            return new InvocationError(ErrorType.TIMEOUT_ERROR, error);
        } else {
            return new InvocationError(ErrorType.UNKNOWN_ERROR, error);
        }
    }

    /**
     * RequestFuture reports request failures as an ExecutionException whose cause is the
     * VolleyError, so the cause is classified rather than the wrapper.
     */
    public static InvocationError toInvocationError(ExecutionException e) {
        Throwable cause = e.getCause();
        if (cause instanceof VolleyError) {
            return toInvocationError((VolleyError) cause);
        } else {
            // Causes that are not from Volley, such as a runtime exception, are kept as the cause
            // but tagged UNKNOWN_ERROR.
            return new InvocationError(ErrorType.UNKNOWN_ERROR, cause);
        }
    }

    public static String getErrorDescription(ErrorType errorType) {
        return errorType.description;
    }

}
