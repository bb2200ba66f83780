// Stand-in for in-app messaging's analytics events manager: its analytics connector and the listener's handle.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventsManager {
    public final AnalyticsConnector analyticsConnector;
    public Object handle;

    public AnalyticsEventsManager(AnalyticsConnector connector) {
        analyticsConnector = connector;
    }
}
