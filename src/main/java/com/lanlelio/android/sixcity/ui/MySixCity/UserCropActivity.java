/*
 * A screen that lets the user frame a picture in a pinch-zoomable view and saves the part under a
 * square crop frame as the new avatar. initViews loads the image from the AVATAR_URI extra, scales
 * it to the screen width, shows it and drops the source bitmap. Confirm draws the view into a
 * bitmap, cuts out the area inside the frame, saves it to a new image path and returns that path
 * as USER_IMG_PATH. Every click finishes the screen.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.widget.PinchableImageView;

import unnamed.ImageFileUtils;
import unnamed.AppUtils;

public class UserCropActivity extends BaseActivity implements View.OnClickListener {
    /** 取消按钮. */
    private TextView cancelButton;
    /** 确认按钮. */
    private TextView confirmButton;
    /** 用户Avatar裁剪图. */
    private PinchableImageView cropImageView;

    /** 原始图, 裁剪后生成的图. */
    private Bitmap sourceBitmap, croppedBitmap;

    /** 屏幕宽度, 屏幕高度, 裁剪框顶部偏移. */
    private float screenWidth, screenHeight, topOffset;

    /** 图片实际宽度. */
    private int imageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_crop);

        initViews();
    }

    /**
     * 初始化视图.
     */
    private void initViews() {
        screenWidth = AppUtils.getScreenWidth();
        screenHeight = AppUtils.getScreenHeight();

        cancelButton = (TextView) findViewById(R.id.user_crop_cancel_tv);
        confirmButton = (TextView) findViewById(R.id.user_crop_confirm_tv);
        cropImageView = (PinchableImageView) findViewById(R.id.user_crop_imageview);

        Bundle bundle = getIntent().getExtras();
        // The caller passes the picked image as a Uri under AVATAR_URI.
        Uri uri = (Uri) bundle.get("AVATAR_URI");

        sourceBitmap = ImageFileUtils.loadRotatedBitmap(uri, this);
        if (sourceBitmap != null) {
            imageWidth = sourceBitmap.getWidth();
            int imageHeight = sourceBitmap.getHeight();

            // Scales the image to fit the screen width. For example, a 2160 px wide image on a
            // 1080 px screen gives 0.5, so both sides are halved. The zero guard keeps the matrix
            // from scaling the image to nothing.
            float scale = screenWidth / (imageWidth * 1.0f);
            if (scale == 0) {
                scale = 0.0000001f;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap resizeBitmap = Bitmap.createBitmap(
                    sourceBitmap, 0, 0, imageWidth, imageHeight, matrix, true);
            cropImageView.setImageBitmap(resizeBitmap);
            // croppedBitmap is still null at this point, so the check is true for any loaded
            // image, and sourceBitmap is recycled and dropped.
            if (!sourceBitmap.equals(croppedBitmap)) {

                sourceBitmap.recycle();
                sourceBitmap = null;
            }
        }
        bindListeners();
    }

    /**
     * 更新裁剪边界.
     */
    private void updateCropBounds() {
        // The frame is a square as wide as the screen, centred vertically; on a 1080x1920 screen
        // topOffset is (1920-1080)/2 = 420.
        topOffset = (screenHeight - screenWidth) / 2;
        cropImageView.setBounds(topOffset, screenWidth, screenHeight);
    }

    /**
     * 裁剪图片.
     */
    public void cropImage() {
        // cropHeight is how far the frame's top lies below the image's top, and cropWidth starts
        // as the image's left edge; both become offsets into the drawn bitmap.
        double cropHeight = topOffset - cropImageView.getTop();
        double cropWidth = cropImageView.getLeft();

        int width = cropImageView.getRight() - (int)cropImageView.getLeft();
        int height = cropImageView.getBottom() - (int)cropImageView.getTop();

        // A negative left edge means the image extends past the screen's left side, so that many
        // pixels are skipped; otherwise the cut starts at x 0.
        if (cropWidth < 0) {
            cropWidth = -cropWidth;
        } else {
            cropWidth = 0;
        }
        // If the image's top sits below the frame's top, the cut starts at the image's first row.
        if (cropHeight < 0) {
            cropHeight = 0;
        }

        // Both sides are capped at the frame side, screenWidth. For example, a left edge of -100
        // and a width of 1300 on a 1080 screen give x 100 and w 1080.
        double w = width - cropWidth;
        if (w > screenWidth) {
            w = screenWidth;
        }
        double h = height - cropHeight;
        if (h > screenWidth) {
            h = screenWidth;
        }

        croppedBitmap = drawViewToBitmap(cropImageView, width, height);
        croppedBitmap = Bitmap.createBitmap(
                croppedBitmap,
                (int)cropWidth,
                (int)cropHeight,
                (int)w,
                (int)h,
                null,
                true);
    }

    /**
     * 添加监听器.
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        // Confirm is wired only when an image loaded; otherwise only cancel responds.
        if (imageWidth > 0) {
            confirmButton.setOnClickListener(this);
        }
        // Runs even when loading failed, so the view always receives its frame bounds.
        updateCropBounds();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_crop_confirm_tv: {
                cropImage();
                Intent intent = new Intent();
                intent.putExtra(
                        "USER_IMG_PATH",
                        ImageFileUtils.saveBitmap(croppedBitmap, ImageFileUtils.createImagePath()));
                this.setResult(RESULT_OK, intent);
                break;
            }
            default:
                break;
        }
        // Runs for every click. Cancel sets no result, so the caller receives the default
        // RESULT_CANCELED.
        finish();
    }

    /**
     * 截屏.
     *
     * @param view 截屏View
     * @param width 宽度
     * @param height 高度
     * @return Bitmap
     */
    public Bitmap drawViewToBitmap(View view, int width, int height) {
        // ARGB_4444 uses two bytes per pixel, and the view draws onto the canvas in its own
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

}
