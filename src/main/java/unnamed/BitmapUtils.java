/*
 * Decodes an image file in two passes: a bounds-only pass reads its size, calculateSampleSize
 * picks a power-of-two sample size from the width, and a second pass decodes the downscaled
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * 根据文件路径，加载指定宽度的bitmap
     * 
     * @param path 文件路径
     * @param reqWidth bitmap目标宽度
     * @return 解码后的bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        final BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
        // 只做解码边界检查
        bitmapOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOpts);
        // 调整采样因子
        bitmapOpts.inSampleSize = calculateSampleSize(bitmapOpts, reqWidth);
        // This must be reset, or the second decode would also return only the bounds.
        bitmapOpts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, bitmapOpts);
    }

    /**
     * 计算bitmap的采样因子
     * 
     * @param options bitmap配置
     * @param reqWidth bitmap目标宽度
     * @return 采样因子
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth) {
        int sampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (width > reqWidth) {
            // Example: width 4000 and reqWidth 500 give a ratio of 2000. Doubling stops at 4
            // because 2000/4 = 500 is not above 500, so the decoded width is about 1000.
            final int widthRatio = width / 2;
            while (widthRatio / sampleSize > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

}
