/*
 * Sends a password-reset request for an email address. The button handler checks that the email
 * field is not empty and then that Generic.isEmailValid accepts it, marking the field with an
 * error and showing a snackbar on either failure. Only valid input reaches userForgotPass, which
 * calls the API asynchronously and reports success or failure in a snackbar. The back image opens
 * LoginActivity.
 */
package com.galtero.minifilmv6;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;
import com.galtero.minifilmv6.users.clsmUsers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpass);

        ImageView btnBack = (ImageView) findViewById(R.id.forgot_imgExit);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts LoginActivity without finishing this activity, so it stays on the back
                // stack.
                startActivity(new Intent(ForgotPassActivity.this, LoginActivity.class));
            }
        });

        Button btnForgot = (Button) findViewById(R.id.forgot_btnForgot);
        btnForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read on each click, so it always uses the current text.
                TextView txtEmail = (TextView) findViewById(R.id.forgot_txtEmail);
                // The empty check runs first so empty text gets its own message. Text made only of
                // spaces is not empty and moves on to the validity check.
                if (txtEmail.getText().toString().equals("")) {
                    txtEmail.setError("Lütfen E-Mail adresinizi giriniz.");
                    Generic.SnackbarMessage(findViewById(R.id.forgot_form), Generic.InformationType.Error
                            , "Şifre Hatırlatma", "Lütfen E-Mail adresinizi giriniz.", "Tamam", Generic.Colors.BLACK);
                } else if (!Generic.isEmailValid(txtEmail.getText().toString())) {
                    txtEmail.setError("Lütfen Geçerli bir E-Mail adresi giriniz.");
                    Generic.SnackbarMessage(findViewById(R.id.forgot_form), Generic.InformationType.Error
                            , "Şifre Hatırlatma", "Lütfen Geçerli bir E-Mail adresi giriniz.", "Tamam", Generic.Colors.BLACK);
                } else {
                    userForgotPass(txtEmail.getText().toString());
                }
            }
        });
    }

    private void userForgotPass(String email) {
        // The keyboard is hidden and progress shown before the request, so the form stays covered
        // until a response or a failure arrives.
        Generic.hideKeyboard(ForgotPassActivity.this);
        Generic.showProgress(true, findViewById(R.id.forgot_progress), findViewById(R.id.forgot_form));
        // The reset request carries only the email. Its answer is handled on the main thread by
        // the callback below.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<clsmUsers> call = apiService.userForgotPass(email);
        call.enqueue(new Callback<clsmUsers>() {
            @Override
            public void onResponse(Call<clsmUsers> call, Response<clsmUsers> response) {
                Log.e("RetroFit Response:", Boolean.toString(response.body() != null && response.body().getStatus()));
                // Progress is hidden before either message in both callbacks, so the form is shown
                // again whatever the outcome.
                Generic.showProgress(false, findViewById(R.id.forgot_progress), findViewById(R.id.forgot_form));
                // A null body, as with a non-success HTTP code, is treated the same as a false
                // status, and the HTTP response message is shown.
                if (response.body() != null && response.body().getStatus()) {
                    Generic.SnackbarMessage(findViewById(R.id.forgot_form), Generic.InformationType.Success, "Şifre Hatırlatma", "Lütfen E-mailinizi kontrol ediniz.", "Tamam", Generic.Colors.BLACK);
                } else {
                    Generic.SnackbarMessage(findViewById(R.id.forgot_form), Generic.InformationType.Error, "Şifre Hatırlatma", "Hata : " + response.message().toString(), "Tamam", Generic.Colors.BLACK);
                }
            }

            @Override
            public void onFailure(Call<clsmUsers> call, Throwable t) {
                Log.e("RetroFit Error:", t.toString());
                Generic.showProgress(false, findViewById(R.id.forgot_progress), findViewById(R.id.forgot_form));
                // Covers network or conversion failures, which have no response, so the
                // throwable's text is shown instead.
                Generic.SnackbarMessage(findViewById(R.id.forgot_form), Generic.InformationType.Error, "Şifre Hatırlatma İşlemi", " Hata oluştuğundan işlem yapılamamıştır. \nHata :" + t.toString(), "Tamam", Generic.Colors.BLACK);
            }
        });
    }
}
