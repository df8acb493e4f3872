/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant for code to reference.
 */
package com.melvelin.vnsgu;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.melvelin.vnsgu.permission.C2D_MESSAGE";
    }
}
