/*
 * Base class for tests that need the news API. Each test gets its own MockWebServer, and the
 * system property that ViewUtils.getRetrofit reads is pointed at it, so a Retrofit built for an
 * earlier test's server is replaced. Helpers build JSON pages of news items and run the main
 * looper until an asynchronous answer has been handled.
 */
package com.mirator.shongbad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.nativead.ViewUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points the app's news API at a MockWebServer of the test's own. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.start();
        // This must run before any activity is built. getRetrofit reads the property on every call
        // and rebuilds its client when the base address differs.
        System.setProperty(ViewUtils.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds: Retrofit answers there from OkHttp's thread. */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is five seconds. Each round idles the looper, checks the condition, then
        // sleeps 20 ms so OkHttp's thread can post the next answer.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String newsJson(long id) {
        // postDate is 1765000000000 plus the id, so every item has a distinct date. For id 7 that
        // gives Title 7, Text 7 and postDate 1765000000007.
        return "{\"id\":" + id + ",\"title\":\"Title " + id + "\",\"photoUrl\":\"https://photos.example/" + id
                + ".jpg\",\"news\":\"Text " + id + "\",\"postDate\":" + (1765000000000L + id) + "}";
    }

    /** A page of count news items, the first with id first. */
    protected static MockResponse page(long first, int count) {
        StringBuilder body = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // For example, page(11, 3) yields the items with ids 11, 12 and 13, separated by
            // commas inside brackets. A count of 0 yields [].
            body.append(i == 0 ? "" : ",").append(newsJson(first + i));
        }
        return new MockResponse().setBody(body.append("]").toString());
    }
}
