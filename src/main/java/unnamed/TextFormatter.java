package unnamed;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Money and text formatting. Amounts round half up at two decimals, taken from the decimal text
 * of the double (so 1.005 rounds to 1.01).
 */
public class TextFormatter {

    private static final Gson GSON = new Gson();

    private static BigDecimal scale2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Display text of an amount: two decimals at most, trailing zeros dropped (6.5, 25, 12.35).
     */
    public static String formatMoney(double value) {
        return scale2(value).stripTrailingZeros().toPlainString();
    }

    public static double round2(double value) {
        return scale2(value).doubleValue();
    }

    /**
     * Always two decimals (12.50), parseable by Double.valueOf.
     */
    public static String toFixed2String(double value) {
        return scale2(value).toPlainString();
    }

    /**
     * The number in plain notation, unrounded, without trailing zeros (a rate of 0.0605 stays 0.0605).
     */
    public static String toPlainString2(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Drops zeros after the decimal point, and the point itself: "500.0" gives "500", "12.50"
     * gives "12.5"; text without a point is returned as it is.
     */
    public static String trimTrailingZeros(String text) {
        if (text == null || text.indexOf('.') < 0) {
            return text;
        }
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * Shop text for one line: null gives "", runs of white space become one space, ends trimmed.
     */
    public static String normalizeText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * The host of url ("https://www.shop.example:8080/a?b" gives "www.shop.example"); "" for null.
     */
    public static String extractDomain(String url) {
        if (url == null) {
            return "";
        }
        String host = url.trim();
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        int end = host.length();
        for (char c : new char[]{'/', '?', '#', ':'}) {
            int index = host.indexOf(c);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return host.substring(0, end);
    }

    /**
     * The request body: the params as one JSON object.
     */
    public static String toJson2(Map params) {
        return GSON.toJson(params);
    }
}
