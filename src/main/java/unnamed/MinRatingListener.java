/*
 * Keeps a RatingBar at one star or more: any rating below 1 is pushed back to 1, whether the user
 * or the code set it.
 */
package unnamed;

import android.widget.RatingBar;

import com.lanlelio.android.sixcity.ui.service.SatisfactionActivity;

public class MinRatingListener implements RatingBar.OnRatingBarChangeListener {

    final SatisfactionActivity activity;

    public MinRatingListener(SatisfactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 1.0f) {
            ratingBar.setRating(1.0f);
        }
    }
}
