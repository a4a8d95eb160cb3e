/*
 * Looks up the mobile network operator code through the telephony service and keeps it in a static
 * field shared by every call.
 */
package com.qq.e.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class NetworkOperatorInfo {
    private static String networkOperator;

    static {
        parseSdkVersion(Build.VERSION.SDK);
    }

    // Falls back to API level 3 when the SDK string is not a number.
    private static int parseSdkVersion(String str) {
        int i = 3;
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
        }
        return i;
    }

    public static String fetchNetworkOperator(Context context) {
        try {
            // On any exception, the value from an earlier successful call is returned, or null if
            // none has succeeded yet.
            networkOperator = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperator();
        } catch (Exception e) {
        }
        return networkOperator;
    }
}
