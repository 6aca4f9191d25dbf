// Stand-in for an internal of StartApp's ad SDK, which no registry serves: a class reference that
// holds the Java class.
package com.startapp.b.d.b;

public class b<T> implements f<T> {
    private final Class<T> type;

    public b(Class<T> type) {
        this.type = type;
    }

    public Class<T> a() {
        return type;
    }
}
