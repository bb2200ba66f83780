// Stand-in for firebase-auth's token refresher (R8 name): a = next refresh time (ms), b = delay (s), c = handler, d = refresh job.
package ab;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.logging.Logger;

public class e_2 {
    public static Logger e = new Logger("TokenRefresher");
    public long a;
    public long b;
    public Handler c = new Handler(Looper.getMainLooper());
    public Runnable d;
}
