/*
 * Stand-in for AndBase's AbDialogUtil: shows a view in a dialog on the view's own activity;
 * removeDialog dismisses the dialogs shown on that activity.
 */
package com.ab.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbDialogUtil {
    private static final Map<Dialog, Context> shown = new LinkedHashMap<Dialog, Context>();

    public static Dialog showDialog(View view) {
        return show(view, true);
    }

    public static Dialog showDialogNoBack(View view) {
        return show(view, false);
    }

    private static Dialog show(View view, boolean cancelable) {
        Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
        shown.put(dialog, view.getContext());
        return dialog;
    }

    public static void removeDialog(Context context) {
        for (Iterator<Map.Entry<Dialog, Context>> it = shown.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Dialog, Context> entry = it.next();
            if (entry.getValue() == context || !entry.getKey().isShowing()) {
                entry.getKey().dismiss();
                it.remove();
            }
        }
    }
}
