// Stand-in for a Google Play services record (com.google.android.gms.internal.eb, not served): the values
// unnamed.EntryCreator writes and reads.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public class eb {
    private final int version;
    private final String text;
    private final ArrayList<ag> first;
    private final ArrayList<ag> second;
    private final boolean flag;

    public eb(int version, String text, ArrayList<ag> first, ArrayList<ag> second, boolean flag) {
        this.version = version;
        this.text = text;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public int a() { return version; }
    public String b() { return text; }
    public List<ag> c() { return first; }
    public List<ag> d() { return second; }
    public boolean e() { return flag; }
}
