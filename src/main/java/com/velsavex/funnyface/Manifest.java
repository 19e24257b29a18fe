/*
 * Holds the app's cloud-messaging permission name as a string constant.
 */
package com.velsavex.funnyface;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.velsavex.funnyface.permission.C2D_MESSAGE";
    }
}
