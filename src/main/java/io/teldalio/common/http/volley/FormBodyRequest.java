/*
 * Sends a FormBody as a URL-encoded form body. Parsing the response is left to the Converter
 * handling inherited from ConverterRequest. VolleyClientSupport picks this request type whenever
 * the body object is a FormBody.
 */
package io.teldalio.common.http.volley;

import com.android.volley.Response;

import io.teldalio.common.http.Converter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

class FormBodyRequest<T> extends ConverterRequest<T>{

    private FormBody mRequestBody = null;


    FormBodyRequest(int method, String url, Map<String, String> headers, FormBody body, Response.Listener<T> listener, Response.ErrorListener errorListener, Type type, Converter converter){
        super(method, url, errorListener, headers, converter, listener, type);
        this.mRequestBody = body;
    }


    /**
     * Joins the pairs as key=value with '&' between them. For example, a=x y and b=1 in UTF-8 give
     * "a=x+y&b=1", because URLEncoder turns a space into '+'.
     */
    private byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name is rethrown unchecked. During parsing the base class would
            // turn it into a ParseError, but here it is thrown from body building.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    @Override
    public byte[] getBody(){
        Map<String, String> params = getParams();
        if(params != null && params.size() > 0){
            return encodeParameters(params, getParamsEncoding());
        }
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        if(mRequestBody == null){
            return null;
        }else {
            return mRequestBody.getParams();
        }
    }
}
