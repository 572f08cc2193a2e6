package com.elrodex.youliao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.rules.ExternalResource;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the server stand-in on the app's base-URL setting for one test, and waits for answers. */
public class ServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        Context context = ApplicationProvider.getApplicationContext();
        int port = Uri.parse(context.getString(R.string.api_base_url)).getPort();
        // Other checkouts of the project may be running their tests on this machine: wait for the port.
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                server = ApiServer.start(port);
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from the network threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
