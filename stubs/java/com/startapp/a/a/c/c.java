// Stand-in for an internal of StartApp's ad SDK, which no registry serves: the text charset.
package com.startapp.a.a.c;

import java.nio.charset.Charset;

public class c {
    public static final Charset a = Charset.forName("UTF-8");
}
