/*
 * Drives ForgotPassActivity through its e-mail field and reminder button under Robolectric,
 * starting TestServer before each activity is built. remind types an address, taps the button,
 * waits until a snackbar text appears and returns it. With that, each test checks what the screen
 * told the user: the local refusal of empty and malformed input, the reminder or the error for a
 * known or an unknown address, and the messages and hidden progress after each kind of server
 * trouble.
 */
package com.galtero.minifilmv6;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {
    private ForgotPassActivity activity;
    private TextView txtEmail;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        txtEmail = (TextView) activity.findViewById(R.id.forgot_txtEmail);
    }

    private String remind(String email) throws Exception {
        txtEmail.setText(email);
        activity.findViewById(R.id.forgot_btnForgot).performClick();
        // The request is asynchronous, so polling for the snackbar text is how the test knows that
        // the answer has been handled.
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestServer.snackbarText(activity) != null;
            }
        });
        return TestServer.snackbarText(activity);
    }

    @Test
    public void emptyThenInvalidEmailAreRefused() throws Exception {
        assertTrue(remind("").contains("Lütfen E-Mail adresinizi giriniz."));
        assertEquals("Lütfen E-Mail adresinizi giriniz.", txtEmail.getError().toString());

        // A snackbar from the first refusal is still on screen, so remind's wait would end at
        // once; this case clicks directly, idles the main looper and checks only the field error.
        txtEmail.setText("ayse.minifilm.test");
        activity.findViewById(R.id.forgot_btnForgot).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Lütfen Geçerli bir E-Mail adresi giriniz.", txtEmail.getError().toString());
    }

    @Test
    public void knownEmailGetsTheReminder() throws Exception {
        assertTrue(remind("mehmet@minifilm.test").contains("Lütfen E-mailinizi kontrol ediniz."));
    }

    @Test
    public void unknownEmailGetsTheError() throws Exception {
        assertTrue(remind("kimse@minifilm.test").contains("Hata :"));
    }

    @Test
    public void failureAndHttpErrorClearTheProgress() throws Exception {
        try {
            // Under down(0) the failure message is expected, and under down(500) the HTTP status
            // text; both must leave the progress view hidden.
            TestServer.down(0);
            assertTrue(remind("mehmet@minifilm.test").contains("Hata oluştuğundan"));
            assertEquals(View.GONE, activity.findViewById(R.id.forgot_progress).getVisibility());

            // A fresh activity keeps the first case's snackbar from satisfying remind's wait in
            // the second case.
            setUp();
            TestServer.down(500);
            assertTrue(remind("mehmet@minifilm.test").contains("Hata : Internal Server Error"));
            assertEquals(View.GONE, activity.findViewById(R.id.forgot_progress).getVisibility());
        } finally {
            // up() runs in finally so that a failed assertion does not leave the server down for
            // later tests.
            TestServer.up();
        }
    }

    @Test
    public void backImageOpensSignIn() {
        activity.findViewById(R.id.forgot_imgExit).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
