/*
 * Callback pair: one receives a String response, the other signals that no data came back.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnFaculyTaskListner {
    void onGetFaculty(String response);
    void onNoDataFound();
}
