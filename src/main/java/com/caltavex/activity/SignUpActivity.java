/*
 * Registration screen: onCreate sets up the toolbar, the loading dialog and the four fields. The
 * register button sends name, email, password and phone as a user_register request through
 * SignUpTask. The toolbar's navigation icon just finishes the screen, returning to whatever opened
 * it.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.caltavex.R;

import app.ui.callback.MultiCallback;

import helper.AppApiHelper;

import task.SignUpTask;

import theme.ThemeUtils;

/**
 * Registration form. MultiCallback kind 19 returns to sign-in on success and puts email errors on
 * editTextEmail.
 */
public class SignUpActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * These are read only when register is tapped, so the text as it stands at that tap is what
     * gets sent.
     */
    public EditText editTextName, editTextEmail, editTextPassword, editTextPhone;
    public AppApiHelper apiHelper;

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is only enabled when the toolbar
        // actually became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The icon finishes this screen instead of navigating to a parent, so the screen below
        // comes back as it was left.
        toolbar.setNavigationOnClickListener(v -> finish());

        apiHelper = new AppApiHelper(this);
        // Non-cancelable, so back can't close it while a registration request may still be
        // running.
        progressDialog = new ProgressDialog(this, R.style.dialogTheme);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        editTextName = findViewById(R.id.et_register_name);
        editTextEmail = findViewById(R.id.et_register_email);
        editTextPassword = findViewById(R.id.et_register_password);
        editTextPhone = findViewById(R.id.et_register_phone);

        // The server checks the fields; its messages come back through onSignUpResult.
        findViewById(R.id.btn_register).setOnClickListener(v -> new SignUpTask(new MultiCallback(this, 19),
                apiHelper.buildRequest("user_register", 0, "", "", "", "", "",
                        editTextName.getText().toString(), editTextEmail.getText().toString(),
                        editTextPassword.getText().toString(), editTextPhone.getText().toString(), "", "", "", null)).execute());
    }
}
