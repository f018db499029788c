/*
 * Mutable bean of a type code, a date string and a message text, each with a getter and a setter.
 */
package cn.com.milalix.prpen.beans;

public class TimeLineMessage {
    /**
     * type is a bare int with no named values here.
     */
    private int type;
    private String date;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
