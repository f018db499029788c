/*
 * Holds an account id and its access and refresh tokens, exposed read-only; nothing in this class
 * sets them.
 */
package cn.com.milalix.prpen.account;

public class AccountData {
    private String id;
    private String accessToken;
    private String refreshToken;

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
