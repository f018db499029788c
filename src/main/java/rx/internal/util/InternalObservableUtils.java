/*
 * Declares no constants, so the enum cannot be instantiated and only holds static instances, each
 * created once when the class loads.
 */
package rx.internal.util;

/**
 * Shared internal function and action instances.
 */
public enum InternalObservableUtils {
    ;

    public static final f a = new f();
    public static final d b = new d();
    public static final h c = new h();
    static final g d = new g();
    public static final e e = new e();
    static final c f = new c();
    public static final rx.a.b<Throwable> g = new b();

    public static final rx.i<Boolean, Object> h =
            new rx.internal.operators.j<>(UtilityFunctions.a(), true);
}
