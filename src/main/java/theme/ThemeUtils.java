/*
 * Every apply method reads the theme page again through pageColor, so a change in the settings
 * shows at the next call. Pages 1 to 3 map to their own colours. Any other value, including 0 or
 * an unknown page, falls to the classic colour.
 */
package theme;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.nemosofts.theme.ThemeEngine;

import com.caltavex.R;

/**
 * Applies the theme page chosen in the settings (0 classic, 1 dark, 2 grey, 3 blue) to a screen's
 * window, with the same colours as the splash.
 */
public class ThemeUtils {

    public static int pageColor(Context context) {
        // A new ThemeEngine is created on each call, so applyStyle reads the page twice, once for
        // each bar.
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return context.getColor(R.color.md_dark_background);
            case 2:
                return context.getColor(R.color.md_grey_background);
            case 3:
                return context.getColor(R.color.md_blue_background);
            default:
                return context.getColor(R.color.md_classic_background);
        }
    }

    public static void applyTheme(Activity activity) {
        // The decor view lies behind the layout, so areas the layout leaves uncovered take the
        // page colour.
        activity.getWindow().getDecorView().setBackgroundColor(pageColor(activity));
    }

    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(pageColor(activity));
    }

    public static void applyStyle(Activity activity) {
        applyStatusBar(activity);
        // The status bar is set through applyStatusBar, so both system bars always share the same
        // page colour.
        activity.getWindow().setNavigationBarColor(pageColor(activity));
    }

    // Right-to-left languages lay the screen out mirrored
    public static void applyDirection(Activity activity) {
        // LAYOUT_DIRECTION_LOCALE takes the direction from the current locale, so views that
        // inherit it follow the language chosen.
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    // The keyboard shrinks the window instead of covering the form
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
