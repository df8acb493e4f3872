/*
 * Same two-callback shape with a 4 suffix, so it cannot clash with the other variants.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnFaculyTaskListner4 {
    void onGetFaculty4(String response);
    void onNoDataFound4();
}
