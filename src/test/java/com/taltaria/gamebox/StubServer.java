package com.taltaria.gamebox;

import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.stub.BoxServer;

/** Starts the server stand-in once per class loader and points the app's setting at it. */
public final class StubServer {
    private static BoxServer server;

    public static synchronized BoxServer get() throws Exception {
        if (server == null) {
            server = BoxServer.start(0);
        }
        HttpUrl.URL_RELEASE = server.baseUrl();
        return server;
    }
}
