// Stand-in for an internal of StartApp's ad SDK, which no registry serves: a pair of values.
package com.startapp.b;

public class f_2<A, B> {
    public final A a;
    public final B b;

    public f_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
