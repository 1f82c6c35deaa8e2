// Stand-in for the Google Play services image service (not served) behind unnamed.ThumbnailClient: it reads the
// picture at the requested Uri, scales it to fit the "bounding_box" square and answers with it as a PNG, or with
// status 8 when it cannot read the picture or write the thumbnail.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ResultCallback;
import unnamed.ThumbnailService;

public class ThumbnailServiceImpl implements ThumbnailService {
    private final Context context;

    public ThumbnailServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void requestThumbnail(ResultCallback callback, Uri uri, Bundle args) {
        int size = args.getInt("bounding_box");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap picture = in == null ? null : BitmapFactory.decodeStream(in);
            if (picture == null) {
                throw new IOException("no picture at " + uri);
            }
            float scale = Math.min((float) size / picture.getWidth(), (float) size / picture.getHeight());
            Bitmap bitmap = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
            File file = File.createTempFile("thumb", ".png", context.getCacheDir());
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
