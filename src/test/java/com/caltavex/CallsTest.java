/*
 * Calls the public methods of the three multipurpose callback classes DispatchListener,
 * CallbackHandler and MultiCallback, which take a target object and often an int selector and act
 * on them according to both. Each test builds the target, wraps it, calls the one method under
 * test and asserts on the returned value or on the target's fields afterwards. The same class
 * given a different number acts as a different component, e.g. DispatchListener(17) encodes
 * barcodes while DispatchListener(data) reads notification parameters, so a test fails as soon as
 * a selector and its target no longer match.
 */
package com.caltavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Schema;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCAWriter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import org.junit.Test;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.callback.CallbackHandler;
import app.callbacks.ConsentType;
import app.callbacks.DispatchListener;
import app.callbacks.MeasurementHost;
import app.callbacks.MeasurementService;
import app.callbacks.ResponseCallback;
import app.ui.callback.MultiCallback;
import consent.ConsentManager;
import display.MessageDisplay;
import player.PlayerState;
import tasks.EventTask;

/** The public calls of the three callback classes. */
public class CallsTest extends AppTest {

    @Test
    public void consentStringRoundTrip() {
        // Two consent types are set, one from a source and one from a numeric code; the string
        // written by toString must read back through parseConsent to the same string.
        DispatchListener consent = new DispatchListener(0);
        consent.setSource(ConsentType.AD_STORAGE, ResponseCallback.API);
        consent.setSourceFromCode(ConsentType.AD_USER_DATA, 30);
        assertEquals("1A-I-", consent.toString());
        assertEquals("1A-I-", DispatchListener.parseConsent("1A-I-").toString());
    }

    @Test
    public void consentCodesAndBadStrings() {
        // An unknown character in one position becomes "-" while the others are kept; a string not
        // starting with "1", or one shorter than five characters, falls back to the all-dash
        // default.
        assertEquals("1M-A-", DispatchListener.parseConsent("1MZA-").toString());
        assertEquals("1----", DispatchListener.parseConsent("0AAAA").toString());
        assertEquals("1----", DispatchListener.parseConsent("1AMI").toString());
    }

