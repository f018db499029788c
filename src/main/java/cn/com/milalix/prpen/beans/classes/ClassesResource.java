/*
 * A plain record of a resource bound to a class, with public mutable fields and no behaviour;
 * every field defaults to zero or null.
 */
package cn.com.milalix.prpen.beans.classes;

public class ClassesResource {
    public String aliasname;
    public long bindClassId;
    public String bindClassName;
    public long bindResourceId;
    public String bindResourceName;
    public int bindResourcetype;
    public String brief;
    public long id;
    public int oid;
    public long resourceId;
    public long updateTime;
}
