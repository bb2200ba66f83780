// Stand-in for Firebase's AnalyticsConnector: a listener registered for an origin gets a handle back.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
    Object registerAnalyticsConnectorListener(String origin, Object listener);
}
