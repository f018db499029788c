/*
 * Wraps a list of items with a separate count; total is not derived from the size of content.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class ArrayContent<T> {
    private List<T> content;
    private int total;

    public List<T> getContent() {
        return content;
    }

    public int getTotal() {
        return total;
    }
}