    @Test
    public void notificationParams() {
        // Legacy "gcm.notification." keys are read through their "gcm.n." names, as
        // getParam("gcm.n.title") returning "Hi" shows.
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "Hi");
        data.putString("gcm.n.ttl", "60");
        data.putString("gcm.n.timings", "[1,2]");
        data.putString("gcm.n.body_loc_key", "sleep_until");
        data.putString("gcm.n.body_loc_args", "[\"22:00\"]");
        data.putString("gcm.n.sticky", "TRUE");
        data.putString("gcm.n.e", "1");
        data.putString("google.c.a.c_id", "5");
        data.putString("from", "news");
        DispatchListener params = new DispatchListener(data);
        assertEquals("Hi", params.getParam("gcm.n.title"));
        assertEquals(Integer.valueOf(60), params.getIntegerParam("gcm.n.ttl"));
        assertEquals(2, params.getJsonArrayParam("gcm.n.timings").optInt(1));
        // The "_loc_key" names a string resource and "_loc_args" is a JSON array of format
        // arguments, so the result equals getString(R.string.sleep_until, "22:00").
        assertEquals(context.getString(R.string.sleep_until, "22:00"),
                params.getLocalizedParam(context.getResources(), context.getPackageName(), "gcm.n.body"));
        assertTrue(params.getBoolean("gcm.n.sticky"));
        // Only "from" and the "google.c.a." key reach the analytics bundle; the TreeSet sorts the
        // keys so the comparison does not depend on Bundle order.
        assertEquals("[from, google.c.a.c_id]", new java.util.TreeSet<>(params.getAnalyticsBundle().keySet()).toString());
        assertTrue(DispatchListener.isNotification(data));
        assertEquals("title", DispatchListener.stripGcmPrefix("gcm.n.title"));
    }

    @Test
    public void notificationParamFallbacks() {
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "new");
        data.putString("gcm.notification.title", "old");
        data.putString("gcm.n.ttl", "6x");
        data.putString("gcm.n.timings", "[1,");
        data.putString("gcm.n.body", "literal");
        data.putString("gcm.n.body_loc_key", "sleep_until");
        data.putString("gcm.n.a_loc_key", "no_such_string");
        data.putString("gcm.n.b_loc_key", "sleep_until");
        data.putString("gcm.n.b_loc_args", "[]");
        data.putString("gcm.n.flag", "1");
        DispatchListener params = new DispatchListener(data);
        // A "gcm.n." key wins over its legacy twin when both are present.
        assertEquals("new", params.getParam("gcm.n.title"));
        // "6x" is not a number and "[1," is not valid JSON, so both typed getters return null
        // instead of throwing.
        assertNull(params.getIntegerParam("gcm.n.ttl"));
        assertNull(params.getJsonArrayParam("gcm.n.timings"));
        String pkg = context.getPackageName();
        // A literal value wins over its "_loc_key"; a missing resource name, an args array with
        // too few values for the format, or no key at all each give null.
        assertEquals("literal", params.getLocalizedParam(context.getResources(), pkg, "gcm.n.body"));
        assertNull(params.getLocalizedParam(context.getResources(), pkg, "gcm.n.a"));
        assertNull(params.getLocalizedParam(context.getResources(), pkg, "gcm.n.b"));
        assertNull(params.getLocalizedParam(context.getResources(), pkg, "gcm.n.none"));
        // "1" counts as true for getBoolean, and an absent key as false.
        assertTrue(params.getBoolean("gcm.n.flag"));
        assertFalse(params.getBoolean("gcm.n.none"));
        Bundle legacy = new Bundle();
        legacy.putString("gcm.notification.e", "1");
        assertTrue(DispatchListener.isNotification(legacy));
        assertFalse(DispatchListener.isNotification(new Bundle()));
        // Only the "gcm.n." prefix is stripped; a legacy key is returned unchanged.
        assertEquals("gcm.notification.x", DispatchListener.stripGcmPrefix("gcm.notification.x"));
    }

    private static String hex(ByteArrayOutputStream out) {
        StringBuilder s = new StringBuilder();
        // Formatter adds 256 to a negative byte for %x, so 0x96 prints as "96" rather than a
        // sign-extended value.
        for (byte b : out.toByteArray()) s.append(String.format("%02x", b));
        return s.toString();
    }

    @Test
    public void protobufWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CallbackHandler writer = new CallbackHandler(CodedOutputStream.newInstance(out));
        // Each field is a tag byte, field number shifted left by three OR the wire type, then its
        // payload: 150 as a varint is 96 01 after tag 08.
        writer.writeInt32(1, 150);
        // Zigzag maps -2 to 3, and the 32- and 64-bit forms give the same "1003".
        writer.writeSInt32(2, -2);
        writer.writeSInt64(2, -2L);
        writer.writeFixed32(3, 1);
        writer.writeDouble(4, 1.0);
        // writeFloat takes the value first and the field number second; tag 5 with wire type 5 is
        // 2d.
        writer.writeFloat(1.0f, 5);
        writer.writeBool(6, true);
        writer.writeBytes(7, ByteString.copyFrom(new byte[]{9}));
        Schema schema = (message, w) -> ((CallbackHandler) w).writeUInt32(1, 300);
        // The schema writes 300 as field 1, which is 08 ac 02; as a message it is preceded by tag
        // 42 and length 03, and as a group it sits between start tag 4b and end tag 4c.
        writer.writeMessage(8, schema, new AbstractMessageLite() {});
        writer.writeGroup(9, schema, new AbstractMessageLite() {});
        assertEquals("089601" + "1003" + "1003" + "1d01000000" + "21000000000000f03f" + "2d0000803f" + "3001"
                + "3a0109" + "4203" + "08ac02" + "4b08ac024c", hex(out));
    }

    @Test
    public void enumCollectionsOfTypeArgument() {
        Type setType = new TypeToken<EnumSet<Thread.State>>() {}.getType();
        // construct reads the type argument of the EnumSet and returns an empty set of
        // Thread.State; its complement holding every state proves the element type.
        EnumSet<?> set = (EnumSet<?>) new CallbackHandler((Object) setType, 0).construct();
        assertTrue(set.isEmpty());
        assertEquals(Thread.State.values().length, EnumSet.complementOf((EnumSet) set).size());
        Type mapType = new TypeToken<EnumMap<Thread.State, String>>() {}.getType();
        EnumMap map = (EnumMap) new MultiCallback(mapType, 0).newEnumMap();
        map.put(Thread.State.NEW, "x");
        // The map checks its key type, so a key of another enum throws ClassCastException.
        assertThrows(ClassCastException.class, () -> map.put(ConsentType.AD_STORAGE, "y"));
    }

    @Test
    public void enumCollectionsRefuseRawAndWildcard() {
        Type wildSet = new TypeToken<EnumSet<?>>() {}.getType();
        Type wildMap = new TypeToken<EnumMap<?, String>>() {}.getType();
        // A raw class or a wildcard argument names no enum type, so both builders throw
        // JsonIOException.
        assertThrows(JsonIOException.class, () -> new CallbackHandler((Object) EnumSet.class, 0).construct());
        assertThrows(JsonIOException.class, () -> new CallbackHandler((Object) wildSet, 0).construct());
        assertThrows(JsonIOException.class, () -> new MultiCallback(EnumMap.class, 0).newEnumMap());
        assertThrows(JsonIOException.class, () -> new MultiCallback(wildMap, 0).newEnumMap());
    }

    @Test
    public void upcAIsEan13WithLeadingZero() throws Exception {
        DispatchListener writer = new DispatchListener(17);
        BitMatrix code = writer.encode("03600029145", BarcodeFormat.UPC_A, 200, 60, null);
        // An 11-digit UPC-A value must yield the same bit matrix as ZXing's own UPCAWriter at the
        // same size.
        assertEquals(new UPCAWriter().encode("03600029145", BarcodeFormat.UPC_A, 200, 60), code);
        // Asking for EAN_13, or passing a value with a non-digit, makes encode throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("360002914521", BarcodeFormat.EAN_13, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("0360002914x", BarcodeFormat.UPC_A, 200, 60, null));
    }

    @Test
    public void tokenRefreshBackOff() {
        ab.e_2 refresher = new ab.e_2();
        int[] runs = {0};
        refresher.d = () -> runs[0]++;
        DispatchListener listener = new DispatchListener(new ab.d_2(refresher), 0);
        List<Long> delays = new ArrayList<>();
        // Each network failure doubles the value read after it, from 30 up to a cap of 960, where
        // it stays.
        for (int i = 0; i < 7; i++) {
            listener.onFailure(new FirebaseNetworkException("offline"));
            delays.add(refresher.b);
        }
        assertEquals(Arrays.asList(30L, 60L, 120L, 240L, 480L, 960L, 960L), delays);
        // A failure that is not a network error leaves the value at 960.
        listener.onFailure(new IllegalStateException());
        assertEquals(960L, refresher.b);
        // The other field must lie about 960,000 ms after now, within a 5 s margin for test run
        // time.
        assertTrue(Math.abs(refresher.a - System.currentTimeMillis() - 960_000L) < 5_000);
        // The runnable does not run within 29 s of looper time and runs exactly once on reaching
        // 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, runs[0]);
    }

    @Test
    public void staleFilesOfOtherVersionsDeleted() throws Exception {
        File root = new File(context.getFilesDir(), "splits");
        File old = file(root, "1/old"), listed = file(root, "1/listed"), current = file(root, "2/current");
        // With the supplier giving 2 and "listed" named in the success result, only the unlisted
        // file under "1" is deleted.
        new DispatchListener(new z9.p_2(root, () -> 2), 0).onSuccess(Arrays.asList("listed"));
        assertFalse(old.exists());
        assertTrue(listed.exists() && current.exists());
    }

    private static File file(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // createNewFile is asserted, so a file left from an earlier run fails the test instead of
        // passing unnoticed.
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void randomIntsUniformAndSkewed() {
        MultiCallback random = new MultiCallback(12);
        int[] seen = new int[11];
        double skewedSum = 0;
        for (int i = 0; i < 2000; i++) {
            // 2000 uniform draws over 11 values average about 182 per value; each must exceed 100.
            seen[random.nextRandomInt(10, 20, false) - 10]++;
            int skewed = random.nextRandomInt(10, 20, true);
            assertTrue(skewed >= 10 && skewed <= 20);
            skewedSum += skewed;
        }
        for (int count : seen) assertTrue(count > 100);
        // A uniform mean over 10..20 would be 15, so a mean below 13.5 shows the skew toward the
        // lower bound.
        assertTrue(skewedSum / 2000 < 13.5);
        // Equal bounds return that bound with or without skew.
        assertEquals(7, random.nextRandomInt(7, 7, false));
        assertEquals(7, random.nextRandomInt(7, 7, true));
    }

    @Test
    public void playerStateSetters() {
        // Selector 1 makes the target a PlayerState, and each setter must write exactly its own
        // field.
        MultiCallback player = new MultiCallback(1);
        player.setPlaying(true);
        player.setLoading(false);
        player.setRepeating(true);
        player.setPosition(3);
        player.setDuration(90);
        player.setVolume(0.5f);
        player.setPitch(1.5f);
        player.setBufferSize(64);
        player.setMaxItems(10);
        player.setOffset(2);
        player.setRetryCount(4);
        PlayerState s = (PlayerState) player.target;
        assertEquals(Arrays.asList(true, false, true, 3, 90, 0.5f, 1.5f, 64, 10, 2, 4), Arrays.asList(s.playing,
                s.loading, s.repeating, s.position, s.duration, s.volume, s.pitch, s.bufferSize, s.maxItems, s.offset, s.retryCount));
    }

    @Test
    public void swipeDismissSlidesOutAndTellsListener() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Constructing with the behavior sets its defaults: alpha start 0.1, alpha end 0.6 and
        // swipe direction 0.
        new MultiCallback(behavior);
        assertEquals(Arrays.asList(0.1f, 0.6f, 0), Arrays.asList(behavior.alphaStartSwipeDistance, behavior.alphaEndSwipeDistance, behavior.swipeDirection));
        View view = laidOut();
        behavior.listener = new CallbackHandler((Object) new BaseTransientBottomBar(view), 0);
        // perform slides the view by its own width, 100 to the right, fades it to 0, hides it and
        // removes it from its parent.
        assertTrue(new DispatchListener(behavior, 0).perform(view, null));
        assertEquals(100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(View.GONE, view.getVisibility());
        assertNull(view.getParent());
        // Direction 1 slides the view the other way, to -100.
        behavior.swipeDirection = 1;
        View other = laidOut();
        new DispatchListener(behavior, 0).perform(other, null);
        assertEquals(-100, other.getLeft());
    }

    private View laidOut() {
        View view = new View(context);
        new FrameLayout(context).addView(view);
        // Laying out at 100 px wide fixes the slide distance the swipe assertions expect.
        view.layout(0, 0, 100, 40);
        return view;
    }

    @Test
    public void insetsApplied() {
        NavigationView nav = new NavigationView(context);
        View fitting = new View(context);
        fitting.setFitsSystemWindows(true);
        ((ViewGroup) nav.presenter.headerLayout).addView(fitting);
        WindowInsetsCompat insets = new WindowInsetsCompat(1, 2, 3, 4);
        // Selector 5 stores the insets as a Rect on the view and gives the menu only the top and
        // bottom padding, 2 and 4.
        WindowInsetsCompat rest = new DispatchListener(nav, 5).onApplyWindowInsets(nav, insets);
        assertEquals(new Rect(1, 2, 3, 4), nav.insets);
        assertEquals(Arrays.asList(0, 2, 0, 4), Arrays.asList(nav.presenter.menuView.getPaddingLeft(), nav.presenter.menuView.getPaddingTop(),
                nav.presenter.menuView.getPaddingRight(), nav.presenter.menuView.getPaddingBottom()));
        // the header's views get the insets too
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(fitting.getPaddingLeft(), fitting.getPaddingTop(),
                fitting.getPaddingRight(), fitting.getPaddingBottom()));
        // The returned insets have top and bottom consumed, and the view is set not to draw.
        assertEquals(0, rest.getSystemWindowInsetTop() + rest.getSystemWindowInsetBottom());
        assertTrue(nav.willNotDraw());
        View barView = laidOut();
        // For a snackbar view the same insets object is returned and bottom, left and right become
        // margins 4, 1 and 3; the top is not used.
        assertSame(insets, new DispatchListener(new BaseTransientBottomBar(barView), 0).onApplyWindowInsets(nav, insets));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) barView.getLayoutParams();
        assertEquals(Arrays.asList(4, 1, 3), Arrays.asList(margins.bottomMargin, margins.leftMargin, margins.rightMargin));
    }

    @Test
    public void messagingAndMeasurementHooks() {
        FirebaseInAppMessagingDisplay display = new FirebaseInAppMessagingDisplay();
        DisplayCallbacksImpl callbacks = new DisplayCallbacksImpl();
        display.inAppMessage = "message";
        display.callbacks = callbacks;
        // Finishing dismisses the in-app message with the AUTO type and clears it from the
        // display.
        new DispatchListener(new ob.b_2(display, null), 0).onFinish();
        assertEquals(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO, callbacks.dismissType);
        assertNull(display.inAppMessage);

        Object[] registered = new Object[2];
        AnalyticsEventsManager events = new AnalyticsEventsManager((origin, l) -> {
            registered[0] = origin;
            registered[1] = l;
            return "handle";
        });
        // Subscribing registers a listener under the origin "fiam" and keeps the returned handle;
        // the listener is a CallbackHandler that owns the emitter.
        Flowable.create(new DispatchListener(events, 0), BackpressureStrategy.BUFFER).subscribe();
        assertEquals(Arrays.asList("fiam", "handle"), Arrays.asList(registered[0], events.handle));
        assertTrue(((CallbackHandler) registered[1]).owner instanceof FlowableEmitter);

        MeasurementHost host = new MeasurementHost();
        host.service = new MeasurementService();
        DispatchListener logger = new DispatchListener(host, 0);
        // An event with an empty app id is dropped; settle(1) lets the scheduled task for the
        // second event run, so exactly one task named "play" is done.
        logger.logEvent("", "dropped", new Bundle());
        logger.logEvent("app1", "play", new Bundle());
        settle(1);
        assertEquals(1, host.scheduler.done.size());
        assertEquals("play", ((EventTask) host.scheduler.done.get(0)).name);

        MessageDisplay shown = new MessageDisplay();
        int[] impressions = {0};
        shown.state.callback = () -> impressions[0]++;
        // The timer counts an impression only once a message is set, so two calls give one.
        new MultiCallback(shown, 0).onTimerFinished();
        shown.state.message = new MessageDisplay.Message("m1");
        new MultiCallback(shown, 0).onTimerFinished();
        assertEquals(1, impressions[0]);
    }

    @Test
    public void tokenWrappers() throws Exception {
        DispatchListener wrapper = new DispatchListener((pk.h_2) token -> token, 0);
        // A failed task gives the fixed "NO_RECAPTCHA" text instead of throwing.
        assertEquals("tok", wrapper.then(Tasks.forResult("tok")));
        assertEquals("NO_RECAPTCHA", wrapper.then(Tasks.forException(new Exception("down"))));

        CallbackHandler handler = new CallbackHandler(new RecaptchaAction("login"));
        com.google.android.recaptcha.RecaptchaTasksClient client = action -> Tasks.forResult("t-" + action.action);
        // The client's task is run with the action; an ab.l_2 failure becomes an empty token,
        // while any other exception is passed through as the same instance.
        assertEquals("t-login", ((Task) handler.then(Tasks.forResult(client))).getResult());
        assertEquals("", ((Task) handler.then(Tasks.forException(new ab.l_2("config")))).getResult());
        Exception down = new Exception("down");
        assertSame(down, ((Task) handler.then(Tasks.forException(down))).getException());

        Uri uri = Uri.parse("https://example.org/auth?x=1");
        // Selector 6 of CallbackHandler and MultiCallback with selector 0 both return the URI
        // unchanged on failure, and on success put "fac=" and the token into its fragment.
        assertEquals(uri, new CallbackHandler((Object) uri, 6).then(Tasks.forException(down)));
        assertEquals(uri, new MultiCallback(uri, 0).then(Tasks.forException(down)));
        AppCheckTokenResult token = new AppCheckTokenResult() {
            public String getToken() {
                return "ac1";
            }
        };
        assertEquals("fac=ac1", ((Uri) new CallbackHandler((Object) uri, 6).then(Tasks.forResult(token))).getFragment());
        assertEquals("fac=ac1", ((Uri) new MultiCallback(uri, 0).then(Tasks.forResult(token))).getFragment());
    }

    @Test
    public void latchAppIdFileAndPrinter() throws Exception {
        CallbackHandler done = new CallbackHandler(), failed = new CallbackHandler();
        done.onSuccess("result");
        failed.onFailure(new Exception());
        // Each no-argument handler owns a latch, and one onSuccess or onFailure brings it to zero.
        assertEquals(0, ((CountDownLatch) done.owner).getCount() + ((CountDownLatch) failed.owner).getCount());

        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "old").commit();
        // The first construction clears the app id preferences and creates the no-backup file; the
        // second finds that file and leaves the new token in place.
        new CallbackHandler(context, 1);
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());
        prefs.edit().putString("token", "new").commit();
        new CallbackHandler(context, 1);
        assertEquals("new", prefs.getString("token", null));

        hb.d_2 encoder = new hb.d_2();
        encoder.d = true;
        encoder.a.put(d5.q_2.class, (value, ctx) -> ctx.add("id", 7).add("none", null).add("tags", List.of("a")));
        StringWriter text = new StringWriter();
        new CallbackHandler((Object) encoder, 0).writeMessageRaw(new d5.q_2(), new BufferedWriter(text));
        // The null value is left out of the JSON, while the number and the list are written.
        assertEquals("{\"id\":7,\"tags\":[\"a\"]}", text.toString());
    }

    @Test
    public void consentFormShownOnlyForUnknown() {
        ConsentManager manager = new ConsentManager(context);
        // With no stored status the listener shows the consent form.
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{"pub-1"}, new MultiCallback(manager, 29));
        assertTrue(manager.consentForm.showing);
        // Once "PERSONALIZED" is stored, the same request never creates a form.
        context.getSharedPreferences("consent", 0).edit().putString("consent_status", "PERSONALIZED").commit();
        ConsentManager decided = new ConsentManager(context);
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{"pub-1"}, new MultiCallback(decided, 29));
        assertNull(decided.consentForm);
    }
}
