// Stand-in for an internal of StartApp's ad SDK, which no registry serves: null checks.
package com.startapp.b.d.b;

public class h {

    /**
     * A parameter that must not be null.
     */
    public static void b(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * An expression result that must not be null.
     */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
