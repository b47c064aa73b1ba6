/*
 * Formats Volley log lines with the current thread id and the simple class and method of the first
 * caller outside this class. Messages are written at verbose level only when the "Volley" tag was
 * loggable at that level when the class loaded.
 */
package com.android.volley;

import android.util.Log;

import androidx.activity.BackEventCompat$$0;

import java.util.Locale;

public abstract class VolleyLog {
    public static final String CLASS_NAME;
    public static final boolean DEBUG;

    static {
        // The check runs once, so later changes to the tag's level are not seen.
        DEBUG = Log.isLoggable("Volley", Log.VERBOSE);
        CLASS_NAME = VolleyLog.class.getName();
    }

    public static String buildMessage(String format, Object... args) {
        String message = String.format(Locale.US, format, args);
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // Frame 0 is buildMessage itself. Starting at 2 and skipping frames of this class finds
        // the first outside caller, or "<unknown>" if none exists.
        int i = 2;
        String caller;
        while (true) {
            if (i >= stackTrace.length) {
                caller = "<unknown>";
                break;
            }
            if (stackTrace[i].getClassName().equals(CLASS_NAME)) {
                i++;
                continue;
            } else {
                String className = stackTrace[i].getClassName();
                // Cutting after the last dot and then after the last dollar turns
                // com.x.Outer$Inner into Inner; when there is no dot or dollar, the string stays
                // whole.
                className = className.substring(className.lastIndexOf('.') + 1);
                className = className.substring(className.lastIndexOf('$') + 1);
                String methodName = stackTrace[i].getMethodName();
                caller = new StringBuilder(className).append(".").append(methodName).toString();
                break;
            }
        }
        Locale locale = Locale.US;
        long id = Thread.currentThread().getId();
        // The prefix built here looks like "[12] Inner.run" and is passed to m with the separator
        // and the message.
        return BackEventCompat$$0.m(new StringBuilder("[").append(id).append("] ").append(caller), ": ", message);
    }

    public static void v(Object... args) {
        // The flag gates the whole call, so no message or stack trace is built when verbose
        // logging is off.
        if (DEBUG) {
            Log.v("Volley", buildMessage("start new dispatcher", args));
        }
    }
}
