/*
 * Draws a translucent black ring sized from the screen's width and height rather than from this
 * view's own size, leaving a clear circle in the middle.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;

/**
 * 按屏幕宽高绘制的半透明黑色圆环
 *
 */
public class CirlceView extends View{

	Context context;
	public CirlceView(Context context) {
        super(context);
        this.context = context;
        
    }
	public CirlceView(Context context,AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
	 @Override
	 protected void onDraw(Canvas canvas) {
		 	int width= AppUtils.getScreenWidth();
		 	int height = AppUtils.getScreenHeight();
		 	Paint paint = new Paint();
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setStrokeWidth(height-width);
	        paint.setColor(0xff000000);
	        // Must come after setColor, which would otherwise overwrite the alpha; 178 of 255
	        // leaves the black about 70% opaque.
	        paint.setAlpha(178);
	        // The stroke is centred on the radius, so its inner edge lies at width/2. Example:
	        // 1080x1920 gives stroke 840 and radius 960, so the band runs from 540 to 1380 and
	        // covers the screen outside a circle as wide as the screen.
	        canvas.drawCircle(width/2, height/2, (height-width)/2+(width/2), paint);  
	        super.onDraw(canvas);
	    }
}
