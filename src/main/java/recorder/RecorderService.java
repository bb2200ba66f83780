/*
 * Takes the item at ProfileUpdateState's play position and opens a separate stream to its url on a
 * thread of its own. It writes whatever arrives until the recording flag is cleared or the stream
 * ends. start and stopRecording keep ProfileUpdateState.isRecording and the player's mediaRecorder
 * field in step with the single static instance.
 */
package recorder;

import android.content.Context;

import com.caltavex.activity.PlayerService;

import item.ItemRadio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import state.ProfileUpdateState;

/**
 * Records the playing item by copying its stream's bytes to a file under files/recordings, on a
 * background thread, until stopRecording() is called.
 */
public class RecorderService implements Runnable {

    /**
     * The current recorder; start replaces it and release clears it.
     */
    public static RecorderService instance;

    public String url;
    public File file;
    /**
     * volatile, so the copy thread sees a write made by stopRecording on another thread.
     */
    public volatile Boolean recording = false;

    public static void start(Context context) {
        // The play list must hold an item at playPosition; otherwise this throws before anything
        // is set.
        ItemRadio item = ProfileUpdateState.playList.get(ProfileUpdateState.playPosition);
        File dir = new File(context.getFilesDir(), "recordings");
        // mkdirs returns false when the folder already exists, and that result is not needed.
        dir.mkdirs();
        instance = new RecorderService();
        instance.url = item.url;
        // The time keeps names unique; other characters of the name are not safe in a file name.
        instance.file = new File(dir, item.name.replaceAll("\\W+", "_") + "_" + System.currentTimeMillis() + ".mp3");
        instance.recording = true;
        ProfileUpdateState.isRecording = true;
        // When the player is not running, only the static instance and the state flag record the
        // session.
        if (PlayerService.getInstance() != null) {
            PlayerService.getInstance().mediaRecorder = instance;
        }
        // The copy runs on a new thread, so start returns at once.
        new Thread(instance).start();
    }

    @Override
    public void run() {
        // Uses its own connection, so the file receives the raw stream bytes; both streams close
        // when the loop ends or fails.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // A stop waits out at most one more blocking read, and the file grows by chunks of up
            // to 8192 bytes.
            while (Boolean.TRUE.equals(recording) && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A dropped stream or an unwritable file ends the recording quietly and keeps whatever
            // was already written.
            e.printStackTrace();
        }
    }

    /**
     * The copy loop sees the flag at its next read and closes the file.
     */
    public void stopRecording() {
        recording = false;
        ProfileUpdateState.isRecording = false;
        if (PlayerService.getInstance() != null) {
            PlayerService.getInstance().mediaRecorder = null;
        }
    }

    public void release() {
        // Clears only the static reference and does not stop the copy thread, so stopRecording has
        // to be called first.
        instance = null;
    }
}
