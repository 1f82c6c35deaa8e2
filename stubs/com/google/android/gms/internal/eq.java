// Stand-in for a Google Play services record (com.google.android.gms.internal.eq, not served): its nested
// eq.a holds the three ints unnamed.IntTripleCreator writes and reads.
package com.google.android.gms.internal;

import java.util.Set;

public class eq {
    public static class a {
        private final Set<Integer> ids;
        private final int f, g, h;

        public a(Set<Integer> ids, int f, int g, int h) {
            this.ids = ids;
            this.f = f;
            this.g = g;
            this.h = h;
        }

        public Set<Integer> e() { return ids; }
        public int f() { return f; }
        public int g() { return g; }
        public int h() { return h; }
    }
}
