// Stand-in for the Alipay mobile payment SDK's PayTask (com.alipay.sdk.app), which is not served here.
// Billing: it takes no money and answers "6001" (cancelled by the user), that is unpaid, unless a
// test's own call to setTestResultStatus("9000") makes it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus the next payments answer ("9000" paid, "8000" pending,
     * "6001" cancelled, "4000" failed).
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Answers in the SDK's result form: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus;
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={};result={" + result + "}";
    }
}
