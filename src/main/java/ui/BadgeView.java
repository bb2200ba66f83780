/*
 * Saves the inflated text as label once and builds every later text from it, so repeated
 * setBadgeText calls never stack dots. activate and deactivate set the selected state and the text
 * colour together.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A bottom navigation item: its label, highlighted while its section shows, with a dot badge
 * after the label while a badge text is set.
 */
public class BadgeView extends TextView {

    public Boolean active = false;
    public CharSequence label;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public boolean isActive() {
        // active is a boxed Boolean, so comparing through TRUE.equals treats null as inactive.
        return Boolean.TRUE.equals(active);
    }

    public void activate() {
        active = true;
        setSelected(true);
        setTextColor(0xFF1565C0);
    }

    public void deactivate() {
        active = false;
        setSelected(false);
        setTextColor(0xFF757575);
    }

    // null removes the badge; "" shows the dot alone
    public void setBadgeText(String text) {
        // e.g. label "Home" with "3" shows "Home •3", and with null shows "Home".
        setText(text == null ? label : label + " \u2022" + text);
    }
}
