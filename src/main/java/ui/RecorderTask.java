/*
 * Runs one of two recorder jobs off the main thread, chosen by mode; only the listing job produces
 * files. Listing reads the recordings folder under the app's files dir and sorts it. Back on the
 * main thread, it appends the files to RecorderActivity's items, builds a new adapter and hides
 * the progress bar, so in mode 1 the context must be a RecorderActivity.
 */
package ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import adapter.RecorderAdapter;

import com.caltavex.activity.RecorderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import recorder.RecorderService;

/**
 * Mode 1 lists the recording files into RecorderActivity; mode 0 hands a running recording on to
 * the item that now plays (the current file ends, a new one starts).
 */
public class RecorderTask extends AsyncTask<String, Void, ArrayList<File>> {

    public final Context context;
    public final int mode;

    public RecorderTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected ArrayList<File> doInBackground(String... args) {
        ArrayList<File> files = new ArrayList<>();
        switch (mode) {
            case 0:
                // Stop comes before start, so the running file is closed before the service begins
                // a new one.
                RecorderService.instance.stopRecording();
                RecorderService.start(context);
                break;
            default:
                // listFiles returns null when the folder is missing or unreadable; the result then
                // stays empty instead of failing.
                File[] list = new File(context.getFilesDir(), "recordings").listFiles();
                if (list != null) {
                    // Files sort by path name, e.g. rec_1 before rec_2.
                    Arrays.sort(list);
                    files.addAll(Arrays.asList(list));
                }
                break;
        }
        return files;
    }

    @Override
    protected void onPostExecute(ArrayList<File> files) {
        if (mode == 1) {
            RecorderActivity activity = (RecorderActivity) context;
            activity.items.addAll(files);
            activity.adapter = new RecorderAdapter(activity, activity.items);
            activity.rv.setAdapter(activity.adapter);
            activity.pb.setVisibility(View.GONE);
        }
    }
}
