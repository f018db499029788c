/*
 * User profile bean. id and phone have getters only, so this class never changes them. name,
 * avatar, address, district, postcode and parentName each have a setter.
 */
package cn.com.milalix.prpen.beans;

public class UserInfo {
    /**
     * A primitive long, so an id that is never assigned reads as 0 rather than null.
     */
    private long id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * address, district and postcode are separate strings, with no check on their format here.
     */
    private String address;
    private String district;
    private String postcode;
    private String parentName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
