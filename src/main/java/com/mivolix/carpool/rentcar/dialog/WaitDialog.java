/*
 * Configures a ProgressDialog once, at construction: spinner style, no title bar, not closed by
 * outside touches, and a message taken from the wait_dialog_title string resource.
 */
package com.mivolix.carpool.rentcar.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.mivolix.carpool.R;

public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(context.getText(R.string.wait_dialog_title));
    }
}
