/*
 * Carries an old and a new password string, both set once in the constructor.
 */
package cn.com.milalix.prpen.beans;

public class PasswordInfo {


    private String newpwd;

    private String oldpwd;

    public PasswordInfo(String oldpwd, String newpwd) {
        this.oldpwd = oldpwd;
        this.newpwd = newpwd;
    }

}
