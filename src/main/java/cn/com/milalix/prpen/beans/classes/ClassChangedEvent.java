/*
 * A small immutable event that records which kind of class operation succeeded; its final field is
 * set once in the constructor.
 */
package cn.com.milalix.prpen.beans.classes;

/**
 * 班级相关操作成功之后的事件
 */
public class ClassChangedEvent {
    public final Type mType;

    public ClassChangedEvent(Type type) {
        mType = type;
    }

    public enum Type {
        CREATE,//创建班级
        DELETE,//删除班级
        MODIFY,//修改班级信息
        LEAVE,//离开班级(主动或被踢出班级)
        JOIN//加入班级
    }
}
