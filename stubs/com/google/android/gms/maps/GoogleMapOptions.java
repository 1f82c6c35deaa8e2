// Stand-in for Google Play services' GoogleMapOptions (not served), parcelled by unnamed.GoogleMapOptionsCreator.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

import unnamed.GoogleMapOptionsCreator;

public class GoogleMapOptions implements Parcelable {
    public static final GoogleMapOptionsCreator CREATOR = new GoogleMapOptionsCreator();
    private final int version;
    private final byte zOrderOnTop, useViewLifecycle;
    private final int mapType;
    private final CameraPosition camera;
    private final byte zoomControls, compass, scroll, zoom, tilt, rotate;

    /**
     * Only this full-argument constructor is given here; the public GoogleMapOptions is built with
     * a no-argument constructor and chained setters such as mapType and compassEnabled.
     */
    public GoogleMapOptions(int version, byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera,
            byte zoomControls, byte compass, byte scroll, byte zoom, byte tilt, byte rotate) {
        this.version = version;
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycle = useViewLifecycle;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControls = zoomControls;
        this.compass = compass;
        this.scroll = scroll;
        this.zoom = zoom;
        this.tilt = tilt;
        this.rotate = rotate;
    }

    public int a() { return version; }
    public byte b() { return zOrderOnTop; }
    public byte c() { return useViewLifecycle; }
    public byte d() { return zoomControls; }
    public byte e() { return compass; }
    public byte f() { return scroll; }
    public byte g() { return zoom; }
    public byte h() { return tilt; }
    public byte i() { return rotate; }
    public int j() { return mapType; }
    public CameraPosition k() { return camera; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GoogleMapOptionsCreator.writeToParcel(this, out, flags);
    }
}
