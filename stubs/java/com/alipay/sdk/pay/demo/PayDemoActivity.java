/*
 * Stand-in for the Alipay SDK's demo pay screen (a billing service, not served by any registry), a
 * plain stand-in: it takes no payment. Started for a result (extras "PayEntity" and "PC_Record"),
 * it answers unpaid (RESULT_CANCELED) at once and closes.
 */
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.os.Bundle;

public class PayDemoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
