/*
 * Holds a class id and a password set at construction, with no getters.
 */
package cn.com.milalix.prpen.beans.classes;

public class SimpleJoinClass {
    private String classId;
    private String password;

    public SimpleJoinClass(String classId, String password) {
        this.classId = classId;
        this.password = password;
    }
}
