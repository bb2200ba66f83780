/*
 * Fills the form from SessionManager, and tapping save sends it as one "user_profile_update"
 * request through ActionTask. The fields are read when save is tapped, so every edit made before
 * that is included. Picking a picture opens a GET_CONTENT chooser with request code 1. The result
 * is resolved to a file path, previewed, and uploaded at once as "user_image_update", separately
 * from the save. Both requests carry the session's user id, so this screen assumes a logged-in
 * user.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.caltavex.R;

import app.callback.CallbackHandler;
import app.callbacks.DispatchListener;

import helper.AppApiHelper;

import java.io.File;

import session.SessionManager;

import task.ActionTask;

import theme.ThemeUtils;

/**
 * Edits the logged-in user's name, email, mobile and password (DispatchListener 23 stores them in
 * the session and finishes); a picked picture is uploaded at once (CallbackHandler 18).
 */
public class ProfileEditActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * Path of the picture being uploaded; emptied when the upload succeeds.
     */
    public String imagePath = "";
    public SessionManager sessionManager;
    public AppApiHelper apiHelper;
    public EditText nameText, emailText, mobileText, passwordText;
    public ImageView imageView;

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_profile_edit;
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
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The back arrow just closes the screen without saving.
        toolbar.setNavigationOnClickListener(v -> finish());

        apiHelper = new AppApiHelper(this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.dialogTheme);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        nameText = findViewById(R.id.et_edit_name);
        emailText = findViewById(R.id.et_edit_email);
        mobileText = findViewById(R.id.et_edit_mobile);
        passwordText = findViewById(R.id.et_edit_password);
        // The password field is not filled in, so a form saved without touching it sends an empty
        // password.
        nameText.setText(sessionManager.getName());
        emailText.setText(sessionManager.getEmail());
        mobileText.setText(sessionManager.getMobile());

        imageView = findViewById(R.id.iv_edit_profile);
        // The chooser accepts any image type, and its result arrives in onActivityResult.
        imageView.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));

        // An empty password leaves the stored one unchanged.
        findViewById(R.id.btn_edit_save).setOnClickListener(v -> new ActionTask(new DispatchListener(this, 23),
                apiHelper.buildRequest("user_profile_update", 0, "", "", "", "", sessionManager.getUserId(),
                        nameText.getText().toString(), emailText.getText().toString(),
                        passwordText.getText().toString(), mobileText.getText().toString(), "", "", "", null)).execute());
    }

    /**
     * This result callback is deprecated, hence the suppressed warning.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the picture pick.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            // The path must name a readable file, because both the preview and the upload open it.
            imagePath = apiHelper.getPathFromUri(uri);
            // decoded from the copy to upload (setImageURI's ImageDecoder throws under the host)
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            // The explicit Object cast decides at compile time which CallbackHandler constructor
            // overload is used for this activity.
            new ActionTask(new CallbackHandler((Object) this, 18),
                    apiHelper.buildRequest("user_image_update", 0, "", "", "", "", sessionManager.getUserId(),
                            "", "", "", "", "", "", "", new File(imagePath))).execute();
        }
    }
}
