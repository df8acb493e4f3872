package com.melvelin.vnsgu.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog of the API screens. It shows from the first prograssCreate until each has been
 * matched by a closePrograssBar; a close with nothing open does nothing.
 */
public class CustPrograssbar {

    private ProgressDialog dialog;
    private int open;

    public void prograssCreate(Context context) {
        if (open++ == 0) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please wait...");
            dialog.show();
        }
    }

    public void closePrograssBar() {
        if (open > 0 && --open == 0) {
            dialog.dismiss();
        }
    }
}
