/*
 * Handles the suggestion screen's two buttons, chosen by mode: mode 1 gets an image and any other
 * mode sends the form. The image path picked earlier lives on the activity and is read here. The
 * picker result and the permission result come back to the activity under request codes 1 and 102.
 */
package handler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.caltavex.activity.SuggestionActivity;

import app.callback.CallbackHandler;

import java.io.File;

import task.ActionTask;

/**
 * Suggestion form controls: 1 picks an image (request code 1; asks for read access first with
 * request 102), 2 sends the form (CallbackHandler 20).
 */
public class SuggestionClickListener implements View.OnClickListener {

    public final SuggestionActivity activity;
    public final int mode;

    public SuggestionClickListener(SuggestionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            // The picked file is read by path, which needs the image read permission.
            String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;
            // From API 33 images need READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // This tap only asks for the permission; the picker is not opened here.
                activity.requestPermissions(new String[]{permission}, 102);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
            // Keeps mode 1 from falling through into sending the form.
            return;
        }
        // The image is optional: an empty path sends no file.
        File file = activity.imagePath.isEmpty() ? null : new File(activity.imagePath);
        // Sends user_suggest with the title in the searchText slot, the description in the text
        // slot, the user id and the optional file; CallbackHandler kind 20 gets the reply.
        new ActionTask(new CallbackHandler((Object) activity, 20),
                activity.utils.buildRequest("user_suggest", SuggestionActivity.DEFAULT_VALUE, "", "", activity.titleView.getText().toString(),
                        activity.descriptionView.getText().toString(), activity.session.getUserId(), "", "", "", "", "", "", "", file)).execute();
    }
}
