// Stand-in for the gms common Logger (R8 name); e logs onto android.util.Log.
package c8;

import android.util.Log;

public class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void e(String message, Object... args) {
        Log.v(tag, args.length == 0 ? message : String.format(message, args));
    }
}
