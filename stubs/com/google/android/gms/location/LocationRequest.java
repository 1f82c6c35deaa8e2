// Stand-in for Google Play services' LocationRequest (not served): the fields unnamed.LocationRequestCreator fills.
package com.google.android.gms.location;

public class LocationRequest {
    public int a;
    public int b;
    public long c;
    public long d;
    public boolean e;
    public long f;
    public int g;
    public float h;
}
