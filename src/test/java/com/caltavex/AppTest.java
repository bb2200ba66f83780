/*
 * Prepares every Robolectric test in the package: before each test a local API server starts on a
 * port the system picks, the API helper's base URL points at it, and the static event bus and
 * player/search state are reset; after each test the server stops. Subclasses drive activities,
 * then call await or settle so that work done off the main thread can post its results and have
 * them run on the main looper. offline and login put connectivity and the session into a known
 * state before a screen opens.
 */
package com.caltavex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import events.EventBusHelper;
import helper.AppApiHelper;
import server.ApiServer;
import session.SessionManager;
import state.ProfileUpdateState;

/**
 * Base of the app's tests: the API stand-in on a free loopback port (fresh data each test), the
 * shared state reset, and waits for the background tasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        AppApiHelper.serverUrl = "http://127.0.0.1:" + ApiServer.start(0) + "/";
        // These fields are static and outlive a single test, so each is put back to its start
        // value here to keep tests independent of their run order.
        EventBusHelper.bus = null;
        ProfileUpdateState.playList.clear();
        ProfileUpdateState.playPosition = 0;
        ProfileUpdateState.playListKey = "";
        ProfileUpdateState.searchText = "";
        ProfileUpdateState.isAppOpen = false;
        ProfileUpdateState.isRecording = false;
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Runs the main looper until the condition holds (background tasks answer in between). */
    public static void await(BooleanSupplier condition) {
        // At most 300 rounds of settle(1), each 20 ms of real time and 100 ms of looper time, so a
        // condition gets about 6 s of wall time and 30 s of looper time before the test fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) settle(1);
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    /** Lets background tasks answer and runs the main looper for the given steps of 100 ms. */
    public static void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            try {
                // The real sleep gives threads outside the looper, such as HTTP calls to the local
                // server, time to answer before the main-thread work they posted is run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that await and the tests need no throws clause.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public void offline() {
        // With no active network info in the shadow, connectivity checks in the app report no
        // network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Stores the stand-in's user as logged in, as a sign-in does. */
    public SessionManager login() {
        SessionManager session = new SessionManager(context);
        session.setLoginDetails(true, "1", "Demo User", "demo@caltavex.example", "demo@caltavex.example", "", "", "", "demo1234", "Normal");
        // Marks the session logged in as a separate step after the details are stored.
        session.setLogin(true);
        return session;
    }
}
