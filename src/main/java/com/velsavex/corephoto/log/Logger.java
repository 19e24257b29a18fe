package com.velsavex.corephoto.log;

import android.util.Log;

/**
 * Log output of the photo library.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
