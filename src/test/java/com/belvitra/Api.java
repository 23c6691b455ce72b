/*
 * start must run before any app request, because it sets the address that every redirected
 * connection reads. signIn writes the session that the screens read. await drives the main looper
 * while the server's answers arrive on other threads. The Backend rule puts start and stop around
 * each test for classes that need the server throughout.
 */
package com.belvitra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvitra.Bean.RelatedColorBean;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Starts the replacement backend and points the app's hard-coded https URLs at it: the system
 * property belvitra.api.base holds the server's local address, read on every connection.
 */
final class Api {
    private Api() {
    }

    /** A test rule that runs the replacement backend around each test. */
    static final class Backend extends ExternalResource {
        /**
         * Kept so that tests can read its address, for example to build the expected share links.
         */
        ApiServer server;

        @Override
        protected void before() throws Exception {
            server = start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    static ApiServer start() throws Exception {
        // Serves its answers from stubs/api-data.json and reports its own address, which is stored
        // before any request is made.
        ApiServer server = new ApiServer(Paths.get("stubs/api-data.json"), 0);
        System.setProperty("belvitra.api.base", server.address());
        // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a
        // second call, so a system property records that it is done. A later start only updates
        // the base address, which the handler reads on each connection.
        if (System.getProperty("belvitra.api.routed") == null) {
            // Returning null for other protocols leaves them on their default handlers. Only https
            // is redirected, and it keeps its path and query from url.getFile().
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL(System.getProperty("belvitra.api.base") + url.getFile()).openConnection();
                }
            });
            System.setProperty("belvitra.api.routed", "yes");
        }
        return server;
    }

    /** Stores a signed-in session with the theme colours, as the app's login would. */
    static RelatedColorBean signIn(String userId, String token, String courseId) {
        // Theme colours are stored first, as every signed-in session here has them.
        TestSyllabusDetailsTest.storeTheme();
        RelatedColorBean bean = new RelatedColorBean(RuntimeEnvironment.getApplication());
        bean.setUser_id(userId);
        bean.setUsertoken(token);
        bean.setCourseId(courseId);
        return bean;
    }

    /** Runs the main looper, with the clock, until the condition holds; answers come on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds of wall-clock time. Each pass advances the looper's clock by
        // 20 ms, then sleeps 20 ms so that background threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            Thread.sleep(20);
        }
    }
}
