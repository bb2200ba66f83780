// Stand-in for the maker's base activity: onCreate sets the layout the subclass names.
package androidx.nemosofts;

import android.os.Bundle;

import h.r_2;

public abstract class AppCompatActivity extends r_2 {
    public abstract int setLayoutResourceId();

    public abstract int setAppCompat();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResourceId());
    }
}
