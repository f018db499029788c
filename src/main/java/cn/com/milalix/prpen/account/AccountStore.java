/*
 * Persists account data to the private "account" SharedPreferences. getInstance builds the single
 * instance lazily, with a default Credentials store, one long-lived editor and a StoreEditorWriter
 * linked back to it. persist writes the store's class name and then lets the store write its own
 * fields through that writer before committing. launchLogin starts the login screen from the
 * stored context.
 */
package cn.com.milalix.prpen.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * A container for logged in user data including access and refresh tokens. These are persisted by the
 * {@link SharedPreferences} mechanism.
 */
public class AccountStore<T extends Storable> {

    private static AccountStore<Credentials> instance;
    private static final Object lock = new Object();

    public static synchronized AccountStore<Credentials> getInstance() {
        if (instance == null) {
            instance = new AccountStore<>();
            instance.context = AppState.getInstance().getContext();
            instance.store = new Credentials();
            // One editor is created and reused, so writes pile up in it until persist commits
            // them.
            instance.editor = instance.context.getSharedPreferences("account", Context.MODE_PRIVATE).edit();
            instance.writer = new StoreEditorWriter();
            // The back link lets the writer put values into this instance's editor.
            instance.writer.store = instance;
        }
        return instance;
    }

    private Context context;
    private T store;
    private StoreEditorWriter writer;
    SharedPreferences.Editor editor;

    private void persist() {
        final T store;
        synchronized (lock) {
            store = this.store;
        }
        // A null store wipes every key in the "account" file instead of writing anything.
        if (store == null) {
            editor.clear();
        } else {
            String storeClassName = store.getClass().getName();
            writer.writeString("user_store_class", storeClassName);
            store.writeTo(writer);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public T getStore() {
        synchronized (lock) {
            return this.store;
        }
    }

    public void launchLogin() {
        Intent intent = new Intent("cn.com.milalix.prpen.account.ACTION_LOGIN");
        // Limiting the intent to this package keeps the login action inside the app. NEW_TASK is
        // needed because the context may be an application context rather than an activity.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void save() {
        persist();
    }
}
