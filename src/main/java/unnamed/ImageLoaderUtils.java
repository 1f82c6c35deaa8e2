/*
 * Loads images into views with Picasso, using defaults for empty paths and, in loadImageOrDefault,
 * when PrefsCache holds no user.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanlelio.android.sixcity.R;
import com.squareup.picasso.Picasso;

public class ImageLoaderUtils {

    public static void loadImage(ImageView target, String path, int placeholder, Context context) {
        loadImageWithError(target, path, placeholder, placeholder, context);
    }

    public static void loadImageWithError(ImageView target, String path, int placeholder, int error, Context context) {
        // Picasso rejects an empty path, so null or empty input is replaced by a fixed non-empty
        // string before loading.
        path = TextUtils.isEmpty(path) ? "url is Empty" : path;

        // Picasso also rejects a zero resource id for placeholder or error, so a zero placeholder
        // skips both and the error argument is then ignored.
        if (placeholder != 0) {
            Picasso.with(context).load(path).error(error)
                    .placeholder(placeholder).into(target);

        } else {
            Picasso.with(context).load(path).into(target);
        }
    }

    public static void loadImageIntoTarget(ImageTarget target, String path, int placeholder, Context context) {
        path = TextUtils.isEmpty(path) ? "url is Empty" : path;
        Picasso.with(context).load(path).placeholder(placeholder).error(placeholder).into(target);
    }

    /**
     * Shows the default head icon when PrefsCache has no user or the URL is empty; otherwise it
     * loads the URL with no placeholder.
     */
    public static void loadImageOrDefault(ImageView target, String url, Context context) {
        if (PrefsCache.getUser() != null) {
            if (TextUtils.isEmpty(url)) {
                target.setImageResource(R.drawable.head_default_icon);
            } else {
                Picasso.with(context).load(url).into(target);
            }
        } else {
            target.setImageResource(R.drawable.head_default_icon);
        }
    }
}
