/*
 * Drags with one finger and pinch-zooms with two by changing this view's own frame rather than an
 * image matrix. onTouchEvent picks a mode per gesture: 1 moves the frame, 2 grows or shrinks it by
 * zoomStep around the pinch centre. On release it may restore the frame saved at the first touch,
 * then slides back inside the rectangle given to setBounds. setImageBitmap records the bitmap size
 * and recycles the previous bitmap, and the next layout refits the frame to the image's aspect
 * ratio.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.Logger;

public class PinchableImageView extends ImageView {
    private TranslateAnimation translateAnimation;
    /**
     * X inside the view at ACTION_DOWN, kept as the finger's horizontal offset while dragging.
     */
    private int downX;
    /**
     * Distance from the finger's raw y to the view's top at ACTION_DOWN.
     */
    private int grabOffsetY;
    private int lastRawX;
    private int lastRawY;
    /**
     * 0 is idle, 1 is dragging, 2 is pinching.
     */
    private int touchMode = 0;
    private float lastPinchDistance;
    /**
     * Each pinch step changes width and height by this fraction, 2%.
     */
    private float zoomStep = 0.02f;//缩放倍数
    private float maxScale = 2.0f;//最大缩放倍数
    private float fitScale = 1.0f;//图片缩放到合适大小时的缩放倍数（直接原图大小）
    /**
     * 0 means the frame has not been fitted to the current image yet.
     */
    private int initialWidth = 0;
    private int imageWidth;//原始图片宽度
    private int imageHeight;//原始图片高度
    /**
     * Pinch centre as a fraction of size times zoomStep; it is set on ACTION_POINTER_DOWN, the
     * only place touchMode 2 is entered.
     */
    private float[] pivot;
    private float pivotX = 0.5f;
    private float pivotY = 0.5f;
    /**
     * moveBy tests the BOUNCE bit: ZOOM_IN (3) has it, while NORMAL (0) and ZOOM_OUT (4) do not.
     */
    private int animationMode = ZOOM_IN;
    private float currentPinchDistance;
    /**
     * Compared with 2 on release, which equals GESTURE_ZOOM.
     */
    private int lastGesture = GESTURE_NONE; //记录最后一个操作
    private static final int NORMAL = 0;
    private static final int ZOOM_IN = 3;
    private static final int ZOOM_OUT = 4;
    private static final int BOUNCE = 2;
    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_MOVEMENT = 1;
    private static final int GESTURE_ZOOM = 2;
    private Bitmap bitmap;
    /**
     * Border rectangle from setBounds, used by bounceBack and by the shrink check on release.
     */
    private float borderTop;
    private float borderWidth;
    private float borderHeight;
    /**
     * Frame edges captured at the first touch; a NORMAL scale restores them with left at 0.
     */
    private int savedTop = 0;
    private int savedBottom = 0;
    private int savedRight = 0;
    private boolean firstTouch = true;
    
    public PinchableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchableImageView(Context context) {
        super(context);
    }
    
    public PinchableImageView(Context context,int width ,int height) {
        super(context);
    	this.setPadding(0, 0, 0, 0);
        fitScale = getWidth() / borderWidth > getHeight() / borderWidth ? getHeight()
                / borderWidth : getWidth() / borderWidth;
    }

    /**
     * Must run before the first gesture for bounceBack to have a border to return to.
     */
    public void setBounds(float top, float width, float height) {
        borderTop = top;
        borderWidth = width;
        borderHeight = height;
        Logger.print("border:" + top + "width:" + width + "height:" + height);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap must not be null, since its width and height are read right away.
        super.setImageBitmap(bitmap);
        // A zero width makes the next onLayout fit the frame to this image again.
        initialWidth = 0;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        // After this call the previous bitmap is recycled, so callers must not draw it elsewhere.
        if (this.bitmap != null && this.bitmap != bitmap && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }

        this.bitmap = bitmap;
    }

    @SuppressLint("FloatMath")
    // 计算两点的距离
    private float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Distance between the first two pointers; it requires at least two.
        return FloatMath.sqrt(x * x + y * y);
    }

    // 计算两指中心
    private float[] getPinchCenter(MotionEvent event) {
        float pinchCenter[] = new float[2];
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        // 获得两点相对坐标
        pinchCenter[0] = Math.abs((x1 - x0) / 2);
        pinchCenter[1] = Math.abs((y1 - y0) / 2);

        // 获得相对缩放中心的坐标
        pinchCenter[0] = Math.max(x0, x1) - pinchCenter[0];
        // max − |diff|/2 is the midpoint. Example: x0 100 and x1 300 give 300 − 100 = 200.
        pinchCenter[1] = Math.max(y0, y1) - pinchCenter[1];

        return pinchCenter;
    }

    // 缩放适应父布局
    public void fitImage() {
        // Fits the image inside the current size. Example: view 1080x1920 and image 2000x1000 give
        // scale 0.54 and a 1081x541 frame; the +1 makes up for truncation.
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        int width = (int) (imageWidth * scale) + 1;
        int height = (int) (imageHeight * scale) + 1;
        int top = getTop();
        int left = getLeft();
        layout(left, top, left + width, top + height);
    }

    // 移动图片
    public void moveBy(int deltaX, int deltaY) {
        // Moves the frame and keeps its size.
        layout(getLeft() + deltaX,
                getTop() + deltaY,
                getLeft() + deltaX + getWidth(),
                getTop() + deltaY + getHeight());

        if ((animationMode & BOUNCE) != 0) {
            // The animation runs from the old spot back to 0 offset, so the image visibly slides
            // into place over 300 ms.
            translateAnimation = new TranslateAnimation(-deltaX, 0, -deltaY, 0);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setDuration(300);
            startAnimation(translateAnimation);
        }
    }

    // 回到边界以内
    private void bounceBack() {
        int bounceX = 0;
        int bounceY = 0;
        // Example: borderTop 100 and borderHeight 900. A top of 150 moves up 50; otherwise a
        // bottom above 800 moves down to 800. Only one vertical correction is applied.
        float differentTop = getTop() - borderTop;
        float differentBottom = borderHeight - borderTop;

        if (differentTop > 0) {
            bounceY = (int) -differentTop;
        } else if (getBottom() < differentBottom) {
            bounceY = (int) differentBottom - getBottom();
        }

        // A left edge past 0 moves back to 0; otherwise a right edge short of borderWidth is
        // pulled out to it.
        if (getLeft() > 0) {
            bounceX = -getLeft();
        } else if (getRight() < borderWidth) {
            bounceX = (int) borderWidth - getRight();
        }
        // Cleared first because moveBy may start a new animation.
        clearAnimation(); // 清除残余的动画
        moveBy(bounceX, bounceY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only on the first layout after construction or after a new bitmap.
        if (initialWidth == 0) {
            initialWidth = right - left;
            fitImage();
            animationMode = NORMAL;
            // Ends as ZOOM_IN, whose BOUNCE bit makes later moves animate.
            animationMode = ZOOM_IN;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Captured once per view; later gestures reset to this frame.
    	if(firstTouch){
    		firstTouch = false;
    		savedTop = this.getTop();
    		savedBottom = this.getBottom();
    		savedRight = this.getRight();
    	}
    	
        // ACTION_MASK strips the pointer index so the POINTER_DOWN and POINTER_UP cases match.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: // 首次接触屏幕
                touchMode = 1;
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downX = (int) event.getX();
                grabOffsetY = lastRawY - getTop();

                if (event.getPointerCount() == 2) { // 尝试获得第二接触点
                    lastPinchDistance = getPinchDistance(event);
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 第二接触点
                pivot = getPinchCenter(event);
                // Example: a centre at x 270 in a 1080-wide view gives 0.25, then 0.005 in pivot.
                // Zooming in then moves left out by 0.5% and right by 1.5%, keeping the pinch
                // point's relative position.
                pivotX = pivot[0] / getWidth();
                pivotY = pivot[1] / getHeight();
                pivot[0] = pivot[0] / getWidth() * zoomStep;
                pivot[1] = pivot[1] / getHeight() * zoomStep;
                // Pinch mode starts only if the fingers are more than 10 px apart.
                if (getPinchDistance(event) > 10) {
                    touchMode = 2;
                    lastPinchDistance = getPinchDistance(event);
                }

                break;
            case MotionEvent.ACTION_MOVE:// 触动
                if (touchMode == 1) {
                    // Uses the raw position from the previous event, then records the new one, so
                    // the frame trails the finger by one move. Example: raw x 500 and downX 100
                    // give left 400.
                    setLayoutBounds(lastRawX
                            - downX,
                            lastRawY
                                    - grabOffsetY,
                            lastRawX
                                    + getWidth()
                                    - downX,
                            lastRawY
                                    - grabOffsetY + getHeight());

                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    lastGesture = GESTURE_MOVEMENT;
                    
                } else if (touchMode == 2) {
                	
                	// Pinches are ignored while the view is no wider than half the screen.
                	if (getRight() - getLeft() > AppUtils.getScreenWidth()/2) {
	                    currentPinchDistance = getPinchDistance(event);
	                    float differentOfPinchDistance = currentPinchDistance - lastPinchDistance;
	                    if (differentOfPinchDistance == 0) {
	                        break;
	                    }	
	                    // Only changes over 5 px count, and lastPinchDistance is updated only
	                    // then, so small moves add up.
	                    if (Math.abs(differentOfPinchDistance) > 5) {
	                    	if (differentOfPinchDistance > 0) {
	                            // Zooming in stops once the height reaches twice the bitmap
	                            // height.
	                            if (getBottom() - getTop() < imageHeight*2) {//最大操作为原图的2倍
	                                scaleImage(zoomStep, ZOOM_IN);
	                            }
	                        } else {
	                            scaleImage(zoomStep, ZOOM_OUT);	
	                        }
	                        lastPinchDistance = currentPinchDistance;
	                    }
                	}
                    lastGesture = GESTURE_ZOOM;
                }

                break;

            case MotionEvent.ACTION_UP: // 手指离开屏幕

            // ACTION_UP falls through to the same reset.
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                // After a zoom, a frame narrower than the border is restored to the first-touch
                // frame before bouncing back.
                if(lastGesture == 2){
                	if(this.getRight()-this.getLeft()<borderWidth){//恢复到首次触摸时的位置
                    	Logger.debug("回弹===", "width");
                        scaleImage(zoomStep, NORMAL);
                    }
                }             
                bounceBack();
                lastGesture = 0;
                break;

            case MotionEvent.ACTION_POINTER_UP://第二接触点离开屏幕
                // The remaining finger's moves are ignored until the next ACTION_DOWN.
                touchMode = 0;
                break;
                
            default:
                break;
        }

        // Every event is consumed.
        return true;
    }

    // 缩放图片
    private void scaleImage(float step, int zoomMode) {
        // These defaults are the NORMAL result; step is not used in that mode.
        int left = 0;
        int top = savedTop;
        int right = savedRight;
        int bottom = savedBottom;

        if (zoomMode == ZOOM_IN) {
            left = this.getLeft() - (int) (pivot[0] * this.getWidth());
            top = this.getTop() - (int) (pivot[1] * this.getHeight());
            right = this.getRight() + (int) ((step - pivot[0]) * this.getWidth());
            bottom = this.getBottom() + (int) ((step - pivot[1]) * this.getHeight());           
        } else if (zoomMode == ZOOM_OUT) {
            // Mirrors zooming in, so one step out roughly undoes one step in at the same pivot, up
            // to int truncation.
            left = this.getLeft() + (int) (pivot[0] * this.getWidth());
            top = this.getTop() + (int) (pivot[1] * this.getHeight());
            right = this.getRight() - (int) ((step - pivot[0]) * this.getWidth());
            bottom = this.getBottom() - (int) ((step - pivot[1]) * this.getHeight());
        }

        // Sets the frame directly instead of going through layout.
        this.setFrame(left, top, right, bottom);
    }

    private void setLayoutBounds(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

}
