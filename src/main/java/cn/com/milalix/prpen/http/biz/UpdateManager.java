/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.milalix.prpen.http.biz;

public class UpdateManager {
}
