/*
 * Holds a phone and password pair, set once in the constructor, with no getters or setters.
 */
package cn.com.milalix.prpen.beans.req;

public class LoginReq {
    private String phone;
    private String password;

    public LoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
