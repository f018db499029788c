/*
 * Wraps one phone number set at construction; it has no getter.
 */
package cn.com.milalix.prpen.beans;

public class PhoneInfo {
    private String phone;

    public PhoneInfo(String phone) {
        this.phone = phone;
    }
}
