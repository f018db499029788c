/*
 * Holds name/value pairs that a request sends URL-encoded as a form body.
 */
package io.teldalio.common.http.volley;

import java.util.HashMap;
import java.util.Map;

public class FormBody {
    /**
     * A HashMap, so setting a name twice keeps the last value and the encoded pair order is not
     * guaranteed.
     */
    private Map<String, String> map = new HashMap<String, String>();

    public String get(String name){
        return map.get(name);
    }

    /**
     * Package-private and returns the live map, which FormBodyRequest reads when it builds the
     * body.
     */
    Map<String, String> getParams(){
        return this.map;
    }

    public void set(String name, String value) {
        map.put(name, value);
    }
}
