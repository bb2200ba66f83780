/*
 * Keeps the app's package name, read once from the given context, a static logger built with the
 * tag "ReviewService", and a service field that starts null and stays null until something assigns
 * it.
 */
package review;

import android.content.Context;

import com.google.android.gms.common.internal.y_2;

import reviewservice.ReviewServiceBinder;

// Connection to the Play Store's review service. The Play Store is not part of this build, so service stays null
// and every review request fails at once (MainActivity then offers the exit dialog).
public class ReviewServiceConnector {
    public static final y_2 logger = new y_2("ReviewService");
    public final String packageName;
    public ReviewServiceBinder service;

    public ReviewServiceConnector(Context context) {
        packageName = context.getPackageName();
    }
}
