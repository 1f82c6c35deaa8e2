// Stand-in for a Google Play services record (com.google.android.gms.internal.ef, not served): the values
// unnamed.RecordCreator writes and reads, with the set of ids present.
package com.google.android.gms.internal;

import java.util.Set;

public class ef {
    private final Set<Integer> ids;
    private final int f;
    private final String g;
    private final ed h;
    private final String i;
    private final ed j;
    private final String k;

    public ef(Set<Integer> ids, int f, String g, ed h, String i, ed j, String k) {
        this.ids = ids;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public Set<Integer> e() { return ids; }
    public int f() { return f; }
    public String g() { return g; }
    public ed h() { return h; }
    public String i() { return i; }
    public ed j() { return j; }
    public String k() { return k; }
}
