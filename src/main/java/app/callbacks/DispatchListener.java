/*
 * Groups many unrelated callback behaviours in one class: the integer type chosen at construction
 * selects the behaviour, and target holds the object that each callback casts and acts on.
 * Consent-source maps (type 0) come from parseConsent or the EnumMap constructor, change through
 * setSource and setSourceFromCode, and are written back by toString in the same
 * one-character-per-type format. Notification bundles (type 14) are read through getParam, which
 * every typed getter builds on. For the request types, onStart shows progress UI that onResponse
 * or onListLoaded later hides, so the two calls bracket one request. The list callbacks append
 * paged results, build the adapter on the first page and may request native ads. The remaining
 * methods adapt window insets, swipe dismissal, player notifications, search submission, UPC-A
 * encoding and token retries, and they cast target directly, so a target of the wrong class fails
 * with ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.nemosofts.envato.EnvatoProduct;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.internal.RenewableTimer;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.caltavex.R;
import com.caltavex.activity.CustomAdsActivity;
import com.caltavex.activity.ForgotPasswordActivity;
import com.caltavex.activity.PlayerService;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.ProfileEditActivity;
import com.caltavex.activity.RadioByActivity;
import com.caltavex.activity.SplashActivity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

import adapter.CategoryAdapter;
import adapters.ProgressViewHolder;
import adapter.RadioAdapter;
import events.EventBusHelper;
import state.ProfileUpdateState;
import dialogs.AlertButtonListener;
import dialogs.InfoListener;
import browse.CategoriesListener;
import fragment.CategoriesFragment;
import fragment.DashboardFragment;
import fragments.FragmentRecent;
import fragments.RecentListener;
import app.callback.CallbackHandler;
import helper.ToastHelper;
import interfaces.CustomAdsListener;
import interfaces.RatingListener;
import listener.SuccessListener;
import event.EqualizerChangeEvent;
import item.ItemCategory;
import item.ItemRadio;
import session.SessionManager;
import search.SearchFragment;
import tasks.EventTask;
import ui.BaseActivity;
import ui.DialogButtonListener;
import ui.RadioByListener;
import ui.RecorderTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchListener implements EventLogger, AccessibilityViewCommand, OnApplyWindowInsetsListener, OnSuccessListener, OnFailureListener, Continuation, RenewableTimer.Callback, Writer, FlowableOnSubscribe, callback.ResponseCallback, InfoListener, PlayerNotificationManager.MediaDescriptionAdapter, SuccessListener, RatingListener, CustomAdsListener, SearchView.OnQueryTextListener {
    // Selects which of the callback behaviours this instance provides; target is the object it acts on.
    public final int type;
    public final Object target;

    /**
     * General constructor for the callback types. The caller must pass a target of the class that
     * the methods for that type cast to, for example a RadioByActivity with type 24 or a
     * SplashActivity with type 25.
     */
    public DispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 17 holds the EAN13Writer that encode delegates to. Every other type starts with an empty
     * consent map.
     */
    public DispatchListener(int val) {
        type = val;
        if (val != 17) {
            // The map starts empty, so toString reports every consent type as UNSET until
            // setSource or setSourceFromCode fills it in.
            target = new EnumMap<>(ConsentType.class);
        } else {
            target = new EAN13Writer();
        }
    }

    /**
     * Copies the given entries into a new EnumMap, so later setSource calls do not write into the
     * caller's map. Type 0 makes toString use the consent serialization.
     */
    public DispatchListener(EnumMap<ConsentType, ResponseCallback> enumMap) {
        type = 0;
        EnumMap<ConsentType, ResponseCallback> result = new EnumMap<>(ConsentType.class);
        target = result;
        result.putAll(enumMap);
    }

    /**
     * Keeps a copy of the notification data bundle as a type 14 instance, which is the state that
     * getParam and getAnalyticsBundle cast target to.
     */
    public DispatchListener(Bundle bundle) {
        type = 14;
        Bundle tmp = new Bundle(bundle);
        target = tmp;
    }

    /**
     * Builds the verify dialog and shows it at once, and it cannot be cancelled. The Dialog is
     * kept as target, and the close icon and done button get AlertButtonListener handlers that
     * receive this instance with 0 and 1 respectively.
     */
    public DispatchListener(FragmentActivity activity, String title, String message) {
        type = 26;
        target = new Dialog(activity);
        Dialog dialog = (Dialog) target;
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
        // because the platform throws once content has been added.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_verify);
        dialog.setCancelable(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.tv_dialog_message);
        titleView.setText(title);
        messageView.setText(message);
        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new AlertButtonListener(this, 0));
        dialog.findViewById(R.id.tv_dialog_done).setOnClickListener(new AlertButtonListener(this, 1));
        Window window = dialog.getWindow();
        // Throws NullPointerException before any styling if the dialog has no window.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied after show().
        dialog.getWindow().setLayout(-1, -2);
    }

    /**
     * Drops the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes "title". Keys
     * without the prefix are returned unchanged.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    // Reads a serialized consent string: a leading '1' followed by one source code per consent type.
    public static DispatchListener parseConsent(String value) {
        EnumMap<ConsentType, ResponseCallback> result = new EnumMap<>(ConsentType.class);
        // Rejects a string that is too short to hold one code per consent type, or that lacks the
        // leading '1', and returns an empty type 0 instance instead of throwing. With N types at
        // least N + 1 characters are needed, and any characters after that are ignored.
        if (value.length() <= ConsentType.values().length || value.charAt(0) != '1') {
            return new DispatchListener(0);
        }

        int index = 1;
        ConsentType[] consentTypes = ConsentType.values();
        for (ConsentType consentType : consentTypes) {
            // Index 0 holds the '1' marker, so the code for the k-th consent type, counting from
            // zero, is at index k + 1.
            char code = value.charAt(index++);

            // A character that matches no ResponseCallback code falls back to UNSET instead of
            // failing the whole parse.
            ResponseCallback responseCallback = ResponseCallback.UNSET;
            for (ResponseCallback candidate : ResponseCallback.values()) {
                if (candidate.code == code) {
                    responseCallback = candidate;
                    break;
                }
            }

            result.put(consentType, responseCallback);
        }

        // The EnumMap constructor copies result into a fresh type 0 instance.
        return new DispatchListener(result);
    }

    /**
     * The value "1" under "gcm.n.e" or under its legacy form "gcm.notification.e" marks the bundle
     * as a notification. A missing key or any other value gives false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Maps numeric codes to sources: -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other code stores UNSET. It works only on a type 0 instance, because
     * target is cast to EnumMap.
     */
    public final void setSourceFromCode(ConsentType consentType, int code) {
        ResponseCallback source = ResponseCallback.UNSET;
        if (code != -20) {
            if (code == -10) {
                source = ResponseCallback.MANIFEST;
            } else if (code != 0) {
                if (code == 30) {
                    source = ResponseCallback.INITIALIZATION;
                }
            } else {
                source = ResponseCallback.API;
            }
        } else {
            source = ResponseCallback.API;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * Replaces any earlier source for the type. A null source is written by toString as UNSET.
     */
    public final void setSource(ConsentType consentType, ResponseCallback source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * Returns null when the parameter is missing or empty, and also when it is not a valid int,
     * logging a warning only in the second case. For example, "42" gives 42 and "4x" gives null.
     */
    public final Integer getIntegerParam(String str) {
        String param = getParam(str);
        Integer num = null;
        if (!TextUtils.isEmpty(param)) {
            try {
                num = Integer.parseInt(param);
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + param + ") into an int");
            }
        }
        return num;
    }

    /**
     * Follows the same null contract as getIntegerParam: an absent value, an empty value and
     * malformed JSON all give null, so callers cannot tell these cases apart.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String value = this.getParam(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Resolves display text in order. The literal value under key wins. Otherwise the string
     * resource named by key + "_loc_key" is used, formatted with the JSON array under key +
     * "_loc_args" when that array is present. Any failed step returns null so that the caller's
     * default applies.
     */
    public final String getLocalizedParam(Resources resources, String packageName, String key) {
        String param = this.getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        } else {
            String locKey = this.getParam(key.concat("_loc_key"));
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                // getIdentifier returns 0 when packageName has no string resource with that name.
                int resourceId = resources.getIdentifier(locKey, "string", packageName);
                if (resourceId == 0) {
                    String resourceName = stripGcmPrefix(key.concat("_loc_key"));
                    Log.w("NotificationParams", resourceName + " resource not found: " + key + " Default value will be used.");
                    return null;
                } else {
                    JSONArray locArgs = this.getJsonArrayParam(key.concat("_loc_args"));
                    if (locArgs == null) {
                        return resources.getString(resourceId);
                    } else {
                        int length = locArgs.length();
                        String[] args = new String[length];

                        for (int i = 0; i < length; ++i) {
                            // optString turns each element into text, so [3,"a"] becomes
                            // {"3","a"}.
                            args[i] = locArgs.optString(i);
                        }

                        // A format with more placeholders than supplied arguments throws
                        // MissingFormatArgumentException, which becomes a null result. The
                        // formatter ignores extra arguments.
                        try {
                            return resources.getString(resourceId, (Object[]) args);
                        } catch (MissingFormatArgumentException e) {
                            String keyName = stripGcmPrefix(key);
                            Log.w("NotificationParams", "Missing format argument for " + keyName + ": " + Arrays.toString(args) + " Default value will be used.", e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    // Falls back to the legacy "gcm.notification." prefix when the "gcm.n." key is absent.
    public final String getParam(String key) {
        // target must be the Bundle of a type 14 instance. Any other type fails here with
        // ClassCastException.
        Bundle param = (Bundle) this.target;
        // Only a key that is absent and carries the "gcm.n." prefix triggers a lookup of its
        // "gcm.notification." form. For example, "gcm.n.title" reads "gcm.notification.title" when
        // only the latter is present.
        if (!param.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (!key.startsWith("gcm.n.")) {
                legacyKey = key;
            } else {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            }
            // When neither form exists, the original key is kept and getString returns null.
            if (param.containsKey(legacyKey)) {
                key = legacyKey;
            }
        }
        return param.getString(key);
    }

    /**
     * True for "1" and for "true" in any letter case. Null, "0" and any other text give false.
     */
    public final boolean getBoolean(String key) {
        String value = getParam(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    // Keeps only the analytics keys ("google.c.a." prefix and "from").
    public final Bundle getAnalyticsBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        // Iterates the original bundle's key set while removing keys from the copy, so the set
        // being iterated is never modified.
        for (String next : bundle.keySet()) {
            if (!(next.startsWith("google.c.a.") || next.equals("from"))) {
                bundle2.remove(next);
            }
        }
        return bundle2;
    }

    @Override
    public final String toString() {
        int i10 = this.type;
        Object obj = this.target;
        // Type 0 writes "1" followed by each consent type's code in declaration order, which is
        // exactly what parseConsent reads back. Type 15 delegates to the Field in target, and
        // every other type falls back to Object.toString.
        if (i10 == 0) {
            StringBuilder sb2 = new StringBuilder("1");
            for (ConsentType consentType : ConsentType.values()) {
                ResponseCallback source = (ResponseCallback) ((EnumMap) obj).get(consentType);
                if (source == null) {
                    source = ResponseCallback.UNSET;
                }
                sb2.append(source.code);
            }
            return sb2.toString();
        } else if (i10 != 15) {
            return super.toString();
        } else {
            return ((Field) obj).toString();
        }
    }

    /**
     * Handles a paged list reply. Type 24 expects a RadioByActivity, type 27 a CategoriesFragment
     * and every other type a FragmentRecent. In each branch, status "1" with message "-1" opens
     * the unauthorized-access dialog showing response, and an empty list marks paging as over.
     * Otherwise the items are appended and the page counter advances.
     */
    @Override
    public final void onListLoaded(String status, String message, String response, ArrayList list) {
        switch (this.type) {
            case 24:
                if (status.equals("1")) {
                    if (!message.equals("-1")) {
                        if (list.isEmpty()) {
                            RadioByActivity activity = (RadioByActivity) this.target;
                            activity.isOver = Boolean.TRUE;
                            activity.errorMessage = activity.getString(R.string.err_no_data_found);
                            activity.updateEmptyState();
                        } else {
                            RadioByActivity activity = (RadioByActivity) this.target;
                            activity.radioList.addAll(list);
                            // While extending the list by scrolling, and only when this screen's
                            // cache key matches ProfileUpdateState.playListKey, the shared
                            // playlist is replaced by the grown list. An EqualizerChangeEvent with
                            // empty fields is then posted, and a failed post is only printed.
                            if (Boolean.TRUE.equals(activity.isScroll) && ProfileUpdateState.playListKey.equals(activity.cacheKey)) {
                                ArrayList arrayList = ProfileUpdateState.playList;
                                arrayList.clear();
                                arrayList.addAll(activity.radioList);
                                try {
                                    EventBusHelper.getInstance().post(new EqualizerChangeEvent("", "", null));
                                } catch (Exception e10) {
                                    e10.printStackTrace();
                                }
                            }
                            activity.page++;
                            // isScroll FALSE marks the first load, which creates and attaches a
                            // new adapter. Later pages only notify the existing adapter, so it
                            // must already exist by then.
                            if (Boolean.FALSE.equals(activity.isScroll)) {
                                activity.adapter = new RadioAdapter(activity, activity.radioList, new RadioByListener(activity));
                                activity.rv.setAdapter(activity.adapter);
                                activity.rv.scheduleLayoutAnimation();
                                activity.updateEmptyState();
                                // Native ads are requested only when they are enabled, the network
                                // is none of "applovins", "startapp" or "iron", and at least 10
                                // stations are loaded. For example, a first page of 8 stations
                                // requests none.
                                if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron") && activity.radioList.size() >= 10)) {
                                    AdLoader.Builder builder = new AdLoader.Builder(activity, ProfileUpdateState.nativeAdId);
                                    Bundle bundle = new Bundle();
                                    // Unless consent is PERSONALIZED, the extras carry "npa"="1",
                                    // the key that asks for non-personalized ads.
                                    if (ConsentInformation.getInstance(activity).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        bundle.putString("npa", "1");
                                    }
                                    // For "admob" the consent extras go to AdMobAdapter. For any
                                    // other network they go to FacebookMediationAdapter, and
                                    // AdMobAdapter gets an empty bundle.
                                    AdRequest request = ProfileUpdateState.adNetwork.equals("admob")
                                            ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build()
                                            : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                            .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle).build();
                                    activity.adLoader = builder.forNativeAd(new RadioByListener(activity)).build();
                                    // Requests up to 5 native ads in one call. Loaded ads are
                                    // handed to the RadioByListener set with forNativeAd.
                                    activity.adLoader.loadAds(request, 5);
                                }
                            } else {
                                activity.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        RadioByActivity activity = (RadioByActivity) this.target;
                        // Constructing the instance is enough, because that constructor shows the
                        // dialog itself, so the result is not kept.
                        new DispatchListener(activity, activity.getString(R.string.err_unauthorized_access), response);
                    }
                } else {
                    // Any status other than "1" is shown as a connection failure. isOver is left
                    // unchanged here.
                    RadioByActivity activity = (RadioByActivity) this.target;
                    activity.errorMessage = activity.getString(R.string.err_server_not_connected);
                    activity.updateEmptyState();
                }
                ((RadioByActivity) this.target).isLoading = Boolean.FALSE;
                return;
            case 27: {
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                // Nothing is updated, including isLoading, when fragment.getActivity() returns null.
                if (fragment.getActivity() != null) {
                    if (status.equals("1")) {
                        if (!message.equals("-1")) {
                            if (list.isEmpty()) {
                                fragment.isOver = Boolean.TRUE;
                                fragment.errorMessage = fragment.getString(R.string.err_no_cat_found);
                                fragment.setEmpty();
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    fragment.items.add((ItemCategory) list.get(i));
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd)) {
                                        // A null entry marks a native ad slot after every nativeAdInterval items.
                                        int lastIndexOf = fragment.items.lastIndexOf(null);
                                        // Counts the items added since the last null marker, or
                                        // since the start when lastIndexOf gives -1, and appends a
                                        // null marker whenever that count is a multiple of
                                        // nativeAdInterval. With an interval of 4 the list becomes
                                        // A B C D null E F G H null. An interval of 0 would throw
                                        // ArithmeticException.
                                        if ((fragment.items.size() - (lastIndexOf + 1)) % fragment.nativeAdInterval == 0) {
                                            fragment.items.add(null);
                                        }
                                    }
                                }
                                fragment.page++;
                                if (Boolean.FALSE.equals(fragment.isScroll)) {
                                    fragment.adapter = new CategoryAdapter(fragment.requireActivity(), fragment.items, new CategoriesListener(fragment));
                                    fragment.recyclerView.setAdapter(fragment.adapter);
                                    fragment.setEmpty();
                                    // Here the threshold of 10 counts the null ad markers too,
                                    // because items holds them alongside the categories.
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins")
                                            && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron"))
                                            && fragment.items.size() >= 10) {
                                        AdLoader.Builder builder2 = new AdLoader.Builder(fragment.requireContext(), ProfileUpdateState.nativeAdId);
                                        Bundle bundle2 = new Bundle();
                                        if (ConsentInformation.getInstance(fragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            bundle2.putString("npa", "1");
                                        }
                                        AdRequest request2 = ProfileUpdateState.adNetwork.equals("admob")
                                                ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle2).build()
                                                : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle2).build();
                                        fragment.adLoader = builder2.forNativeAd(new CategoriesListener(fragment)).build();
                                        fragment.adLoader.loadAds(request2, 5);
                                    }
                                } else {
                                    fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            new DispatchListener(fragment.getActivity(), fragment.getString(R.string.err_unauthorized_access), response);
                        }
                    } else {
                        // Unlike the other two list branches, a server failure here also sets
                        // isOver to stop paging. It also hides the static
                        // ProgressViewHolder.progressBar, and any exception from that is only
                        // printed.
                        fragment.isOver = Boolean.TRUE;
                        try {
                            ProgressViewHolder.progressBar.setVisibility(View.GONE);
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                        fragment.errorMessage = fragment.getString(R.string.err_server);
                        fragment.setEmpty();
                    }
                    // Once the activity is present, the spinner that onStart showed is hidden on
                    // every outcome.
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.isLoading = Boolean.FALSE;
                }
                return;
            }
            // Every type other than 24 and 27 lands here and must hold a FragmentRecent.
            default: {
                FragmentRecent fragment = (FragmentRecent) this.target;
                if (fragment.getActivity() != null) {
                    if (status.equals("1")) {
                        if (!message.equals("-1")) {
                            if (list.isEmpty()) {
                                fragment.isOver = Boolean.TRUE;
                                fragment.errorMessage = fragment.getString(R.string.err_no_data_found);
                                fragment.setEmpty();
                            } else if (fragment.page == ProfileUpdateState.maxPages) {
                                fragment.isOver = Boolean.TRUE;
                            } else {
                                fragment.radioList.addAll(list);
                                // Here the shared playlist is synced only for the fixed key
                                // "recent_page", whereas the activity branch compares its own
                                // cacheKey.
                                if (Boolean.TRUE.equals(fragment.isScroll) && ProfileUpdateState.playListKey.equals("recent_page")) {
                                    ArrayList arrayList = ProfileUpdateState.playList;
                                    arrayList.clear();
                                    arrayList.addAll(fragment.radioList);
                                    try {
                                        EventBusHelper.getInstance().post(new EqualizerChangeEvent("", "", null));
                                    } catch (Exception e10) {
                                        e10.printStackTrace();
                                    }
                                }
                                fragment.page++;
                                if (Boolean.FALSE.equals(fragment.isScroll)) {
                                    fragment.adapter = new RadioAdapter(fragment.getActivity(), fragment.radioList, new RecentListener(fragment));
                                    fragment.recyclerView.setAdapter(fragment.adapter);
                                    fragment.recyclerView.scheduleLayoutAnimation();
                                    fragment.setEmpty();
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp")
                                            && !ProfileUpdateState.adNetwork.equals("iron") && fragment.radioList.size() >= 10)) {
                                        AdLoader.Builder builder3 = new AdLoader.Builder(fragment.requireContext(), ProfileUpdateState.nativeAdId);
                                        Bundle bundle3 = new Bundle();
                                        if (ConsentInformation.getInstance(fragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            bundle3.putString("npa", "1");
                                        }
                                        AdRequest request3 = ProfileUpdateState.adNetwork.equals("admob")
                                                ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle3).build()
                                                : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle3).build();
                                        fragment.adLoader = builder3.forNativeAd(new RecentListener(fragment)).build();
                                        fragment.adLoader.loadAds(request3, 5);
                                    }
                                } else {
                                    fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            new DispatchListener(fragment.getActivity(), fragment.getString(R.string.err_unauthorized_access), response);
                        }
                    } else {
                        // A failure sets only the error text and the empty state, leaving isOver
                        // and the spinner as they are.
                        fragment.errorMessage = fragment.getString(R.string.err_server_not_connected);
                        fragment.setEmpty();
                    }
                    fragment.isLoading = Boolean.FALSE;
                }
                return;
            }
        }
    }

    /**
     * Finishes a single request for type 19 (ForgotPasswordActivity), 22 (ProfileActivity), 23
     * (ProfileEditActivity) or any other type (SplashActivity). Each branch first hides the
     * progress UI that onStart showed for the same type.
     */
    @Override
    public final void onResponse(String status, String message, String response) {
        switch (this.type) {
            case 19:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                forgotPasswordActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    // On success, builds the same verify layout as the Dialog constructor, but
                    // inline. It uses DialogButtonListener handlers bound to the activity and this
                    // dialog, and also shows a toast with the same response text.
                    Dialog dialog = new Dialog(forgotPasswordActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_verify);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_dialog_title);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.tv_dialog_message);
                    textView.setText(forgotPasswordActivity.getString(R.string.app_name));
                    textView2.setText(response);
                    dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogButtonListener(forgotPasswordActivity, dialog, 0));
                    dialog.findViewById(R.id.tv_dialog_done).setOnClickListener(new DialogButtonListener(forgotPasswordActivity, dialog, 1));
                    Objects.requireNonNull(dialog.getWindow());
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    dialog.show();
                    dialog.getWindow().setLayout(-1, -2);
                    Toast.makeText(forgotPasswordActivity, response, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(forgotPasswordActivity, forgotPasswordActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                return;
            case 22:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                profileActivity.pd.dismiss();
                if (status.equals("1")) {
                    // On success the profile is reloaded through the activity's api rather than
                    // read from response.
                    profileActivity.api.loadUserProfile();
                } else {
                    Toast.makeText(profileActivity, profileActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
                return;
            case 23:
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
                profileEditActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    // When message is "1", the form's name, email and mobile are each encrypted
                    // through the session's CallbackHandler and stored with their own apply(),
                    // before isProfileUpdated is raised and the activity finishes.
                    if (message.equals("1")) {
                        SessionManager nameSession = profileEditActivity.sessionManager;
                        String name = profileEditActivity.nameText.getText().toString();
                        ((SharedPreferences.Editor) nameSession.editor).putString("name", ((CallbackHandler) nameSession.encryption).encrypt(name));
                        ((SharedPreferences.Editor) nameSession.editor).apply();
                        SessionManager emailSession = profileEditActivity.sessionManager;
                        String email = profileEditActivity.emailText.getText().toString();
                        ((SharedPreferences.Editor) emailSession.editor).putString("email", ((CallbackHandler) emailSession.encryption).encrypt(email));
                        ((SharedPreferences.Editor) emailSession.editor).apply();
                        SessionManager mobileSession = profileEditActivity.sessionManager;
                        String mobile = profileEditActivity.mobileText.getText().toString();
                        ((SharedPreferences.Editor) mobileSession.editor).putString("mobile", ((CallbackHandler) mobileSession.encryption).encrypt(mobile));
                        ((SharedPreferences.Editor) mobileSession.editor).apply();
                        // A non-empty new password clears the "rem" flag and empties the stored
                        // "pass" value.
                        if (!profileEditActivity.passwordText.getText().toString().equals("")) {
                            SessionManager passwordSession = profileEditActivity.sessionManager;
                            ((SharedPreferences.Editor) passwordSession.editor).putBoolean("rem", false);
                            ((SharedPreferences.Editor) passwordSession.editor).putString("pass", "");
                            ((SharedPreferences.Editor) passwordSession.editor).apply();
                        }
                        ProfileUpdateState.isProfileUpdated = Boolean.TRUE;
                        profileEditActivity.finish();
                        Toast.makeText(profileEditActivity, response, Toast.LENGTH_SHORT).show();
                    } else if (response.contains("Email address already used")) {
                        profileEditActivity.emailText.setError(response);
                        profileEditActivity.emailText.requestFocus();
                    }
                } else {
                    Toast.makeText(profileEditActivity, profileEditActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
                return;
            // Any other type, including 25, which onStart pairs with the splash progress bar, must
            // hold a SplashActivity.
            default:
                ((SplashActivity) this.target).progressBar.setVisibility(View.GONE);
                if (status.equals("1")) {
                    // Messages "-1" and "-2" both lead to the unauthorized-access alert. Any other
                    // message starts the product check task, with the activity passed for both
                    // arguments.
                    if (!message.equals("-1") && !message.equals("-2")) {
                        new EnvatoProduct(((SplashActivity) this.target), ((SplashActivity) this.target)).execute();
                    } else {
                        SplashActivity splashActivity = (SplashActivity) this.target;
                        splashActivity.showAlert(splashActivity.getString(R.string.err_unauthorized_access), response);
                    }
                } else {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    splashActivity.showAlert(splashActivity.getString(R.string.err_server), splashActivity.getString(R.string.err_server_not_connected));
                }
                return;
        }
    }

    /**
     * When msg1 and msg2 are both "1", the playlist item at the viewPager's current page gets
     * averageRating from position, totalRate plus one, userRating from star and userReview from
     * totalStar, and the rating bar shows position. The response toast appears whenever msg1 is
     * "1".
     */
    @Override
    public final void onRated(String msg1, String msg2, String response, int position, String star, String totalStar) {
        if (msg1.equals("1")) {
            if (msg2.equals("1")) {
                try {
                    ArrayList<ItemRadio> arrayList = ProfileUpdateState.playList;
                    ItemRadio item = arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem());
                    item.averageRating = String.valueOf(position);
                    String totalRate = arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem()).totalRate;
                    // An empty stored total counts as 0, so "" becomes "1" and "7" becomes "8". A
                    // non-numeric total throws, is caught below, and skips the remaining updates.
                    item.totalRate = String.valueOf((TextUtils.isEmpty(totalRate) ? 0 : Integer.parseInt(totalRate)) + 1);
                    arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem()).userRating = String.valueOf(star);
                    arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem()).userReview = String.valueOf(totalStar);
                    ((BaseActivity) this.target).ratingBar.setRating(position);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            }
            Toast.makeText((BaseActivity) this.target, response, Toast.LENGTH_SHORT).show();
            return;
        }
        BaseActivity activity = (BaseActivity) this.target;
        // Any msg1 other than "1" shows the connection error through ToastHelper instead of the
        // response text.
        ToastHelper.show(activity, R.string.err_server_not_connected, activity, 0);
    }

    /**
     * Without an app id the event is dropped, and a warning is logged only when the host has a
     * service. Otherwise logging is deferred to the host's scheduler as an EventTask that carries
     * this instance, the event data and the value 8.
     */
    @Override
    public final void logEvent(String appId, String name, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            MeasurementService service = ((MeasurementHost) this.target).service;
            if (service != null) {
                MeasurementLogger logger = service.logger;
                MeasurementService.checkInitialized(logger);
                logger.warning.log("AppId not known when logging event", name);
                return;
            }
            return;
        }
        ((MeasurementHost) this.target).getScheduler().runTask(new EventTask(this, appId, name, bundle, 8));
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The view is dismissed only when target.canSwipeDismissView(view) accepts it.
        boolean isRtl = false;
        if (!((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            return false;
        }
        if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        }
        int swipeDirection = ((SwipeDismissBehavior) this.target).swipeDirection;
        // The view slides out by its full width. It moves left when swipeDirection 0 meets RTL
        // layout or swipeDirection 1 meets LTR layout, and right in every other case. For example,
        // a 300px view with direction 1 in LTR moves by -300.
        int slideLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? 1 : 0;
        int width = view.getWidth();
        if (slideLeft != 0) {
            width = -width;
        }
        ViewCompat.offsetLeftAndRight(view, width);
        // Alpha 0 hides the view before the listener hears of it, and returning true reports the
        // command as handled.
        view.setAlpha(0.0F);
        CallbackHandler listener = ((SwipeDismissBehavior) this.target).listener;
        if (listener != null) {
            listener.hideView(view);
        }
        return true;
    }

    /**
     * RenewableTimer calls this when it finishes. If the display has both a message and callbacks,
     * those callbacks receive an AUTO dismissal. dismissFiam then runs with the stored activity in
     * every case.
     */
    @Override
    public final void onFinish() {
        if (((ob.b_2) this.target).display.inAppMessage != null && ((ob.b_2) this.target).display.callbacks != null) {
            FirebaseInAppMessagingDisplayCallbacks displayCallbacks = ((ob.b_2) this.target).display.callbacks;
            InAppMessagingDismissType dismissType = InAppMessagingDismissType.AUTO;
            displayCallbacks.messageDismissed(dismissType);
        }
        ((ob.b_2) this.target).display.dismissFiam(((ob.b_2) this.target).activity);
    }

    @Override
    public final PendingIntent createCurrentContentIntent(Player player) {
        // The tap intent relaunches SplashActivity as a MAIN/LAUNCHER intent with the extra
        // "isnoti" true.
        Intent intent = new Intent(((PlayerService) this.target), SplashActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.putExtra("isnoti", true);
        // Request code 0 with an equal intent makes repeated calls return the same PendingIntent.
        // FLAG_IMMUTABLE stops senders from filling in the intent.
        return PendingIntent.getActivity(((PlayerService) this.target), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 5 returns insets.consumeSystemWindowInsets() in place of the incoming insets. Every other type passes them on
        // unchanged.
        if (this.type == 5) {
            // Reuses a single Rect across calls. Because the same target is cast to NavigationView
            // below, a type 5 target must be a NavigationView.
            ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) this.target;
            if (layout.insets == null) {
                layout.insets = new Rect();
            }
            layout.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            NavigationMenuPresenter presenter = ((NavigationView) layout).presenter;
            int top = insets.getSystemWindowInsetTop();
            // presenter.updateTopPadding() runs only when the top value actually changes.
            if (presenter.paddingTopDefault != top) {
                presenter.paddingTopDefault = top;
                presenter.updateTopPadding();
            }
            View menuView = presenter.menuView;
            // Only the bottom inset becomes menu padding. Left and right are set to 0, and the
            // existing top padding is kept.
            menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
            // The header receives the insets before they are consumed on return, so it still sees
            // the full values.
            ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
            // Drawing is skipped when the window has no system insets or the layout has no
            // insetForeground. For example, a window with zero insets leaves willNotDraw true.
            layout.setWillNotDraw(insets.getSystemWindowInsets().equals(Insets.NONE) || layout.insetForeground == null);
            ViewCompat.postInvalidateOnAnimation(layout);
            return insets.consumeSystemWindowInsets();
        }
        // Any other type treats target as a BaseTransientBottomBar and stores the bottom, left and
        // right insets as extra margins. The top inset is unused, and the insets are returned
        // unconsumed.
        BaseTransientBottomBar sheet = (BaseTransientBottomBar) this.target;
        sheet.extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        sheet.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        sheet.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        sheet.updateMargins();
        return insets;
    }

    /**
     * Returning true reports every text change as handled, and nothing else is done while typing.
     */
    @Override
    public final boolean onQueryTextChange(String str) {
        return true;
    }

    /**
     * Writes the rating and review onto the playlist item at the viewPager's current page.
     * String.valueOf turns a null rating into the text "null", and an index outside playList
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final void updateTrackInfo(String userRating, String userReview) {
        ArrayList<ItemRadio> arrayList = ProfileUpdateState.playList;
        arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem()).userRating = String.valueOf(userRating);
        arrayList.get(((BaseActivity) this.target).viewPager.getCurrentItem()).userReview = userReview;
    }

    /**
     * Also detects track changes. When the player's window index differs from playPosition, the
     * shared position is updated and the new ItemRadio is posted on the bus. A RecorderTask starts
     * if mediaRecorder is set, an EqualizerChangeEvent is posted, and the item is added to recents
     * when saveRecent is TRUE.
     */
    @Override
    public final CharSequence getCurrentContentTitle(Player player) {
        if (player != null) {
            int position = ((SimpleExoPlayer) player).getCurrentWindowIndex();
            if (position != ProfileUpdateState.playPosition) {
                PlayerService service = (PlayerService) this.target;
                try {
                    ProfileUpdateState.playPosition = position;
                    EventBus bus = EventBusHelper.getInstance();
                    ArrayList list = ProfileUpdateState.playList;
                    bus.post(list.get(ProfileUpdateState.playPosition));
                    if (service.mediaRecorder != null) {
                        new RecorderTask(service, 0).execute(new String[0]);
                    }
                    EventBusHelper.getInstance().post(new EqualizerChangeEvent("", "", null));
                    // A failure while adding to recents is caught on its own, so it cannot skip
                    // the steps before it, which have already run.
                    try {
                        if (Boolean.TRUE.equals(ProfileUpdateState.saveRecent)) {
                            service.dbHelper.addToRecent((ItemRadio) list.get(ProfileUpdateState.playPosition));
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            }
        }
        // The title always comes from playPosition, so a null player reads the last stored
        // position, and an empty playList throws here.
        return ((ItemRadio) ProfileUpdateState.playList.get(ProfileUpdateState.playPosition)).name;
    }

    @Override
    public final CharSequence getCurrentContentText(Player player) {
        // Reads the shared position without checking for a change, so it reflects a new track only
        // after getCurrentContentTitle has updated playPosition.
        return ((ItemRadio) ProfileUpdateState.playList.get(ProfileUpdateState.playPosition)).info;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Only spaces are escaped, so "rock fm" is stored as "rock%20fm" and other characters stay
        // as typed.
        ProfileUpdateState.searchText = str.replace(" ", "%20");
        SearchFragment fragmentSearch = new SearchFragment();
        Fragment fragment = (DashboardFragment) this.target;
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Hides the fragment whose index in the parent manager's fragment list equals the
        // back-stack depth. With an empty back stack this is the first fragment.
        transaction.hide(fragment.getParentFragmentManager().getFragments().get(fragment.getParentFragmentManager().getBackStackEntryCount()));
        transaction.add(R.id.fragment, fragmentSearch, fragment.getString(R.string.search));
        transaction.addToBackStack(fragment.getString(R.string.search));
        transaction.commit();
        // Returning false leaves SearchView to run its own default submit handling as well.
        return false;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        Logging.logd("Subscribing to analytics events.");
        AnalyticsEventsManager eventsManager = (AnalyticsEventsManager) this.target;
        // Registers a "fiam" listener with the analytics connector. The emitter is wrapped in a
        // CallbackHandler built with 9, and the returned handle is kept on the manager.
        eventsManager.handle = eventsManager.analyticsConnector.registerAnalyticsConnectorListener("fiam", new CallbackHandler(emitter, 9));
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof FirebaseNetworkException) {
            Logger logger = ab.e_2.e;
            logger.e("Failure to refresh token; scheduling refresh after failure");
            ab.e_2 refresher = ((ab.d_2) this.target).d;
            // The delay runs 30, 60, 120, 240, 480, 960 and then stays at 960. Only FirebaseNetworkException
            // failures reschedule; any other exception is ignored.
            int delay = (int) refresher.b;
            // Doubles the retry delay up to 960 seconds; unexpected values restart at 30 seconds.
            refresher.b = ((delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480) ? 2L * refresher.b : delay != 960 ? 30L : 960L);
            // The next refresh time is stored in wall-clock milliseconds. For example, a 60-second
            // delay at time T gives T + 60000, and the same delay in milliseconds is passed to
            // postDelayed.
            refresher.a = System.currentTimeMillis() + refresher.b * 1000L;
            logger.e("Scheduling refresh for " + refresher.a);
            refresher.c.postDelayed(refresher.d, refresher.b * 1000L);
        }
    }

    /**
     * Shows the progress UI for the request this instance serves. The list types (24, 27 and the
     * default) swap in the spinner only while their list is empty, so scroll loads keep the list
     * visible.
     */
    @Override
    public final void onStart() {
        switch (this.type) {
            case 19:
                ((ForgotPasswordActivity) this.target).progressDialog.show();
                return;
            case 22:
                ((ProfileActivity) this.target).pd.show();
                return;
            case 23:
                ((ProfileEditActivity) this.target).progressDialog.show();
                return;
            case 24:
                if (((RadioByActivity) this.target).radioList.isEmpty()) {
                    ((RadioByActivity) this.target).fl_empty.setVisibility(View.GONE);
                    ((RadioByActivity) this.target).rv.setVisibility(View.GONE);
                    ((RadioByActivity) this.target).pb.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 25:
                ((SplashActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 27:
                if (((CategoriesFragment) this.target).items.isEmpty()) {
                    ((CategoriesFragment) this.target).emptyView.setVisibility(View.GONE);
                    ((CategoriesFragment) this.target).recyclerView.setVisibility(View.GONE);
                    ((CategoriesFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                if (((FragmentRecent) this.target).radioList.isEmpty()) {
                    ((FragmentRecent) this.target).emptyFrame.setVisibility(View.GONE);
                    ((FragmentRecent) this.target).recyclerView.setVisibility(View.GONE);
                    ((FragmentRecent) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * result must be a List of names, and cleaner.e() must return an ArrayList of File. Each file
     * whose name is not in the list and whose z9.p_2.b value differs from cleaner.b.a() is passed
     * to z9.p_2.g.
     */
    @Override
    public final void onSuccess(Object result) {
        z9.p_2 cleaner = (z9.p_2) this.target;
        List list = (List) result;
        int currentVersion = cleaner.b.a();
        for (File file : (ArrayList<File>) cleaner.e()) {
            if (!list.contains(file.getName()) && z9.p_2.b(file, true) != currentVersion) {
                z9.p_2.g(file);
            }
        }
    }

    /**
     * Hides the ad container. The no-argument onSuccess does the same.
     */
    @Override
    public final void hideAds() {
        ((CustomAdsActivity) this.target).adLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        // Any format other than UPC_A throws IllegalArgumentException rather than WriterException.
        // Only a type 17 instance holds the EAN13Writer that this casts to. For example,
        // "012345678905" is passed on as "0012345678905".
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // UPC-A is encoded as EAN-13 with a leading zero.
        return ((EAN13Writer) this.target).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, hints);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Delegates with null hints.
        return encode(contents, format, width, height, null);
    }

    /**
     * Replaces any earlier callback stored on the service and returns its current largeIcon right
     * away. PlayerNotificationManager lets a bitmap that arrives later be delivered through the
     * stored callback.
     */
    @Override
    public final Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        ((PlayerService) this.target).bitmapCallback = callback;
        return ((PlayerService) this.target).largeIcon;
    }

    /**
     * On success the token string is passed to c0 on the target. On failure the message is logged
     * and the literal "NO_RECAPTCHA" is passed instead, so the continuation still yields c0's
     * result.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return ((pk.h_2) this.target).c0((String) task.getResult());
        }
        Exception exception = task.getException();
        // A failed task with no exception throws here, before anything is logged.
        Intrinsics.checkNotNull(exception);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Failed to get Recaptcha token, error - ");
        sb2.append(exception.getMessage());
        sb2.append("\n\n ");
        sb2.append("Failing open with a fake token.");
        Log.e("RecaptchaCallWrapper", sb2.toString());
        return ((pk.h_2) this.target).c0("NO_RECAPTCHA");
    }

    /**
     * Hides the ad container in the same way as hideAds.
     */
    @Override
    public final void onSuccess() {
        ((CustomAdsActivity) this.target).adLayout.setVisibility(View.GONE);
    }
}
