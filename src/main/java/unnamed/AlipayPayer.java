package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays one recharge order through Alipay and tells the callback whether it went through.
 */
public class AlipayPayer {

    private final Activity activity;
    private final PayCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AlipayPayer(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The SDK call blocks, so it runs on a worker thread; the callback runs on the main thread.
     * Only resultStatus 9000 counts as paid.
     */
    public void pay(String subject, String body, double amount, String outTradeNo) {
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + TextFormatter.formatMoney(amount) + "\"&service=\"mobile.securitypay.pay\""
                + "&_input_charset=\"utf-8\"&payment_type=\"1\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                final boolean paid = "9000".equals(getResultStatus(result));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayFinished(paid);
                    }
                });
            }
        }).start();
    }

    private static String getResultStatus(String result) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={")) {
                return part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
        return null;
    }
}
