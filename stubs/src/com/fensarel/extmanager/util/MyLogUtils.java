// Stand-in for the TCL extension SDK's log helper (com.fensarel.extmanager).
package com.fensarel.extmanager.util;

import android.util.Log;

public class MyLogUtils {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
