// Stand-in for androidx ContextCompat under its shrunk name.
package e0;

import android.content.Context;

public class k_2 {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
