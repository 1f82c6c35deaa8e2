// Stand-in for the Google Play services image service (not served) behind unnamed.ThumbnailClient: it answers a
// thumbnail request with a plain square PNG of the "bounding_box" size, or status 8 when it cannot write one.
package com.google.android.gms.plus.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ResultCallback;
import unnamed.ThumbnailService;

public class ThumbnailServiceImpl implements ThumbnailService {
    private final File dir;

    public ThumbnailServiceImpl(File dir) {
        this.dir = dir;
    }

    @Override
    public void requestThumbnail(ResultCallback callback, Uri uri, Bundle args) {
        int size = args.getInt("bounding_box");
        try {
            File file = File.createTempFile("thumb", ".png", dir);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onFileReceived(0, new Bundle(), ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            callback.onFileReceived(8, null, null);
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
