/*
 * Merges Volley's success and error callbacks into one listener type.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Response;

public interface CombinedListener<T> extends Response.ErrorListener, Response.Listener<T> {
}
