package com.melvelin.vnsgu.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog of the API screens. Closing it when none is showing does nothing.
 */
public class CustPrograssbar {

    private ProgressDialog dialog;

    public void prograssCreate(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void closePrograssBar() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
