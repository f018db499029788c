/*
 * Request bean. The two-argument constructor fills phone and password, and setters add name and
 * vericode. Neither of those two has a getter.
 */
package cn.com.milalix.prpen.beans;

public class LoginInfo {
    private String name;
    private String password;
    private String phone;
    private String vericode;

    public LoginInfo() {
    }

    /**
     * Takes phone first and then password, the reverse of the field order.
     */
    public LoginInfo(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVericode(String vericode) {
        this.vericode = vericode;
    }
}
