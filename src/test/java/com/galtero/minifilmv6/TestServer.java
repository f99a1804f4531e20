package com.galtero.minifilmv6;

import android.app.Activity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Assert;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import stub.WebServiceStub;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web service stand-in once on a free port and points the app's base URL at it.
 */
class TestServer {
    private static WebServiceStub stub;
    private static HttpServer errorServer;
    private static int port;

    static WebServiceStub start() throws Exception {
        if (stub == null) {
            stub = new WebServiceStub(port, "stubs/data.json");
            port = stub.getPort();
            System.setProperty("minifilm.baseUrl", "http://localhost:" + stub.getPort() + "/");
        }
        return stub;
    }

    /** Takes the stand-in down: with status 0 nothing answers, else every call gets that HTTP status. */
    static void down(final int status) throws Exception {
        if (stub != null) {
            stub.stop();
            stub = null;
        }
        if (errorServer != null) {
            errorServer.stop(0);
            errorServer = null;
        }
        if (status > 0) {
            errorServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            errorServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    exchange.sendResponseHeaders(status, -1);
                    exchange.close();
                }
            });
            errorServer.start();
        }
    }

    /** Brings the stand-in back on the same port. */
    static void up() throws Exception {
        down(0);
        start();
    }

    /** Runs the main looper for half a second, so that answers under way arrive. */
    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }

    /** The text of the snackbar shown in the activity, or null while none is shown. */
    static String snackbarText(Activity activity) {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
