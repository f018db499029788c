package cn.com.milalix.prpen.beans.classes;

import java.io.Serializable;

/**
 * 班级成员信息
 */
public class ClassMember implements Serializable {
    /**
     * This class must stay Serializable because ClassInfo serializes a list of these.
     */
    public String joinTime;//加入班级的时间
    public String userName;//用户名
    public String phone;//手机号
    public long userId;//用户id
}
