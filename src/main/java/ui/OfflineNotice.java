/*
 * A TextView whose only addition is show(), which sets it VISIBLE; nothing here hides it again.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "not connected" line above the content; hidden until shown.
 */
public class OfflineNotice extends TextView {

    public OfflineNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
