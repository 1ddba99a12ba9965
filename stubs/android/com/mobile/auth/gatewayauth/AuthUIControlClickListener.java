/*
 * Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
 * that can't be had here: clicks on its login page.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObjectString);
}
