/*
 * Same two-callback shape as SetOnFaculyTaskListner, with suffixed names so one class can
 * implement several.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnFaculyTaskListner1 {
    void onGetFaculty1(String response);

    void onNoDataFound1();
}
