/*
 * Both methods return true for any input, null included; a delegates to b.
 */
package rx.internal.util;

enum UtilityFunctions$AlwaysTrue implements rx.a.f {
    INSTANCE;

    @Override
    public Object a(Object o) {
        return b(o);
    }

    public Boolean b(Object o) {
        return true;
    }
}
