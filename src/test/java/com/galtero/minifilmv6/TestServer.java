package com.galtero.minifilmv6;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Assert;

import java.util.concurrent.Callable;

import stub.WebServiceStub;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web service stand-in once on a free port and points the app's base URL at it.
 */
class TestServer {
    private static WebServiceStub stub;

    static WebServiceStub start() throws Exception {
        if (stub == null) {
            stub = new WebServiceStub(0, "stubs/data.json");
            System.setProperty("minifilm.baseUrl", "http://localhost:" + stub.getPort() + "/");
        }
        return stub;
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
