// Stand-in for the sliding-up panel: a FrameLayout that keeps the panel state.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Only stored here; the library also slides the panel and rejects null or DRAGGING.
     */
    public void setPanelState(PanelState state) {
        this.state = state;
    }

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }
}
