/*
 * Writes debug and error messages to the Android log, tagged with the calling class and line, but
 * only while logging is enabled. As written it is not enabled, so both calls return without
 * logging.
 */
package com.brivezo.mobile.helper;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void logError(String msg) {
        if (isLoggingEnabled()) {
            Log.e(callerTag(), msg);
        }
    }

    public static void logDebug(String msg) {
        if (isLoggingEnabled()) {
            Log.d(callerTag(), msg);
        }
    }

    private static boolean isLoggingEnabled() {
        final boolean logEnabled = false;
        return logEnabled;
    }

    @SuppressWarnings("BooleanMethod")
    private static boolean isInternalFrame(StackTraceElement frame) {
        return frame.getClassName().equals(DebugLog.class.getCanonicalName());
    }

    /**
     * Walks the current stack to the first DebugLog frame, then on to the first frame outside
     * DebugLog. It builds a tag such as "(AnalyticsTracker.java:51)", cutting any inner-class part
     * after "$". If no such frame is found, or an exception occurs, the tag is "DebugLog".
     */
    private static String callerTag() {
        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();

        for (int i = 0; i < traceElements.length; i++) {
            if (isInternalFrame(traceElements[i])) {
                try {
                    for (int j = i; j < traceElements.length; j++) {
                        StackTraceElement element = traceElements[j];
                        if (!isInternalFrame(element)) {
                            String[] tokenised = element.getClassName().split("\\.");
                            String className = tokenised[tokenised.length - 1];
                            if (className.contains("$")) {
                                className = className.split("\\$")[0];
                            }
                            return "(" + className + ".java:" + element.getLineNumber() + ")";
                        }
                    }
                } catch (Exception ignore) {
                    break;
                }
            }
        }
        return DebugLog.class.getSimpleName();
    }

}
