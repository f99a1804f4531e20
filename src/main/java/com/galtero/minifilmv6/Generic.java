package com.galtero.minifilmv6;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Helpers shared by every screen: progress toggling, message snackbars, e-mail check, keyboard.
 */
public class Generic {

    /**
     * Background colour for each message kind; SnackbarMessage reads the field directly.
     */
    public enum InformationType {
        Error(0xFFEF9A9A), Success(0xFFA5D6A7);

        private final int color;

        InformationType(int color) {
            this.color = color;
        }
    }

    public enum Colors {
        BLACK(Color.BLACK);

        private final int color;

        Colors(int color) {
            this.color = color;
        }
    }

    public enum SortTypes {
        Default;

        /**
         * This is the ordinal, so reordering or inserting constants changes the number callers
         * pass on.
         */
        public int toInt() {
            return ordinal();
        }
    }

    /**
     * Shows the progress view and hides the form while show is true, and the other way round.
     */
    public static void showProgress(boolean show, View progressView, View formView) {
        // Both views are always set together, so exactly one of them is visible.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows title and message until the action is tapped; the background tells the type, the
     * text takes the given colour.
     */
    public static void SnackbarMessage(View view, InformationType type, String title, String message
            , String actionText, Colors textColor) {
        // Title and message are joined by a newline so they show as two lines. The bar stays until
        // it is dismissed.
        final Snackbar snackbar = Snackbar.make(view, title + "\n" + message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(textColor.color);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(type.color);
        ((TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text)).setTextColor(textColor.color);
        snackbar.show();
    }

    public static boolean isEmailValid(String email) {
        // matches() needs the whole string to fit the pattern, so a leading or trailing space
        // fails it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, and nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
