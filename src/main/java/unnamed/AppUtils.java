package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.ui.ShoppingCart.ShoppingCartActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen. Toasts and screen sizes use the application context.
 */
public class AppUtils {

    /** A link with any scheme ("https://", "com.sixcity://"); ends at white space or full-width punctuation. */
    private static final Pattern URL_IN_TEXT = Pattern.compile(
            "[a-zA-Z][a-zA-Z0-9+.\\-]*://[^\\s\\u3000-\\u303F\\uFF00-\\uFFEF]+");

    /** An http(s) link, or a host name with at least one dot and an optional port and path. */
    private static final Pattern URL = Pattern.compile(
            "(https?://\\S+)|([\\w\\-]+(\\.[\\w\\-]+)+(:\\d+)?([/?#]\\S*)?)",
            Pattern.CASE_INSENSITIVE);

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** A mobile number, or a landline with area code (010-12345678, 075512345678). */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");

    public static void showToastResource(int resId) {
        Toast.makeText(LanlelioApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(CharSequence text) {
        Toast.makeText(LanlelioApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return LanlelioApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return LanlelioApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static View inflateView(Activity activity, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /**
     * Colours text[start, end) and keeps the spans text already has, so calls can be nested.
     */
    public static CharSequence colorSpan(CharSequence text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The first link in text, scheme included; "" when text is null or holds none.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = URL_IN_TEXT.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * True when pattern occurs anywhere in text.
     */
    public static boolean regexFind(String pattern, String text) {
        return text != null && Pattern.compile(pattern).matcher(text).find();
    }

    public static void startShoppingCart(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
    }

    /**
     * Hides the soft keyboard of context's window; does nothing unless context is an Activity.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The device text sent as ClientInfo.MachineInfo with every request.
     */
    public static String buildDeviceReport(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE
                + "; " + context.getPackageName() + " " + getAppVersionName(context);
    }
}
