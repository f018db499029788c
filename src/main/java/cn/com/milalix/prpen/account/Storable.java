package cn.com.milalix.prpen.account;

/**
 * Declares that the implementor needs to persist itself in {@link SharedPreferences}.
 */
public interface Storable {

    /**
     * Stores the object's state using the given writer.
     *
     * @param writer store writer
     */
    void writeTo(StoreWriter writer);

}
