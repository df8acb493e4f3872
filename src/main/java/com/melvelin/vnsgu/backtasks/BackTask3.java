package com.melvelin.vnsgu.backtasks;

import android.content.Context;

import com.melvelin.vnsgu.listners.SetOnFaculyTaskListner3;

/**
 * Fetches the e-hall ticket record of a mobile number and id from the exam portal.
 */
public class BackTask3 extends PortalTask {

    private final SetOnFaculyTaskListner3 listener;

    public BackTask3(Context context, SetOnFaculyTaskListner3 listener, String mobile, String pid) {
        super(context, "GetHallTicket", mobile, pid);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String body) {
        if (hasRecord(body)) {
            listener.onGetFaculty3(body);
        } else {
            listener.onNoDataFound3();
        }
    }
}
