// Stand-in for Play Core's review dialog host activity; never reached here, as no Play Store review service exists.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
