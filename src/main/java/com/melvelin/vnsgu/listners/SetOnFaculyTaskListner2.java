/*
 * Same two-callback shape with a 2 suffix, so it cannot clash with the other variants.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnFaculyTaskListner2 {
    void onGetFaculty2(String response);
    void onNoDataFound2();
}
