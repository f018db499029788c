package cn.com.milalix.prpen.account;

/**
 * Used by {@link Storable} to write the state of its objects.
 */
public interface StoreWriter {

    /**
     * Writes the given {@code String} value in association with the given key to the active storage mechanism.
     *
     * @param key   value key
     * @param value value
     */
    void writeString(String key, String value);

    /**
     * Writes the given {@code long} value in association with the given key to the active storage mechanism.
     *
     * @param key   value key
     * @param value value
     */
    void writeLong(String key, long value);

}
