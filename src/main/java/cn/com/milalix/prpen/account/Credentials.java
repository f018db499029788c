/*
 * Storable account data whose data field is never null: it starts as the shared DEFAULT, and
 * setData(null) goes back to it. writeTo saves the id and both tokens as strings.
 */
package cn.com.milalix.prpen.account;

/**
 * {@link Storable} account tokens.
 */
public class Credentials implements Storable {

    public static final AccountData DEFAULT = new AccountData();

    private AccountData data;

    public Credentials() {
        this.data = DEFAULT;
    }

    public String getRefreshToken() {
        return data.getRefreshToken();
    }

    public void setData(AccountData accountData) {
        if (accountData == null) {
            this.data = DEFAULT;
        } else {
            this.data = accountData;
        }
    }

    @Override
    public void writeTo(StoreWriter writer) {
        writer.writeString("id", data.getId());
        writer.writeString("accessToken", data.getAccessToken());
        writer.writeString("refreshToken", data.getRefreshToken());
    }
}
