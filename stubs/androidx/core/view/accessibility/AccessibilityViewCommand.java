// Stand-in for androidx AccessibilityViewCommand.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    /**
     * Lacks androidx's Bundle.
     */
    abstract class CommandArguments {
    }
}
