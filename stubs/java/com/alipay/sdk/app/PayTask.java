/*
 * Stand-in for the Alipay SDK's PayTask (a billing service, not served by any registry), with only
 * what the app calls. It takes no payment: every payment is answered unpaid (resultStatus "6001",
 * the payment was left). Only a test can make it answer paid ("9000"), for the next payment only,
 * through answerPaidOnce.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidOnce;

    public PayTask(Activity activity) {
    }

    /** Pays the order string; blocks, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Only resultStatus is set; the real SDK also fills result and memo.
        Map<String, String> result = new HashMap<String, String>();
        synchronized (PayTask.class) {
            result.put("resultStatus", paidOnce ? "9000" : "6001");
            paidOnce = false;
        }
        return result;
    }

    /** For tests only: the next payment is answered paid. */
    public static synchronized void answerPaidOnce() {
        paidOnce = true;
    }
}
