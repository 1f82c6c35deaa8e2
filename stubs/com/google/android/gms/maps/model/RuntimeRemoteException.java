// Stand-in for Google Play services' RuntimeRemoteException (not served): a RemoteException carried unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
