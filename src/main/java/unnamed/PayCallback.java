package unnamed;

/**
 * Told by a payment gateway (Alipay, WeChat Pay) whether the payment went through.
 */
public interface PayCallback {
    void onPayFinished(boolean success);
}
