/*
 * Lays out a crop window in CardPhotoActivity once the content view has been measured. On the
 * first pre-draw pass it sets the window height to 0.63 of the screen width, centres it
 * vertically, sizes the top and bottom masks to the leftover margin and passes the bounds to the
 * picture view. Later passes change nothing and return true, so drawing goes on.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lanlelio.android.sixcity.ui.MySixCity.address.CardPhotoActivity;

/*
* 在view被呈现到屏幕前注册的监听,主要用于获取控件的高、宽等信息
*/
public class CardPhotoPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final CardPhotoActivity activity;
    final View view;

    public CardPhotoPreDrawListener(CardPhotoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (!CardPhotoActivity.isCropReady(activity)) {
            // Set first so this block runs only once, even though the listener stays registered.
            CardPhotoActivity.setCropReady(activity, true);
            int contentHeight = view.getMeasuredHeight();
            CardPhotoActivity.setScreenHeight(activity, (int) (CardPhotoActivity.getScreenWidth(activity) * 0.63));
            // E.g. a width of 1000 gives a window of 630; with contentHeight 1630, cropTop is
            // (1630 - 630) / 2 = 500, which also becomes each mask's height.
            CardPhotoActivity.setCropTop(activity, (contentHeight - CardPhotoActivity.getScreenHeight(activity))/2);

            RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) CardPhotoActivity.getMaskTop(activity).getLayoutParams();
            paramsTop.height = CardPhotoActivity.getCropTop(activity);
            CardPhotoActivity.getMaskTop(activity).setLayoutParams(paramsTop);
            RelativeLayout.LayoutParams paramsBottom = (RelativeLayout.LayoutParams) CardPhotoActivity.getMaskBottom(activity).getLayoutParams();
            paramsBottom.height = CardPhotoActivity.getCropTop(activity);
            CardPhotoActivity.getMaskBottom(activity).setLayoutParams(paramsBottom);
            CardPhotoActivity.getPictureView(activity).setBounds(CardPhotoActivity.getCropTop(activity), CardPhotoActivity.getScreenWidth(activity), contentHeight);
        }
        return true;
    }
}
