/*
 * Saves bitmaps as JPEG files under a fixed folder in external storage, and loads photos from
 * content URIs upright. Before writing, saving scales any image wider than 640 pixels down to 640
 * across. Loading resolves the URI to a file path, reads its EXIF orientation, decodes a reduced
 * bitmap and rotates it by that angle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {
    /**
     * Every path built here sits in this folder, and saveBitmap creates only this folder, not any
     * other parent of filePath.
     */
    private final static String storageDir = Environment.getExternalStorageDirectory() + "/myImage/";
    private final static String avatarPath = storageDir + "avarta.jpg";
    private final static String cardPositivePath = storageDir + "card_positive.jpg";
    private final static String cardOtherPath = storageDir + "card_other.jpg";

    private static final int DEFAULT_WIDTH = 640;

    @SuppressLint("SdCardPath")
    public static String saveBitmap(Bitmap bmp, String filePath) {
        // Returns filePath when storage is mounted and bmp is non-null, and null otherwise. Write
        // errors inside are caught and printed, not reported.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) && bmp != null) {
            int bmpWidth = bmp.getWidth();
            Matrix matrix = new Matrix();
            // Scale down wide images to DEFAULT_WIDTH
            if (bmpWidth > DEFAULT_WIDTH) {
                // For example, a 1280 by 960 image gets scale 0.5 and is saved at 640 by 480.
                // Images 640 wide or narrower keep an identity matrix and their full size.
                float scaleWidth = 640 / (bmpWidth * 1.0f);
                if (scaleWidth == 0) {
                    scaleWidth = 0.0000001f;
                }
                matrix.postScale(scaleWidth, scaleWidth);
            }
            bmp = Bitmap
                    .createBitmap(bmp, 0, 0, bmpWidth, bmp.getHeight(), matrix,
                            true);
            File file = new File(storageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            File avaterFile = new File(filePath);

            try {
                // An existing file is only logged, since the FileOutputStream below truncates and
                // overwrites it either way.
                if (!avaterFile.createNewFile()) {
                    Logger.print("File already exists");
                }
            } catch (IOException e) {
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filePath);
                // Quality 100 is the highest JPEG setting, and the stream is closed in finally
                // even if compress or flush throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            filePath = null;
        }
        return filePath;
    }


    public static String createImagePath() {
        return storageDir + DateUtils.currentTime() + ".jpg";
    }

    public static String getCardPositivePath() {
        return cardPositivePath;
    }

    public static String getCardOtherPath() {
        return cardOtherPath;
    }

    /**
     * Returns null when decoding fails. Otherwise the bitmap is turned by its EXIF angle, so a
     * ROTATE_90 photo comes back rotated 90 degrees.
     */
    public static Bitmap loadRotatedBitmap(Uri uri, Context context) {
        final String photoPath = getPathFromUri(context, uri);
        final int rotation = readExifRotation(photoPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        final Bitmap bitmap = BitmapUtils.decodeSampledBitmap(photoPath, DEFAULT_WIDTH);
        if (bitmap != null) {
            return rotateBitmap(rotation, bitmap);
        } else {
            return null;
        }
    }

    /**
     * Reads the DATA column of the first row only. A null or closed cursor, or one with no row,
     * falls back to the URI's own path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // CursorLoader.loadInBackground queries on the calling thread, so this call blocks while
        // the provider answers.
        final String imageProjections = MediaStore.Images.Media.DATA;
        CursorLoader cursorLoader = new CursorLoader(context, uri, new String[]{imageProjections}, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        String filePath;
        if (cursor != null && !cursor.isClosed()) {
            // Throws IllegalArgumentException if the cursor has no DATA column.
            int columnIndex = cursor.getColumnIndexOrThrow(imageProjections);
            filePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : uri.getPath();
            cursor.close();
        } else {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Maps EXIF orientation to clockwise degrees: ROTATE_90, 180 and 270 give 90, 180 and 270. Any
     * other value, a missing tag or an unreadable file gives 0.
     */
    public static int readExifRotation(String path) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    angle = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // postRotate turns clockwise by the given degrees, and createBitmap fits the result to the
        // rotated bounds, so 90 turns 640 by 480 into 480 by 640.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Removes the fixed avatar file if present; a failed delete is ignored.
     */
    public static void deleteAvatar() {
        File file = new File(avatarPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
