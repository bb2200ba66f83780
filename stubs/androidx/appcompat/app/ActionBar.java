// Stand-in for appcompat's ActionBar (shrunk names) over the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // setDisplayHomeAsUpEnabled
    public void n(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    // setDisplayShowHomeEnabled(true)
    public void o() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public void s(CharSequence title) {
        bar.setTitle(title);
    }

    public CharSequence f() {
        return bar.getTitle();
    }
}
