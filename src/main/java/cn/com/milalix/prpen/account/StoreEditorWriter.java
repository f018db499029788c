/*
 * Puts StoreWriter calls into AccountStore's shared editor. Nothing is saved until AccountStore
 * commits, and store must be set first, as getInstance does.
 */
package cn.com.milalix.prpen.account;

/**
 * Adapts {@link android.content.SharedPreferences.Editor} into a {@link StoreWriter}.
 */
class StoreEditorWriter implements StoreWriter {

    AccountStore store;

    @Override
    public void writeLong(String key, long value) {
        store.editor.putLong(key, value);
    }

    @Override
    public void writeString(String key, String value) {
        store.editor.putString(key, value);
    }

}
