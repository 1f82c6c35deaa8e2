// Stand-in for Google Play services' LatLng (not served): a type that unnamed.CameraUpdateDelegate names.
package com.google.android.gms.maps.model;

public class LatLng {
}
