// Stand-in for material's SwipeDismissBehavior (shrunk names): i/j alpha swipe distances, g direction,
// d dismiss listener (the project's CallbackHandler), w can-swipe check.
package com.google.android.material.behavior;

import android.view.View;

import app.callback.CallbackHandler;

public class SwipeDismissBehavior {
    public float i;
    public float j;
    public int g;
    public CallbackHandler d;

    public boolean w(View view) {
        return true;
    }
}
