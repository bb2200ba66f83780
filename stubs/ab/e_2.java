// Stand-in for firebase-auth's token refresher (R8 name): a = next refresh time (ms), b = delay (s), c = handler, d = refresh job.
package ab;

import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public static c8.a_2 e = new c8.a_2("TokenRefresher");
    public long a;
    public long b;
    public Handler c = new Handler(Looper.getMainLooper());
    public Runnable d;
}
