// Stand-in for Microsoft Clarity (not served by any registry here): session analytics, which this build
// does not send anywhere; it keeps what it is given and does nothing else.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static ClarityConfig config;
    private static String customUserId;

    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig config) {
        Clarity.config = config;
        return true;
    }

    public static boolean setCustomUserId(String customUserId) {
        Clarity.customUserId = customUserId;
        return true;
    }
}
