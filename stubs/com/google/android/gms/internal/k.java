// Stand-in for a Google Play services type (com.google.android.gms.internal.k, not served) that unnamed.ResultCallback names.
package com.google.android.gms.internal;

public class k {
}
