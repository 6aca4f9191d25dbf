// Stand-in for an internal of StartApp's ad SDK, which no registry serves: the bit array of the
// bloom filter that class a fills.
package com.startapp.a.a.a;

import java.util.BitSet;

public class b {
    private final int size;
    private final BitSet bits;

    public b(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    /**
     * The number of bits.
     */
    public long a() {
        return size;
    }

    /**
     * Sets the bit at index.
     */
    public void a(long index) {
        bits.set((int) index);
    }
}
