package com.melvelin.vnsgu.backtasks;

import android.content.Context;

import com.melvelin.vnsgu.listners.SetOnFaculyTaskListner4;

/**
 * Fetches the result record of a mobile number and id from the exam portal.
 */
public class BackTask4 extends PortalTask {

    private final SetOnFaculyTaskListner4 listener;

    public BackTask4(Context context, SetOnFaculyTaskListner4 listener, String mobile, String pid) {
        super(context, "GetResult", mobile, pid);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String body) {
        if (hasRecord(body)) {
            listener.onGetFaculty4(body);
        } else {
            listener.onNoDataFound4();
        }
    }
}
