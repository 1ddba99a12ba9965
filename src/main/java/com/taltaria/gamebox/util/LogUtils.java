/*
 * Writes at error level under the tag "gamebox". String.valueOf turns a null message into "null".
 */
package com.taltaria.gamebox.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("gamebox", String.valueOf(msg));
    }
}
