/*
 * a hands out one shared always-true singleton, while b creates a new w on each call.
 */
package rx.internal.util;

public final class UtilityFunctions {
    public static <T> rx.a.f<T, T> b() {
        return new w();
    }
    public static <T> rx.a.f<? super T, Boolean> a() {
        return UtilityFunctions$AlwaysTrue.INSTANCE;
    }
}
