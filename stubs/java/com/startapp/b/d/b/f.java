// Stand-in for an internal of StartApp's ad SDK, which no registry serves: a class reference.
package com.startapp.b.d.b;

public interface f<T> {
}
