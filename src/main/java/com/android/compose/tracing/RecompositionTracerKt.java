/*
 * Captures the current thread's stack trace and, when a regex is configured, keeps only the frames
 * whose text matches it. The whole capture runs inside a trace section whenever the app trace tag
 * is enabled. The regex lives in a synchronized lazy holder, so the system property is read on
 * first use only, and later changes to it go unseen.
 */
package com.android.compose.tracing;

import android.os.SystemProperties;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public abstract class RecompositionTracerKt {
    // Optional filter for stack frames, read once from a system property; null when unset.
    public static final SynchronizedLazyImpl traceStackRegex$delegate = new SynchronizedLazyImpl(
            new Function0() {
                // An invalid pattern makes the Regex constructor throw, and that exception reaches
                // the caller of getStackTrace through getValue.
                public final Object invoke() {
                    String pattern =
                            SystemProperties.get(
                                    "persist.debug.sysui.recomposition_tracing_stack_regex", "");
                    if (pattern.length() > 0) {
                        return new Regex(pattern);
                    } else {
                        return null;
                    }
                }
            });

    public static final StackTraceElement[] getStackTrace() {
        String traceName;
        if (Trace.isTagEnabled(Trace.TRACE_TAG_APP)) traceName = "getStackTrace";
        else traceName = null;
        // The tag is checked once and kept in this flag, so traceEnd in the finally block runs
        // only when this call made the matching traceBegin, even if tracing is toggled during the
        // call.
        boolean isTraceEnabled = traceName != null;
        if (isTraceEnabled) Trace.traceBegin(Trace.TRACE_TAG_APP, traceName);
        try {
            // When unfiltered, the array also includes the Thread.getStackTrace and getStackTrace
            // frames at its top.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            Regex regex = (Regex) traceStackRegex$delegate.getValue();
            if (regex != null) {
                Collection matching = new ArrayList();
                int length = stackTrace.length;
                for (int i = 0; i < length; ++i) {
                    StackTraceElement element = stackTrace[i];
                    // containsMatchIn accepts a match anywhere in the frame's text. For example,
                    // the pattern "Recomposer" keeps every frame whose class, method or file text
                    // contains that substring.
                    if (regex.containsMatchIn(element.toString())) {
                        matching.add(element);
                    }
                }
                // If no frame matches, the result is a zero-length array, never null.
                return (StackTraceElement[]) matching.toArray(
                        new StackTraceElement[0]);
            } else {
                return stackTrace;
            }
        } finally {
            if (isTraceEnabled) Trace.traceEnd(Trace.TRACE_TAG_APP);
        }
    }
}
