/*
 * Lets the user frame a photo of a card, crops a band of it and returns the saved crop's path to
 * the caller. The image comes from the "CARD_PHOTO_URI" extra, or later from a camera or album
 * result. It is scaled to screen width and shown in a pinchable view. cropPhoto depends on cropTop
 * and screenHeight, which are written only through the static setters at the end, and it runs when
 * confirm is tapped. The "IS_CARD_POSITIVE" flag picks both the title text and the file path the
 * crop is saved to.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.address;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.widget.PinchableImageView;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog.SheetItemColor;

import unnamed.CardPhotoCameraListener;
import unnamed.CardPhotoPreDrawListener;
import unnamed.ChooseAlbumListener;
import unnamed.ImageFileUtils;
import unnamed.AppUtils;

public class CardPhotoActivity extends BaseActivity implements View.OnClickListener {
	private TextView confirmView;// 确认
	private View maskTop;
	private View maskBottom;
	private TextView selectView;
	private PinchableImageView pictureView;
	/**
	 * Defaults to true when the extra is missing; selects the title string and the save path.
	 */
	private boolean positive;
	/**
	 * Decoded, rotated source image; showScaledImage recycles and nulls it after showing a scaled
	 * copy, so it is null between loads.
	 */
	private Bitmap sourceBitmap;
	/**
	 * Result of the last cropPhoto call, which confirm saves to disk.
	 */
	private Bitmap croppedBitmap;
	private int sourceWidth;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Top of the crop band in the same coordinates as pictureView.getTop(); only setCropTop writes
	 * it.
	 */
	private int cropTop;
	private boolean cropReady = false;
	/**
	 * Fallback source for onActivityResult when the returned Intent carries no data URI.
	 */
	private Uri photoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_photo);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// With no extras or no URI, sourceBitmap stays null and showScaledImage shows nothing.
		Uri uri = bundle != null ? (Uri) bundle.get("CARD_PHOTO_URI") : null;
		if (uri != null) {
			sourceBitmap = ImageFileUtils.loadRotatedBitmap(uri, this);
		}
		TextView topTitle = (TextView) findViewById(R.id.textCardTopTitle);
		positive = intent.getBooleanExtra("IS_CARD_POSITIVE", true);
		if (positive) {
			topTitle.setText(R.string.text_photo_top_title_positive);
		} else {
			topTitle.setText(R.string.text_photo_top_title_other);
		}
		// Must run after the bitmap load, because initViews scales and displays sourceBitmap
		// immediately.
		initViews();
	}

	private void initViews() {
		subtitleView = (TextView) findViewById(R.id.title_bar_subtitle);
		confirmView = (TextView) findViewById(R.id.textConfirm);
		selectView = (TextView) findViewById(R.id.textCardSelect);
		selectView.setText(R.string.text_photo_select);
		maskTop = findViewById(R.id.textViewMaskTop);
		maskBottom = findViewById(R.id.textViewMaskBottom);
		// screenWidth is read before showScaledImage, which divides it by the source width.
		screenWidth = AppUtils.getScreenWidth();
		pictureView = (PinchableImageView) findViewById(R.id.imageUserCard);
		showScaledImage();
		bindClickListeners();
		initLayoutListener();
	}

	private void showScaledImage() {
		if (sourceBitmap != null) {
			sourceWidth = sourceBitmap.getWidth();
			int sourceHeight = sourceBitmap.getHeight();
			// Maps source width onto screen width, e.g. a 720 screen and 1440-wide source give
			// 0.5, so the copy is 720 wide; the same factor on height keeps the aspect ratio.
			float scale = screenWidth / ((float) sourceWidth * 1); // 缩放
			// A zero screen width would give a zero scale, so a tiny positive factor is used
			// instead.
			if (scale == 0) {
				scale = 0.0000001f;// 0.000 0001
			}

			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
			pictureView.setImageBitmap(bitmap);
			// The original is recycled once the scaled copy is shown, except when it is the very
			// object held as croppedBitmap.
			if (!sourceBitmap.equals(croppedBitmap)) {
				sourceBitmap.recycle();
				sourceBitmap = null;
			}
		}
	}

	/**
	 * Draws the view's current rendering into a new w by h bitmap; ARGB_4444 uses two bytes per
	 * pixel.
	 */
	public Bitmap captureView(View view, int w, int h) {// 截取view
		Bitmap screenshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(screenshot);
		view.draw(c);
		return screenshot;
	}

	private void initLayoutListener() {
		View content = findViewById(R.id.relLayoutContent);
		ViewTreeObserver vto = content.getViewTreeObserver();
		CardPhotoPreDrawListener preDrawListener = new CardPhotoPreDrawListener(this, content);
		vto.addOnPreDrawListener(preDrawListener);
	}

	/**
	 * Cuts the snapshot at the crop band's offset inside the view. For example, cropTop 300 with
	 * the view's top at 100 starts at row 200; a negative view left of -50 becomes column 50, and
	 * any non-negative left starts at column 0.
	 */
	public void cropPhoto() {// 裁剪图片
		double top = cropTop - pictureView.getTop();
		double left = pictureView.getLeft();
		int viewWidth = pictureView.getRight() - pictureView.getLeft();
		int viewHeight = pictureView.getBottom() - pictureView.getTop();

		if (left < 0) { // 确定裁剪的坐标
			left = -left;
		} else {
			left = 0;
		}
		if (top < 0) {
			top = 0;
		}
		// Width is capped at screenWidth and height at screenHeight. For example, an 800-wide view
		// at column 50 gives 750, capped to 720 on a 720 screen.
		double cropWidth = viewWidth - left;
		if (cropWidth > screenWidth) {
			cropWidth = screenWidth;
		}

		double cropHeight = viewHeight - top;
		if (cropHeight > screenHeight) {
			cropHeight = screenHeight;
		}
		// createBitmap needs a width and height above zero, so an empty region is raised to one
		// pixel.
		if (cropWidth == 0) {
			cropWidth = 1;
		}
		if (cropHeight == 0) {
			cropHeight = 1;
		}
		// The snapshot is the view's own size, so left and top are offsets within the view.
		Bitmap screenBitmap = captureView(pictureView, viewWidth, viewHeight);
		croppedBitmap = Bitmap.createBitmap(screenBitmap, (int) left, (int) top, (int) cropWidth, (int) cropHeight, null, true);
	}

	private void bindClickListeners() {
		confirmView.setOnClickListener(this);
		selectView.setOnClickListener(this);
		subtitleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_bar_subtitle:
			finish();
			break;
		case R.id.textCardSelect:
			showPhotoSourceDialog();
			break;

		case R.id.textConfirm:
			// Crops first so croppedBitmap is current. The path returned by saveBitmap, not path1,
			// is what goes back to the caller with RESULT_OK.
			cropPhoto();
			Intent intent = new Intent();
			String path1 = ImageFileUtils.getCardOtherPath();
			if (positive) {
				path1 = ImageFileUtils.getCardPositivePath();
			}
			String path = ImageFileUtils.saveBitmap(croppedBitmap, path1);
			intent.putExtra("CARD_PHOTO_PATH", path);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 100 and 101 both reload from the returned URI, or from the camera's output
		// file when none is returned. A cancelled pick or any other code keeps the current image.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
			case 101:
				if (data != null && data.getData() != null) {
					photoUri = data.getData();
				}
				// photoUri keeps its earlier value when the result has no data.
				sourceBitmap = ImageFileUtils.loadRotatedBitmap(photoUri, this);
				showScaledImage();
				break;
			default:
				break;
			}
		}
	}

	private void showPhotoSourceDialog() {
		// Neither back nor an outside touch dismisses the sheet; both items receive this activity.
		new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.text_camera), SheetItemColor.Blue, new CardPhotoCameraListener(this)).addSheetItem(getString(R.string.text_select_from_album), SheetItemColor.Blue, new ChooseAlbumListener(this)).show();
	}

	/**
	 * These static accessors read or write private fields of a given instance; each setter returns
	 * the value it assigned.
	 */
	public static View getMaskTop(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.maskTop;
	}

	public static View getMaskBottom(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.maskBottom;
	}

	public static PinchableImageView getPictureView(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.pictureView;
	}

	public static int setCropTop(CardPhotoActivity cardPhotoActivities, int cropTop2) {
		return cardPhotoActivities.cropTop = cropTop2;
	}

	public static int getCropTop(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.cropTop;
	}

	public static boolean setCropReady(CardPhotoActivity cardPhotoActivities, boolean b) {
		return cardPhotoActivities.cropReady = b;
	}

	public static boolean isCropReady(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.cropReady;
	}

	public static int getScreenHeight(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.screenHeight;
	}

	public static int setScreenHeight(CardPhotoActivity cardPhotoActivities, int bottomListViewHeight) {
		return cardPhotoActivities.screenHeight = bottomListViewHeight;
	}

	public static int getScreenWidth(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.screenWidth;
	}

	public static Uri setPhotoUri(CardPhotoActivity cardPhotoActivities, Uri uri) {
		return cardPhotoActivities.photoUri = uri;
	}

	public static Uri getPhotoUri(CardPhotoActivity cardPhotoActivities) {
		return cardPhotoActivities.photoUri;
	}

}
