/*
 * Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
 * that can't be had here: the listener for its token answers.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
