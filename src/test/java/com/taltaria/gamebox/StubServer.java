package com.taltaria.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.stub.BoxApi;
import com.taltaria.gamebox.stub.BoxServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once per class loader, points the app's setting at it, and waits for answers. */
public final class StubServer {
    private static BoxApi server;

    public static synchronized BoxApi get() throws Exception {
        if (server == null) {
            server = (BoxApi) BoxServer.startWithSeed(0);
        }
        HttpUrl.URL_RELEASE = server.baseUrl();
        return server;
    }

    /** Runs the main looper (and its clock) until condition holds: network answers arrive on it. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
