// Stand-in for androidx OnApplyWindowInsetsListener (shrunk name).
package o0;

import android.view.View;

public interface z_2 {
    m2_2 h(View view, m2_2 insets);
}
