// Stand-in for material's SwipeDismissBehavior; its dismiss listener is the project's CallbackHandler.
package com.google.android.material.behavior;

import android.view.View;

import app.callback.CallbackHandler;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
    public CallbackHandler listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
