// Stand-in for Google Play services' LatLngBounds (not served): a type that unnamed.CameraUpdateDelegate names.
package com.google.android.gms.maps.model;

public class LatLngBounds {
}
