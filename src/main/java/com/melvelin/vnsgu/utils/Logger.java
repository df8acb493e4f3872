/*
 * Static logging helpers. Only the two debugE overloads write anything, sending messages to
 * Android's Log at error level under the tag "VNSGU:", optionally prefixed by a class name.
 */
package com.melvelin.vnsgu.utils;

import android.util.Log;

public class Logger {

    public static void debugV(String message) {
    }

    public static void debugV(String className, String message) {
    }

    public static void debugE(String className, String message) {

        Log.e("VNSGU:", className + " : " + message);
    }

    public static void debugE(String message) {

        Log.e("VNSGU:", message);
    }

    public static void debugAA(String message) {
    }

    public static void system_println (String message) {
    }
}
