/*
 * Email-and-password sign-in screen: onCreate wires the form, and a tap on login reads both fields
 * at that moment, builds a user_login request through AppApiHelper and runs it in LoginTask, whose
 * result comes back to this activity through the callback it was given. openMainActivity and
 * showError are the two ways out for that result: one leaves for the main screen, the other shows
 * a short toast. The forgot-password and sign-up links open their screens on top of this one, so
 * back returns here.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.caltavex.R;

import app.callback.CallbackHandler;

import helper.AppApiHelper;

import session.SessionManager;

import task.LoginTask;

import theme.ThemeUtils;

/**
 * Email and password login. CallbackHandler kind 19 stores the result and leaves through
 * openMainActivity(), or just finishes when opened from inside the app (from = "app").
 */
public class SignInActivity extends AppCompatActivity {

    /**
     * Built non-cancelable in onCreate, so back never dismisses it; whatever shows it must also
     * dismiss it when the request ends.
     */
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public AppApiHelper apiHelper;
    public EditText emailEdit, passwordEdit;
    public CheckBox rememberCheck;
    public String from;

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);

        // The result branch compares from with "app", so a missing extra counts as "".
        String extra = getIntent().getStringExtra("from");
        from = extra == null ? "" : extra;
        sessionManager = new SessionManager(this);
        apiHelper = new AppApiHelper(this);

        progressDialog = new ProgressDialog(this, R.style.dialogTheme);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        emailEdit = findViewById(R.id.et_login_email);
        passwordEdit = findViewById(R.id.et_login_password);
        rememberCheck = findViewById(R.id.cb_remember);

        // The request is built on each tap, so it carries the text in the fields when the button
        // is pressed; empty fields are sent too, since no check runs here.
        findViewById(R.id.btn_login).setOnClickListener(v -> new LoginTask(new CallbackHandler((Object) this, 19),
                apiHelper.buildRequest("user_login", 0, "", "", "", "", "", "",
                        emailEdit.getText().toString(), passwordEdit.getText().toString(), "", "", "", "", null)).execute());
        // The sign-in stand-in never has a current user, so Google login can only be reported.
        findViewById(R.id.btn_google).setOnClickListener(v -> {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                showError(getString(R.string.err_google_sign_in));
            }
        });
        findViewById(R.id.tv_forgot).setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
    }

    public void openMainActivity() {
        // Main is reached, so the first open is over: the next launch goes through autologin.
        sessionManager.setFirstOpen(false);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP drops any screens above an existing MainActivity in the task, and finish()
        // removes sign-in, so back from the main screen does not return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
