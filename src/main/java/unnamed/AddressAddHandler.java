/*
 * Updates AddressAddActivity's views from the results that CardPhotoUploadTask posts after a card
 * photo upload, on the thread whose Looper this handler was created on. Every message first
 * dismisses the loading dialog through LoadingDialogHelper, then the what code chooses between a
 * toast and showing the uploaded photo. The task stores the returned path on the activity before
 * sending what 2, and this handler reads that path back through the activity's static getters.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

public class AddressAddHandler extends Handler {
    final AddressAddActivity activity;

    public AddressAddHandler(AddressAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every message, including any what code other than -1 and 2, which then falls
        // through the switch with no other effect.
        LoadingDialogHelper.dismissLoading();
        switch (msg.what) {
            // failure, obj holds the message to show
            case -1:
                AppUtils.showToastText((String) msg.obj);
                break;
            // card photo uploaded, obj tells whether it is the front side
            case 2:
                // true selects the positive image, label and delete button, false the opposite
                // set; each branch loads the path stored by the upload task and crops it to fill
                // the view.
                if ((Boolean) msg.obj) {
                    ImageLoaderUtils.loadImage(AddressAddActivity.getPositiveImage(activity), AddressAddActivity.getIdCardPositivePath(activity),0,activity);
                    AddressAddActivity.getPositiveImage(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    AddressAddActivity.getPositiveImage(activity).setBackgroundResource(0);
                    AddressAddActivity.getPositiveLabel(activity).setBackgroundColor(Color.parseColor("#f6f6f6"));
                    AddressAddActivity.getPositiveLabel(activity).setTextColor(Color.parseColor("#999999"));
                    AddressAddActivity.getPositiveDeleteButton(activity).setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtils.loadImage(AddressAddActivity.getOppositeImage(activity), AddressAddActivity.getIdCardOppositePath(activity),0,activity);
                    AddressAddActivity.getOppositeImage(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    AddressAddActivity.getOppositeImage(activity).setBackgroundResource(0);
                    AddressAddActivity.getOppositeLabel(activity).setBackgroundColor(Color.parseColor("#f6f6f6"));
                    AddressAddActivity.getOppositeLabel(activity).setTextColor(Color.parseColor("#999999"));
                    AddressAddActivity.getOppositeDeleteButton(activity).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
