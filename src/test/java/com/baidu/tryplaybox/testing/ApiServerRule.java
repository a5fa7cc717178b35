package com.baidu.tryplaybox.testing;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local API server for a test class and points api.server at it:
 * {@code @ClassRule public static ApiServerRule api = new ApiServerRule();}. Each class gets a
 * server seeded afresh from stubs/apiserver/seed.properties.
 */
public class ApiServerRule extends ExternalResource {
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        ApiServer.start();
        server = ApiServer.running();
    }

    @Override
    protected void after() {
        ApiServer.stop();
    }

    public ApiServer server() {
        return server;
    }

    /**
     * Runs the main looper's tasks until done holds, as the app's replies arrive from the HTTP
     * threads; fails after ten seconds.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply within 10 s");
            }
            Thread.sleep(10);
        }
    }
}
