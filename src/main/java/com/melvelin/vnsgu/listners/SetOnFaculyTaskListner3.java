/*
 * Same two-callback shape with a 3 suffix, so it cannot clash with the other variants.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnFaculyTaskListner3 {
    void onGetFaculty3(String response);
    void onNoDataFound3();
}
