/*
 * Tests the sign-in screen under Robolectric: setUp starts TestServer and builds LoginActivity,
 * and signIn fills both fields and taps the button the way a user would, a helper that
 * MainActivityTest and Start reuse. Asynchronous answers are awaited by polling for a started
 * activity or a snackbar text. One test builds Retrofit requests without sending them, to check
 * how the credentials and the update fields are encoded.
 */
package com.galtero.minifilmv6;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the e-mail and password and taps the sign-in button, as a user does. */
    static void signIn(LoginActivity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.login_txtEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.login_txtPassword)).setText(password);
        // performClick runs the listener synchronously, so local validation results are visible on
        // return, while a request is only queued.
        activity.findViewById(R.id.login_btnLogin).performClick();
    }

    /**
     * Returns an opened helper on the same database file, for reading what sign-in stored.
     */
    private Database storedUsers() throws Exception {
        Database db = new Database(activity);
        db.openDataBase();
        return db;
    }

    @Test
    public void startsWithTheBundledDatabaseAndLinksToForgotPass() throws Exception {
        // The database is copied during onCreate and starts with no stored user.
        assertTrue(activity.getDatabasePath("minifilmdb").exists());
        assertEquals(0, storedUsers().getProfilesCount());

        activity.findViewById(R.id.login_txtForgot).performClick();

        assertEquals(ForgotPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userCallsKeepThePasswordOutOfTheUrlAndTheSurnameUnderItsKey() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // request() builds the OkHttp request without sending it, so no server answer is involved.
        Request login = api.userLogin("ayse@minifilm.test", "ayse123").request();
        Buffer body = new Buffer();
        login.body().writeTo(body);

        // The password must travel in the form body under usrpwd, never in the URL.
        assertFalse(login.url().toString().contains("ayse123"));
        assertEquals("usrpwd=ayse123", body.readUtf8());
        // Of the twelve arguments, only the first name and the surname are checked, each under its
        // own query key.
        HttpUrl update = api.userUpdate(1, "Ayşe", "Yılmaz", "", "", "", "", "A", "1", "1", "1", "1").request().url();
        assertEquals("Ayşe", update.queryParameter("usrnam"));
        assertEquals("Yılmaz", update.queryParameter("surnam"));
    }

    @Test
    public void signInStoresTheUserAndOpensMain() throws Exception {
        signIn(activity, "ayse@minifilm.test", "ayse123");

        // Polling uses peekNextStartedActivity, which leaves the intent in place for
        // getNextStartedActivity to take below.
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, storedUsers().getUserId());
        assertEquals("Ayşe Yılmaz", storedUsers().getFullName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNothing() throws Exception {
        signIn(activity, "ayse@minifilm.test", "yanlis");

        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestServer.snackbarText(activity) != null;
            }
        });
        assertTrue(TestServer.snackbarText(activity).contains("E-Mail adresi veya şifre hatalı."));
        // A refused sign-in must leave the user table empty and start no activity.
        assertEquals(0, storedUsers().getProfilesCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidEmailIsRefusedWithoutARequest() {
        // A failed format check sends no request: the field error is set synchronously and the
        // progress view never replaces the form.
        signIn(activity, "ayse@", "ayse123");

        assertEquals("Lütfen Geçerli bir E-Mail adresi giriniz.",
                ((TextView) activity.findViewById(R.id.login_txtEmail)).getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
    }
}
