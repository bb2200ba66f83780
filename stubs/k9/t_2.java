// Stand-in for material's ScrimInsetsFrameLayout (shrunk names): d insets, c inset foreground.
package k9;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class t_2 extends FrameLayout {
    public Rect d;
    public Drawable c;

    public t_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
