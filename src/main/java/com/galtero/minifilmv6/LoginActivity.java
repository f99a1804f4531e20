/*
 * Signs a user in. onCreate first copies the bundled database into place, then wires the
 * forgot-password link and the sign-in button. The button checks the e-mail field locally, for
 * emptiness first and then for format, and only a value that passes both reaches userLogin.
 * userLogin hides the keyboard, swaps the form for the progress view and posts the credentials
 * through the shared Retrofit client, and the asynchronous answer swaps them back. A true status
 * replaces the stored user with the first returned one and moves on to MainActivity, finishing
 * this screen so that back does not return here.
 */
package com.galtero.minifilmv6;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;
import com.galtero.minifilmv6.users.clsmUsers;

import java.io.IOException;
import java.sql.SQLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen: signs the user in by e-mail and password and stores the returned user.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // A copy failure is only logged, so the screen still opens.
        try {
            new Database(this).createDataBase();
        } catch (IOException e) {
            Log.e("Database", e.toString());
        }

        findViewById(R.id.login_txtForgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class));
            }
        });

        Button btnLogin = (Button) findViewById(R.id.login_btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtEmail = (TextView) findViewById(R.id.login_txtEmail);
                TextView txtPassword = (TextView) findViewById(R.id.login_txtPassword);
                // Emptiness is tested before format so that an empty field gets its own message;
                // the field error and the snackbar carry the same wording.
                if (txtEmail.getText().toString().equals("")) {
                    txtEmail.setError("Lütfen E-Mail adresinizi giriniz.");
                    Generic.SnackbarMessage(findViewById(R.id.login_form), Generic.InformationType.Error
                            , "Giriş", "Lütfen E-Mail adresinizi giriniz.", "Tamam", Generic.Colors.BLACK);
                } else if (!Generic.isEmailValid(txtEmail.getText().toString())) {
                    txtEmail.setError("Lütfen Geçerli bir E-Mail adresi giriniz.");
                    Generic.SnackbarMessage(findViewById(R.id.login_form), Generic.InformationType.Error
                            , "Giriş", "Lütfen Geçerli bir E-Mail adresi giriniz.", "Tamam", Generic.Colors.BLACK);
                } else {
                    // The password is passed as typed, with no empty check; only the e-mail is
                    // validated before the request.
                    userLogin(txtEmail.getText().toString(), txtPassword.getText().toString());
                }
            }
        });
    }

    private void userLogin(String email, String password) {
        Generic.hideKeyboard(LoginActivity.this);
        // The progress view stays shown until onResponse or onFailure restores the form, and both
        // paths do that first.
        Generic.showProgress(true, findViewById(R.id.login_progress), findViewById(R.id.login_form));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<clsmUsers> call = apiService.userLogin(email, password);
        call.enqueue(new Callback<clsmUsers>() {
            @Override
            public void onResponse(Call<clsmUsers> call, Response<clsmUsers> response) {
                Generic.showProgress(false, findViewById(R.id.login_progress), findViewById(R.id.login_form));
                // A null body, as Retrofit gives for an HTTP error status, falls into the same
                // message as a false status.
                if (response.body() != null && response.body().getStatus()) {
                    Database db = new Database(LoginActivity.this);
                    try {
                        db.openDataBase();
                        // Deleting before adding keeps at most one stored user, the one signing in
                        // now; of the returned list only the first entry is stored.
                        db.deleteUsers();
                        db.addUser(response.body().getUsers().get(0));
                        db.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Generic.SnackbarMessage(findViewById(R.id.login_form), Generic.InformationType.Error, "Giriş", "Hata : E-Mail adresi veya şifre hatalı.", "Tamam", Generic.Colors.BLACK);
                }
            }

            @Override
            public void onFailure(Call<clsmUsers> call, Throwable t) {
                // Retrofit calls onFailure for transport and conversion errors, while HTTP error
                // codes arrive in onResponse.
                Log.e("RetroFit Error:", t.toString());
                Generic.showProgress(false, findViewById(R.id.login_progress), findViewById(R.id.login_form));
                Generic.SnackbarMessage(findViewById(R.id.login_form), Generic.InformationType.Error, "Giriş", "Hata (Failure) : " + t.toString(), "Tamam", Generic.Colors.BLACK);
            }
        });
    }
}
