/*
 * Runs the app's screens for a person to read rather than asserting anything. launch starts
 * TestServer and prints its port, then builds LoginActivity and prints every visible text. When
 * the email property is set, it signs in with that address and the password property and waits for
 * either MainActivity's intent or a snackbar. It then prints the login screen again on refusal, or
 * the main screen once its feed has rows. Printing walks the window's view tree depth first.
 */
package com.galtero.minifilmv6;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here: the web service stand-in comes up, and Robolectric launches LoginActivity as
 * a phone's launcher would, then prints the texts on screen. With -Demail and -Dpassword it also
 * signs in and prints the main screen. Not part of the test suite: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        System.out.println("Web service stand-in at http://localhost:" + TestServer.start().getPort() + "/");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print(login);
        // Without -Demail only the login screen is printed; the password defaults to empty and is
        // sent as typed.
        if (System.getProperty("email") != null) {
            LoginActivityTest.signIn(login, System.getProperty("email"), System.getProperty("password", ""));
            TestServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waiting on either outcome lets a refused sign-in end the wait as soon as its
                    // snackbar shows.
                    return shadowOf(login).peekNextStartedActivity() != null || TestServer.snackbarText(login) != null;
                }
            });
            Intent next = shadowOf(login).getNextStartedActivity();
            // No started activity means sign-in did not succeed; printing the login screen again
            // shows the snackbar's text.
            if (next == null) {
                print(login);
                return;
            }
            final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TestServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The main screen is printed only after the feed has at least one row, so it
                    // shows data.
                    return ((ListView) main.findViewById(R.id.lst_video)).getCount() > 0;
                }
            });
            print(main);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so its children are skipped with it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets; with neither text nor hint, the
            // concatenation yields [null] and the view is skipped, so empty text views add no
            // lines.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) {
                // Newlines, such as the one between a snackbar's title and its message, become
                // slashes to keep one line per view.
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown.replace("\n", " / "));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
