package cn.com.milalix.prpen.util;

import java.util.List;

/**
 * The items a RecordDistributor selects from; refresh and confirm are hooks for the owner.
 */
public abstract class ListSource<T> {
    public abstract List<T> getItems();

    public void refresh() {
    }

    public void confirm() {
    }
}
