/*
 * One final class acts as a callback for many unrelated sources, and every instance carries an int
 * kind and an Object owner. Each interface method either switches on kind or simply casts owner to
 * the one type it needs. Search views, list loaders, sign-in, profile and suggestion uploads,
 * drawer clicks, Play services task continuations and a latch all report here, and the handler
 * writes straight into the owner's public fields and views. The same class also wraps a protobuf
 * CodedOutputStream, builds empty EnumSets for Gson, clears restored SharedPreferences, and loads
 * or creates an AES key for encrypt and decrypt. Correct behaviour depends on pairing each
 * constructor's kind with an owner of the matching type, and many branches read and write the
 * static fields of ProfileUpdateState.
 */
package app.callback;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.s_2;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Schema;
import com.caltavex.R;
import com.caltavex.activity.MainActivity;
import com.caltavex.activity.NotificationActivity;
import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.ProfileEditActivity;
import com.caltavex.activity.RadioByActivity;
import com.caltavex.activity.RecorderActivity;
import com.caltavex.activity.SettingActivity;
import com.caltavex.activity.SignInActivity;
import com.caltavex.activity.SuggestionActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import adapter.CountryAdapter;
import adapter.PodcastAdapter;
import adapter.NotificationAdapter;
import adapter.RadioAdapter;

import consent.ConsentManager;
import ads.InterstitialLoadCallback;

import applovinads.MaxHolder;

import state.ProfileUpdateState;

import app.ui.callback.MultiCallback;

import crypto.AesCipher;
import crypto.CryptoConfig;
import crypto.KeyStoreProvider;
import crypto.Platform;

import fragment.DashboardFragment;
import dashboard.HomeFragment;

import ui.DialogButtonListener;
import ui.DialogClickListener;

import events.EventBusHelper;

import filter.ListFilter;

import fragment.CategoriesFragment;
import fragment.CountriesFragment;
import fragment.CountriesListener;
import home.PodcastListFragment;
import fragment.PodcastsFragment;
import fragments.FragmentRecent;
import fragment.TrendingFragment;
import fragment.TrendingListener;

import home.HomeAdapter;

import item.ItemCountry;
import item.ItemHome;
import item.ItemPodcast;

import keys.KeySpecHolder;

import listener.AboutListener;
import listener.HomeListener;
import listener.LoginListener;
import listener.ProfileListener;
import callback.ResponseCallback;
import listener.SuccessListener;

import search.PodcastSearchFragment;
import search.PodcastSearchListener;
import search.SearchFragment;
import browse.SearchResultsFragment;

import session.SessionManager;

import startappads.StartAppHolder;

import app.callbacks.DispatchListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback object; {@code kind} selects which behaviour applies and what {@code owner} holds.
 */
public final class CallbackHandler implements MenuBuilder.Callback, OnSuccessListener, OnFailureListener, Continuation, ObjectConstructor,
        AboutListener, SearchView.OnQueryTextListener, SuccessListener, ProfileListener, LoginListener, HomeListener,
        ResponseCallback {
    /**
     * kind picks the branch in every switch. The constructors that take no kind fix it themselves:
     * 4 for the latch, 5 for a Field, 7 for a recaptcha action, 12 for a coded output stream. Kind
     * 29 is passed to the Context constructor to get a key. Methods without a switch ignore kind
     * and only cast owner, so calling one on an instance with a different owner type throws
     * ClassCastException.
     */
    public int kind;
    public Object owner;

    /**
     * The caller must choose a kind that matches the owner's runtime type; nothing is checked
     * here, and a mismatch only surfaces as a ClassCastException when a callback fires.
     */
    public CallbackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Live filtering: kind 16 filters the podcast list of a PodcastsByActivity and kind 24 the
        // radio list of a FragmentRecent. Any other kind returns false, leaving the change to the
        // SearchView's default handling.
        switch (kind) {
            case 16:
                PodcastsByActivity podcastsByActivity = (PodcastsByActivity) owner;
                PodcastAdapter podcastsByAdapter = podcastsByActivity.podcastAdapter;
                // Before the list has loaded there is no adapter, so the text is consumed without
                // filtering.
                if (podcastsByAdapter == null) {
                    return true;
                }
                // Text changes that arrive while the search view is collapsed are consumed but not
                // applied, so the last filter stays in effect.
                if (!podcastsByActivity.searchView.isIconified()) {
                    // The ListFilter is created lazily on the first expanded keystroke and then
                    // reused, so it stays bound to the adapter that was current at that moment.
                    if (podcastsByAdapter.filter == null) {
                        podcastsByAdapter.filter = new ListFilter(podcastsByAdapter);
                    }
                    podcastsByAdapter.filter.filter(newText);
                    ((PodcastsByActivity) owner).podcastAdapter.notifyDataSetChanged();
                    return true;
                }
                return true;

            // Same lazy-filter rules as kind 16, applied to the FragmentRecent adapter.
            case 24:
                FragmentRecent recentAdapter = (FragmentRecent) owner;
                RadioAdapter recentRadioAdapter = recentAdapter.adapter;
                if (recentRadioAdapter == null) {
                    return true;
                }
                if (!recentAdapter.searchView.isIconified()) {
                    if (recentRadioAdapter.filter == null) {
                        recentRadioAdapter.filter = new ListFilter(recentRadioAdapter);
                    }
                    recentRadioAdapter.filter.filter(newText);
                    ((FragmentRecent) owner).adapter.notifyDataSetChanged();
                    return true;
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Kinds 16 and 24 return false and leave the submit to the SearchView. Kinds 23 and 26,
        // and the default SearchResultsFragment, start a server search.
        switch (kind) {
            case 16:
                return false;

            case 23:
                // Spaces become %20 before the query is stored in the shared static, so "jazz
                // radio" is kept as "jazz%20radio". No other character is escaped.
                ProfileUpdateState.searchText = query.replace(" ", "%20");
                PodcastSearchFragment searchFragment = new PodcastSearchFragment();
                FragmentManager manager = ((PodcastsFragment) owner).getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Hides the fragment whose index in the manager equals the back stack size, e.g.
                // index 0 with an empty back stack. This assumes there is one added fragment per
                // back stack entry.
                transaction.hide(manager.getFragments().get(manager.getBackStackEntryCount()));
                // The tag and the back stack name are the same string. Pressing back reverses this
                // whole transaction: the search fragment is removed and the hidden fragment is
                // shown again.
                transaction.add(R.id.fragment, searchFragment, ((PodcastsFragment) owner).getString(R.string.search_podcasts));
                transaction.addToBackStack(((PodcastsFragment) owner).getString(R.string.search_podcasts));
                transaction.commit();
                return true;

            case 24:
                return false;

            case 26:
                // Without a network only a toast is shown, and the old results stay.
                if (((SearchFragment) owner).methods.isNetworkAvailable()) {
                    // The list is cleared and the adapter notified before loadData, so previous
                    // results disappear at once instead of mixing with the new ones.
                    ProfileUpdateState.searchText = query.replace(" ", "%20");
                    ((SearchFragment) owner).items.clear();
                    RecyclerView.Adapter searchAdapter = ((SearchFragment) owner).adapter;
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                    ((SearchFragment) owner).loadData();
                    return true;
                }
                Toast.makeText(((SearchFragment) owner).getActivity(), ((SearchFragment) owner).getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                return true;

            default:
                // Resetting page to 1 and isOver to FALSE makes paging start afresh for the new
                // query, even after an earlier search reached its end.
                if (((SearchResultsFragment) owner).methods.isNetworkAvailable()) {
                    ((SearchResultsFragment) owner).page = 1;
                    ((SearchResultsFragment) owner).isOver = Boolean.FALSE;
                    ProfileUpdateState.searchText = query.replace(" ", "%20");
                    ((SearchResultsFragment) owner).items.clear();
                    RecyclerView.Adapter radioAdapter = ((SearchResultsFragment) owner).adapter;
                    if (radioAdapter != null) {
                        radioAdapter.notifyDataSetChanged();
                    }
                    ((SearchResultsFragment) owner).loadData();
                } else {
                    Toast.makeText(((SearchResultsFragment) owner).getActivity(), ((SearchResultsFragment) owner).getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }

    /**
     * The int is ignored: this delegates to the Field constructor, so kind is always 5 and the
     * field is made accessible.
     */
    public CallbackHandler(Field field, int i) {
        this(field);
    }

    @Override
    public void onStart() {
        // Called as a request begins. Kinds 17 to 20 show the owner's progress dialog, kind 21
        // swaps the home screen to its progress bar, and kind 14 does nothing. The list screens
        // (15, 22, 25 and the default PodcastSearchFragment) show their spinner only when nothing
        // is listed yet.
        switch (kind) {
            case 14:
                return;

            case 18:
                ((ProfileEditActivity) owner).progressDialog.show();
                return;

            case 15:
                // Only the first load shows the full-screen spinner; when notifications are
                // already listed, a later page load leaves them visible.
                if (((NotificationActivity) owner).notifications.isEmpty()) {
                    ((NotificationActivity) owner).progressBar.setVisibility(View.VISIBLE);
                    ((NotificationActivity) owner).recyclerView.setVisibility(View.GONE);
                    ((NotificationActivity) owner).emptyContainer.setVisibility(View.GONE);
                    return;
                }
                return;

            case 17:
                ((ProfileActivity) owner).pd.show();
                return;

            case 19:
                ((SignInActivity) owner).progressDialog.show();
                return;

            case 20:
                ((SuggestionActivity) owner).my_dialog.show();
                return;

            // The home screen has no such guard: every load hides both the list and the empty
            // layout.
            case 21:
                ((HomeFragment) owner).emptyLayout.setVisibility(View.GONE);
                ((HomeFragment) owner).recyclerView.setVisibility(View.GONE);
                ((HomeFragment) owner).progressBar.setVisibility(View.VISIBLE);
                return;

            case 22:
                if (((CountriesFragment) owner).items.isEmpty()) {
                    ((CountriesFragment) owner).emptyLayout.setVisibility(View.GONE);
                    ((CountriesFragment) owner).recyclerView.setVisibility(View.GONE);
                    ((CountriesFragment) owner).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;

            case 25:
                if (((TrendingFragment) owner).items.isEmpty()) {
                    ((TrendingFragment) owner).emptyLayout.setVisibility(View.GONE);
                    ((TrendingFragment) owner).recyclerView.setVisibility(View.GONE);
                    ((TrendingFragment) owner).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;

            default:
                if (((PodcastSearchFragment) owner).items.isEmpty()) {
                    ((PodcastSearchFragment) owner).emptyLayout.setVisibility(View.GONE);
                    ((PodcastSearchFragment) owner).recyclerView.setVisibility(View.GONE);
                    ((PodcastSearchFragment) owner).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 4 holds a fresh CountDownLatch with count 1, which both onSuccess and onFailure count
     * down. A thread waiting on it is therefore released by whichever outcome arrives first, and
     * later calls leave the count at zero.
     */
    public CallbackHandler() {
        this.kind = 4;
        this.owner = new CountDownLatch(1);
    }

    /**
     * Kind 7 keeps the action that then() executes once a RecaptchaTasksClient task succeeds.
     */
    public CallbackHandler(RecaptchaAction recaptchaAction) {
        this.kind = 7;
        this.owner = recaptchaAction;
    }

    /**
     * The write methods below ignore kind and need owner to be the CodedOutputStream given to the
     * kind 12 constructor. Each forwards one field in its wire encoding.
     */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.owner).writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share the same varint form, so a negative long is written as its unsigned
     * 64-bit pattern and always takes ten bytes.
     */
    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.owner).writeUInt64(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.owner).writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.owner).writeUInt64(fieldNumber, value);
    }

    /**
     * Worked example: 0 maps to 0, -1 to 1, 1 to 2 and -2 to 3. Small negative numbers therefore
     * stay one byte, instead of the ten bytes a plain int32 varint uses for any negative value.
     */
    public void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.owner).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The arithmetic shift by 63 spreads the sign bit across the word, so Long.MIN_VALUE maps to
     * -1, which is the largest unsigned 64-bit pattern.
     */
    public void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.owner).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed64(fieldNumber, value);
    }

    /**
     * Signed fixed values share the unsigned fixed layout: the two's-complement bits are written
     * little-endian, so -1 becomes four 0xFF bytes.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed64(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, unlike the other writers. The raw bit pattern is
     * sent as fixed32, so 1.0f goes out as 0x3F800000 and NaN payloads are kept.
     */
    public void writeFloat(float value, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        ((CodedOutputStream) this.owner).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.owner).writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) this.owner).writeBytes(fieldNumber, value);
    }

    /**
     * Enum numbers use int32 varint encoding, so a negative enum value also takes ten bytes.
     */
    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.owner).writeInt32(fieldNumber, value);
    }

    /**
     * Kind 12 rejects a null stream and then stores itself in the stream's wrapper field.
     * writeGroup relies on that back link to hand this same object to the schema for nested
     * fields.
     */
    public CallbackHandler(CodedOutputStream output) {
        this.kind = 12;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.owner = output;
        output.wrapper = this;
    }

    /**
     * Groups are framed by tags rather than a length prefix. For field 2 the start tag is 2<<3|3 =
     * 19 and the end tag is 2<<3|4 = 20, and the schema writes the body through output.wrapper in
     * between.
     */
    public void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.owner;
        AbstractMessageLite message = (AbstractMessageLite) value;
        // start-group and end-group tags around the message body
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Delegates to the stream, which writes the message as a length-delimited field using the
     * given schema; writeGroup uses tag framing instead.
     */
    public void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.owner).writeMessage(fieldNumber, (AbstractMessageLite) value, schema);
    }

    /**
     * Kind 5 keeps the Field and calls setAccessible(true) at once, so later reflective reads and
     * writes reach private members.
     */
    public CallbackHandler(Field field) {
        this.kind = 5;
        this.owner = field;
        field.setAccessible(true);
    }

    @Override
    public Object construct() {
        // Gson object constructor for EnumSet types. owner must be a ParameterizedType whose first
        // argument is a concrete class; e.g. EnumSet<Color> yields EnumSet.noneOf(Color.class), an
        // empty set ready to be filled. A raw EnumSet, or a wildcard or type-variable argument,
        // ends in JsonIOException.
        if (!(this.owner instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + this.owner.toString());
        }
        Type type = ((ParameterizedType) this.owner).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return EnumSet.noneOf((Class) type);
        }
        throw new JsonIOException("Invalid EnumSet type: " + this.owner.toString());

    }


    /**
     * Ignores the exception and kind; owner must be the latch from the no-argument constructor.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.owner).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.owner).countDown();
    }

    @Override
    public void onResponse(String status, String data, String message) {
        int i = 0;
        // Kind 14 handles the MainActivity settings response and kind 18 a ProfileEditActivity
        // save. Every other kind is treated as a SuggestionActivity upload. The local i is the ad
        // network index, used only by kind 14.
        switch (this.kind) {
            case 14:
                if (status.equals("1")) {
                    ConsentManager dataLoader = ((MainActivity) this.owner).dataLoader;
                    // On success, consent info is refreshed for the shared publisher id, with the
                    // result handed to a MultiCallback of kind 29 on the consent manager. The ad
                    // settings are applied before they are cached.
                    ConsentInformation.getInstance(dataLoader.context).requestConsentInfoUpdate(new String[]{ProfileUpdateState.publisherId},
                            new MultiCallback(dataLoader, 29));
                    ((MainActivity) this.owner).apiHelper.applyAdSettings();
                    SQLiteDatabase database = ((MainActivity) this.owner).dbHelper.db;
                    // The about table is emptied and then given a single fresh row, so it holds
                    // only the latest settings. A database failure is only logged, and the ad
                    // loading below still runs.
                    try {
                        database.delete("about", null, null);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("email", (String) ProfileUpdateState.about.email);
                        contentValues.put("author", (String) ProfileUpdateState.about.author);
                        contentValues.put("contact", (String) ProfileUpdateState.about.contact);
                        contentValues.put("website", (String) ProfileUpdateState.about.website);
                        contentValues.put("description", (String) ProfileUpdateState.about.description);
                        contentValues.put("developed", (String) ProfileUpdateState.about.developed);
                        contentValues.put("ad_pub", ProfileUpdateState.publisherId);
                        contentValues.put("start_app_id", ProfileUpdateState.startAppId);
                        contentValues.put("iron_app_id", ProfileUpdateState.ironAppId);
                        contentValues.put("wortise_app_id", ProfileUpdateState.wortiseAppId);
                        contentValues.put("ad_banner", ProfileUpdateState.bannerAdId);
                        contentValues.put("ad_inter", ProfileUpdateState.interstitialAdId);
                        contentValues.put("ad_native", ProfileUpdateState.nativeAdId);
                        contentValues.put("isbanner", ProfileUpdateState.isBanner);
                        contentValues.put("isinter", ProfileUpdateState.isInterstitial);
                        contentValues.put("isNative", ProfileUpdateState.isNativeAd);
                        contentValues.put("click", Integer.valueOf(ProfileUpdateState.adClickInterval));
                        contentValues.put("islanguage", String.valueOf(ProfileUpdateState.isLanguage));
                        database.insert("about", null, contentValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Boolean.TRUE.equals(ProfileUpdateState.isInterstitial)) {
                        String network = ProfileUpdateState.adNetwork;
                        // 0 = applovins, 1 = admob, 2 = startapp, -1 = other
                        int hashCode = network.hashCode();
                        // The hash is only a fast pre-check, and each match is confirmed with
                        // equals. i starts at 0, so only a hash and string match on applovins
                        // leaves it at 0. A string with an unlisted hash, or a colliding hash with
                        // different text, gets -1, and then no interstitial is loaded.
                        if (hashCode != -2083885796) {
                            if (hashCode != 92668925) {
                                if (hashCode == 1316799103 && network.equals("startapp")) {
                                    i = 2;
                                } else {
                                    i = -1;
                                }
                            } else if (network.equals("admob")) {
                                i = 1;
                            } else {
                                i = -1;
                            }
                        } else if (!network.equals("applovins")) {
                            i = -1;
                        }
                        // The ad is kept in the static MaxHolder.ad after loadAd is called;
                        // nothing is shown here.
                        if (i == 0) {
                            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(ProfileUpdateState.interstitialAdId, (MainActivity) this.owner);
                            MaxHolder.ad = maxInterstitialAd;
                            maxInterstitialAd.loadAd();
                            return;
                        }
                        if (i == 1) {
                            Context applicationContext = ((MainActivity) this.owner).getApplicationContext();
                            AdRequest adRequest;
                            // Only PERSONALIZED consent sends a plain request. Any other status,
                            // including unknown, adds npa=1 to the AdMob extras to request
                            // non-personalised ads.
                            if (ConsentInformation.getInstance(applicationContext).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                                adRequest = new AdRequest.Builder().build();
                            } else {
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");
                                adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                            }
                            InterstitialAd.load(applicationContext, ProfileUpdateState.interstitialAdId, adRequest,
                                    new InterstitialLoadCallback());
                        } else if (i == 2) {
                            // The StartApp ad is created on the application context and kept in
                            // the static holder, with loading started at once.
                            Context context1 = ((MainActivity) this.owner).getApplicationContext();
                            StartAppHolder.ad = new StartAppAd(context1);
                            StartAppHolder.ad.loadAd();
                        }
                    }
                    return;
                }
                return;
            // The progress dialog is dismissed before the status is read, so it closes on both
            // outcomes.
            case 18:
                ((ProfileEditActivity) this.owner).progressDialog.dismiss();
                if (status.equals("1")) {
                    // On success the static isProfileUpdated flag is raised, the chosen image path
                    // is cleared and the server's message is shown.
                    ProfileUpdateState.isProfileUpdated = Boolean.TRUE;
                    ((ProfileEditActivity) this.owner).imagePath = "";
                    Toast.makeText((ProfileEditActivity) this.owner, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText((ProfileEditActivity) this.owner,
                        ((ProfileEditActivity) this.owner).getString(R.string.err_server_not_connected),
                        Toast.LENGTH_SHORT).show();
                return;
            default:
                ((SuggestionActivity) this.owner).my_dialog.dismiss();
                // A suggestion upload counts as done only when both status and data are 1. The
                // form is then reset to empty fields and the logo image before a success dialog
                // shows the server's message.
                if (status.equals("1") && data.equals("1")) {
                    ((SuggestionActivity) this.owner).imagePath = "";
                    ((SuggestionActivity) this.owner).titleView.setText("");
                    ((SuggestionActivity) this.owner).descriptionView.setText("");
                    ((SuggestionActivity) this.owner).imageView.setImageDrawable(((SuggestionActivity) this.owner)
                            .getResources().getDrawable(R.drawable.logo));
                    Context context1 = ((SuggestionActivity) this.owner);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context1, R.style.dialogTheme);
                    alertDialog.setTitle(context1.getString(R.string.upload_success));
                    alertDialog.setMessage(message);
                    DialogButtonListener positiveListener = new DialogButtonListener(0);
                    String okText = context1.getString(R.string.ok);
                    alertDialog.setPositiveButton(okText, positiveListener);
                    alertDialog.create().show();
                    return;
                }
                // Status 1 with data other than 1 shows the server's own message; any other status
                // shows the generic not-connected text.
                Toast.makeText((SuggestionActivity) this.owner, status.equals("1") ? message
                        : ((SuggestionActivity) this.owner).getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onListLoaded(String status, String deactivated, String message, ArrayList arrayList) {
        // Shared by the list screens: kind 22 CountriesFragment, 15 NotificationActivity, 25
        // TrendingFragment and the default PodcastSearchFragment. Status 1 with deactivated equal
        // to -1 takes the unauthorized-access path, where only a DispatchListener is created with
        // the server message.
        switch (this.kind) {
            case 22:
                // A fragment that is detached before the reply arrives has no activity, so the
                // whole result is dropped and no view is touched.
                if (((CountriesFragment) this.owner).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!deactivated.equals("-1")) {
                            // An empty page means there is nothing more to load; isOver stops
                            // further paging.
                            if (arrayList.isEmpty()) {
                                ((CountriesFragment) this.owner).isOver = Boolean.TRUE;
                                ((CountriesFragment) this.owner).errorMessage = ((CountriesFragment) this.owner).getString(R.string.err_no_cat_found);
                                ((CountriesFragment) this.owner).setEmpty();
                            } else {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ((CountriesFragment) this.owner).items.add((ItemCountry) arrayList.get(i));
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd)) {
                                        // a null entry marks a native ad slot
                                        int lastAdIndex = ((CountriesFragment) this.owner).items.lastIndexOf(null);
                                        // With nativeAdInterval 5 and no slot yet, lastIndexOf
                                        // returns -1, so a slot follows the 5th item (5 - 0 = 5).
                                        // After that slot at index 5, the next comes when the size
                                        // reaches 11 (11 - 6 = 5). The interval must be non-zero,
                                        // or the modulo throws ArithmeticException.
                                        if ((((CountriesFragment) this.owner).items.size() - (lastAdIndex+1)) % ((CountriesFragment) this.owner).nativeAdInterval == 0) {
                                            ((CountriesFragment) this.owner).items.add(null);
                                        }
                                    }
                                }
                                ((CountriesFragment) this.owner).page++;
                                // isScroll FALSE marks a first load, which builds a new adapter
                                // over the items list and may request native ads. Pages loaded by
                                // scrolling only notify the existing adapter.
                                if (Boolean.FALSE.equals(((CountriesFragment) this.owner).isScroll)) {
                                    ((CountriesFragment) this.owner).adapter = new CountryAdapter(((CountriesFragment) this.owner).getActivity(), ((CountriesFragment) this.owner).items, new CountriesListener(((CountriesFragment) this.owner)));
                                    ((CountriesFragment) this.owner).recyclerView.setAdapter(((CountriesFragment) this.owner).adapter);
                                    ((CountriesFragment) this.owner).setEmpty();
                                    // Native ads are requested only for networks other than
                                    // applovins, startapp and iron, and only when the list holds
                                    // at least 10 entries, slots included. loadAds asks for up to
                                    // 5 ads at once.
                                    if (Boolean.TRUE.equals(
                                            ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork
                                                    .equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp")
                                                    && !ProfileUpdateState.adNetwork.equals("iron")) && ((CountriesFragment) this.owner).items.size() >= 10) {
                                        AdLoader.Builder builder = new AdLoader.Builder(((CountriesFragment) this.owner).requireContext(),
                                                ProfileUpdateState.nativeAdId);
                                        Bundle extras = new Bundle();
                                        if (ConsentInformation.getInstance(((CountriesFragment) this.owner).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            extras.putString("npa", "1");
                                        }
                                        AdRequest nativeAdRequest;
                                        // For admob the npa extra goes to the AdMob adapter. For
                                        // any other network the AdMob adapter gets an empty bundle
                                        // and the npa extra is sent to the Facebook mediation
                                        // adapter instead.
                                        if (ProfileUpdateState.adNetwork.equals("admob")) {
                                            nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                        } else {
                                            nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                        }
                                        (((CountriesFragment) this.owner).adLoader = builder.forNativeAd(new CountriesListener(((CountriesFragment) this.owner))).build()).loadAds(nativeAdRequest, 5);
                                    }
                                } else {
                                    ((CountriesFragment) this.owner).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // The DispatchListener is only constructed here; the progress bar and
                            // isLoading are still reset below, as for every other outcome.
                            new DispatchListener(((CountriesFragment) this.owner).getActivity(), ((CountriesFragment) this.owner).getString(R.string.err_unauthorized_access), message);
                        }
                    } else {
                        // On a failed request paging stops. hideLoading is wrapped so that an
                        // exception there does not prevent the error state from being shown.
                        try {
                            ((CountriesFragment) this.owner).isOver = Boolean.TRUE;
                            ((CountriesFragment) this.owner).adapter.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((CountriesFragment) this.owner).errorMessage = ((CountriesFragment) this.owner).getString(R.string.err_server);
                        ((CountriesFragment) this.owner).setEmpty();
                    }
                    ((CountriesFragment) this.owner).progressBar.setVisibility(View.GONE);
                    ((CountriesFragment) this.owner).isLoading = Boolean.FALSE;
                    return;
                }
                return;
            case 15: {
                // Notifications follow the podcast list rules: an empty page ends paging through
                // isLoading, a first page builds the adapter and later pages only notify it.
                NotificationActivity activity = (NotificationActivity) this.owner;
                if (status.equals("1")) {
                    if (!deactivated.equals("-1")) {
                        if (arrayList.isEmpty()) {
                            activity.isLoading = Boolean.TRUE;
                            activity.refreshView();
                        } else {
                            activity.notifications.addAll(arrayList);
                            activity.pageNumber++;
                            if (Boolean.FALSE.equals(activity.isRefreshing)) {
                                activity.notificationAdapter = new NotificationAdapter(activity, activity.notifications);
                                activity.recyclerView.setAdapter(activity.notificationAdapter);
                                activity.refreshView();
                            } else {
                                activity.notificationAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        new DispatchListener(activity, activity.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    activity.emptyMessage = activity.getString(R.string.err_server_not_connected);
                    activity.refreshView();
                }
                return;
            }
            case 25:
                // Trending loads a single page. Each successful non-empty reply appends to items
                // and builds a fresh RadioAdapter, with a layout animation scheduled for the new
                // rows.
                if (((TrendingFragment) this.owner).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!deactivated.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((TrendingFragment) this.owner).errorMessage = ((TrendingFragment) this.owner).getString(R.string.err_no_data_found);
                                ((TrendingFragment) this.owner).setEmpty();
                            } else {
                                ((TrendingFragment) this.owner).items.addAll(arrayList);
                                ((TrendingFragment) this.owner).adapter = new RadioAdapter(((TrendingFragment) this.owner).getActivity(), ((TrendingFragment) this.owner).items, new TrendingListener(((TrendingFragment) this.owner)));
                                ((TrendingFragment) this.owner).recyclerView.setAdapter(((TrendingFragment) this.owner).adapter);
                                ((TrendingFragment) this.owner).recyclerView.scheduleLayoutAnimation();
                                ((TrendingFragment) this.owner).setEmpty();
                                if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins")
                                        && !ProfileUpdateState.adNetwork.equals("startapp")
                                        && !ProfileUpdateState.adNetwork.equals("iron")
                                        && ((TrendingFragment) this.owner).items.size() >= 10)) {
                                    // Same native ad request as for countries, with a
                                    // TrendingListener receiving the loaded ads.
                                    AdLoader.Builder builder = new AdLoader.Builder(((TrendingFragment) this.owner).requireContext(),
                                            ProfileUpdateState.nativeAdId);
                                    Bundle extras = new Bundle();
                                    if (ConsentInformation.getInstance(((TrendingFragment) this.owner).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    AdRequest nativeAdRequest;
                                    if (ProfileUpdateState.adNetwork.equals("admob")) {
                                        nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                    } else {
                                        nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                    }
                                    (((TrendingFragment) this.owner).adLoader = builder.forNativeAd(new TrendingListener(((TrendingFragment) this.owner))).build()).loadAds(nativeAdRequest, 5);
                                }
                            }
                        } else {
                            new DispatchListener(((TrendingFragment) this.owner).getActivity(), ((TrendingFragment) this.owner).getString(R.string.err_unauthorized_access), message);
                        }
                    } else {
                        ((TrendingFragment) this.owner).errorMessage = ((TrendingFragment) this.owner).getString(R.string.err_server_not_connected);
                        ((TrendingFragment) this.owner).setEmpty();
                    }
                    return;
                }
                return;

            default:
                // Search results follow the countries rules: an empty page ends paging, a first
                // page builds a PodcastAdapter, later pages only notify it, and native ad slots
                // are inserted every nativeAdInterval items.
                if (((PodcastSearchFragment) this.owner).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!deactivated.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((PodcastSearchFragment) this.owner).isOver = Boolean.TRUE;
                                ((PodcastSearchFragment) this.owner).errorMessage = ((PodcastSearchFragment) this.owner).getString(R.string.err_no_data_found);
                                ((PodcastSearchFragment) this.owner).setEmpty();
                            } else {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ((PodcastSearchFragment) this.owner).items.add((ItemPodcast) arrayList.get(i));
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd)) {
                                        // a null entry marks a native ad slot
                                        int lastAdIndex = ((PodcastSearchFragment) this.owner).items.lastIndexOf(null);
                                        if ((((PodcastSearchFragment) this.owner).items.size() - (lastAdIndex+1)) % ((PodcastSearchFragment) this.owner).nativeAdInterval == 0) {
                                            ((PodcastSearchFragment) this.owner).items.add(null);
                                        }
                                    }
                                }
                                ((PodcastSearchFragment) this.owner).page++;
                                if (Boolean.FALSE.equals(((PodcastSearchFragment) this.owner).isScroll)) {
                                    ((PodcastSearchFragment) this.owner).adapter = new PodcastAdapter(((PodcastSearchFragment) this.owner).getActivity(), ((PodcastSearchFragment) this.owner).items, new PodcastSearchListener(((PodcastSearchFragment) this.owner)));
                                    ((PodcastSearchFragment) this.owner).recyclerView.setAdapter(((PodcastSearchFragment) this.owner).adapter);
                                    ((PodcastSearchFragment) this.owner).setEmpty();
                                    if (Boolean.TRUE.equals(
                                            ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork
                                                    .equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp")
                                                    && !ProfileUpdateState.adNetwork.equals("iron")) && ((PodcastSearchFragment) this.owner).items.size() >= 10) {
                                        AdLoader.Builder builder = new AdLoader.Builder(((PodcastSearchFragment) this.owner).requireContext(),
                                                ProfileUpdateState.nativeAdId);
                                        Bundle extras = new Bundle();
                                        if (ConsentInformation.getInstance(((PodcastSearchFragment) this.owner).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            extras.putString("npa", "1");
                                        }
                                        AdRequest nativeAdRequest;
                                        if (ProfileUpdateState.adNetwork.equals("admob")) {
                                            nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                        } else {
                                            nativeAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                        }
                                        (((PodcastSearchFragment) this.owner).adLoader = builder.forNativeAd(new PodcastSearchListener(((PodcastSearchFragment) this.owner))).build()).loadAds(nativeAdRequest, 5);
                                    }
                                } else {
                                    ((PodcastSearchFragment) this.owner).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            new DispatchListener(((PodcastSearchFragment) this.owner).getActivity(), ((PodcastSearchFragment) this.owner).getString(R.string.err_unauthorized_access), message);
                        }
                    } else {
                        ((PodcastSearchFragment) this.owner).isOver = Boolean.TRUE;
                        try {
                            ((PodcastSearchFragment) this.owner).adapter.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((PodcastSearchFragment) this.owner).errorMessage = ((PodcastSearchFragment) this.owner).getString(R.string.err_server);
                        ((PodcastSearchFragment) this.owner).setEmpty();
                    }
                    ((PodcastSearchFragment) this.owner).progressBar.setVisibility(View.GONE);
                    ((PodcastSearchFragment) this.owner).isLoading = Boolean.FALSE;
                }
        }
    }

    @Override
    public void onPodcastsLoaded(String status, String deactivated, ArrayList arrayList) {
        // Fills HomeFragment with sections. Status 1 shows them, -2 opens the invalid-user dialog
        // with the second argument as its message, and any other status shows the server error.
        // The progress bar is hidden in all three cases, but only while the fragment is attached.
        if (((HomeFragment) this.owner).getActivity() != null) {
            if (status.equals("1")) {
                // The shared playlist is seeded only while it is still empty. The first section
                // that has podcasts is copied in and its first podcast posted on the event bus,
                // and the loop stops whether or not posting throws.
                if (ProfileUpdateState.playList.isEmpty() && !arrayList.isEmpty()) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (!((ItemHome) arrayList.get(i)).podcasts.isEmpty()) {
                            ArrayList playlist = ProfileUpdateState.playList;
                            playlist.addAll(((ItemHome) arrayList.get(i)).podcasts);
                            try {
                                EventBusHelper.getInstance().post(playlist.get(0));
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                // The adapter is built from this reply's list, while sections accumulates every
                // reply. An empty reply shows the no-data message.
                if (!arrayList.isEmpty()) {
                    ((HomeFragment) this.owner).sections.addAll(arrayList);
                    ((HomeFragment) this.owner).adapter = new HomeAdapter(((HomeFragment) this.owner).getActivity(), arrayList);
                    ((HomeFragment) this.owner).recyclerView.setAdapter(((HomeFragment) this.owner).adapter);
                    ((HomeFragment) this.owner).setEmpty();
                } else {
                    ((HomeFragment) this.owner).errorMessage = ((HomeFragment) this.owner).getString(R.string.err_no_data_found);
                    ((HomeFragment) this.owner).setEmpty();
                }
            } else if (status.equals("-2")) {
                Context context = ((HomeFragment) this.owner).getActivity();
                // Back presses and outside taps cannot close this dialog; the close icon and the
                // done button get DialogClickListener kinds 5 and 6.
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_verify);
                dialog.setCancelable(false);
                TextView tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
                TextView tv_dialog_message = dialog.findViewById(R.id.tv_dialog_message);
                tv_dialog_title.setText(context.getString(R.string.invalid_user));
                tv_dialog_message.setText(deactivated);
                dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(dialog, 5));
                dialog.findViewById(R.id.tv_dialog_done).setOnClickListener(new DialogClickListener(dialog, 6));
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                dialog.show();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window sized to
                // its content.
                dialog.getWindow().setLayout(-1, -2);
            } else {
                ((HomeFragment) this.owner).errorMessage = ((HomeFragment) this.owner).getString(R.string.err_server);
                ((HomeFragment) this.owner).setEmpty();
            }
            ((HomeFragment) this.owner).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSignInResult(String status, String info, String mess, String id, String first_name, String last_name,
                               String email, String isAppLogin) {
        ((SignInActivity) this.owner).progressDialog.dismiss();
        if (status.equals("1")) {
            if (info.equals("1")) {
                SessionManager sessionManager = ((SignInActivity) this.owner).sessionManager;
                String emailText = ((SignInActivity) this.owner).emailEdit.getText().toString();
                // Both the email from the reply and the text typed in the email box are stored,
                // together with the remember checkbox state, the typed password and the login type
                // Normal.
                sessionManager.setLoginDetails(((SignInActivity) this.owner).rememberCheck.isChecked(), id, first_name, email, emailText, last_name, isAppLogin, "", ((SignInActivity) this.owner).passwordEdit.getText().toString(), "Normal");
                ((SignInActivity) this.owner).sessionManager.setGuest(Boolean.FALSE);
                ((SignInActivity) this.owner).sessionManager.setLogin(Boolean.TRUE);
                ((SignInActivity) this.owner).sessionManager.setAutoLogin(Boolean.TRUE);
                Toast.makeText((SignInActivity) this.owner, mess, Toast.LENGTH_SHORT).show();
                if (((SignInActivity) this.owner).from.equals("app")) {
                    ((SignInActivity) this.owner).finish();
                    return;
                } else {
                    ((SignInActivity) this.owner).openMainActivity();
                    return;
                }
            }
            Toast.makeText((SignInActivity) this.owner, mess, Toast.LENGTH_SHORT).show();
            return;
        }
        SignInActivity signInActivity = ((SignInActivity) this.owner);
        signInActivity.showError(signInActivity.getString(R.string.err_server_not_connected));
    }

    /**
     * Detects a restore from backup. The marker file lives in the no-backup directory, which
     * Android does not restore, so a missing marker alongside non-empty preferences means the
     * preferences came from a backup, and they are cleared. If createNewFile returns false because
     * the file appeared in the meantime, nothing is cleared.
     */
    public void ensureAppIdFile(Context context) {
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File appIdFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (appIdFile.exists()) {
            return;
        }
        try {
            if (appIdFile.createNewFile()) {
                boolean isEmpty;
                // The read is synchronized on this, the same lock that clearPreferences holds, so
                // it cannot interleave with a clear.
                synchronized (this) {
                    isEmpty = ((SharedPreferences) this.owner).getAll().isEmpty();
                }
                if (!isEmpty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is logged only at debug level, and the preferences
            // are left as they are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public CallbackHandler(Context context, int kind) {
        // Every kind except 29 wraps the app id SharedPreferences, and owner must be assigned
        // before ensureAppIdFile, which reads it. Kind 29 instead finds or creates an AES key and
        // stores it as owner for encrypt and decrypt; owner is null if the lookup, generation or
        // loading failed.
        this.kind = kind;
        SecretKey secretKey = null;
        if (kind != 29) {
            // Mode 0 is MODE_PRIVATE.
            this.owner = context.getSharedPreferences("com.google.android.gms.appid", 0);
            ensureAppIdFile(context);
        } else {
            boolean keyExists = false;
            KeyStoreProvider keyStoreProvider = new KeyStoreProvider(context);
            try {
                // From SDK 18 the Android key store is checked first, and in file key store mode
                // the file store is also tried when the Android store lacks the key. Older SDKs
                // only check the file store. Any error is passed to onError and leaves keyExists
                // false, so a new key is made.
                if (Platform.sdkInt >= 18) {
                    if (!Platform.useFileKeyStore()) {
                        keyExists = KeyStoreProvider.hasKey(keyStoreProvider.androidKeyStore());
                    } else {
                        keyExists = KeyStoreProvider.hasKey(keyStoreProvider.androidKeyStore());
                        if (!keyExists) {
                            keyExists = KeyStoreProvider.hasKey(keyStoreProvider.fileKeyStore());
                        }
                    }
                } else {
                    keyExists = KeyStoreProvider.hasKey(keyStoreProvider.fileKeyStore());
                }
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                keyStoreProvider.onError(e);
            }
            if (!keyExists) {
                // The spec is filled in before either branch uses it. The entry name onlineenc set
                // here must match the name that getKey reads below, and the AES string is the
                // algorithm given to KeyGenerator.
                s_2 spec = (s_2) new KeySpecHolder(1).spec;
                spec.c = "onlineenc";
                spec.d = null;
                spec.b = 256;
                spec.e = "AES";
                spec.f = "CBC";
                spec.g_3 = "PKCS7Padding";
                // In file key store mode the key is generated in software and stored under that
                // name with a null entry password. The whole store is then written to its file
                // with the provider's password; try-with-resources closes the stream even when
                // store throws.
                if (Platform.useFileKeyStore()) {
                    try {
                        SecretKey generatedKey = KeyStoreProvider.generateKey(spec);
                        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(generatedKey);
                        KeyStore keyStore = keyStoreProvider.fileKeyStore();
                        keyStore.setEntry((String) spec.c, secretKeyEntry, new KeyStore.PasswordProtection((char[]) spec.d));
                        try (FileOutputStream out = new FileOutputStream(keyStoreProvider.keyStoreFile)) {
                            keyStore.store(out, keyStoreProvider.password);
                        }
                        secretKey = generatedKey;
                    } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException ex) {
                        keyStoreProvider.onError(ex);
                    }
                } else {
                    // Otherwise the key is generated by the AndroidKeyStore provider, with
                    // parameters built from the spec.
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance((String) spec.e, "AndroidKeyStore");
                        keyGenerator.init(KeyStoreProvider.keySpec(spec));
                        secretKey = keyGenerator.generateKey();
                    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                        keyStoreProvider.onError(e);
                    }
                }
                this.owner = secretKey;
            } else {
                // An existing key is loaded by name, with a null password, from the store selected
                // by useFileKeyStore. Any error goes to onError and leaves owner null.
                if (Platform.useFileKeyStore()) {
                    try {
                        secretKey = (SecretKey) keyStoreProvider.fileKeyStore().getKey("onlineenc", null);
                    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                        keyStoreProvider.onError(e);
                    }
                } else {
                    try {
                        secretKey = (SecretKey) keyStoreProvider.androidKeyStore().getKey("onlineenc", null);
                    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                        keyStoreProvider.onError(e);
                    }
                }
                this.owner = secretKey;
            }
        }
    }

    /**
     * commit writes synchronously, so the cleared state is on disk before the method returns. The
     * method is synchronized to pair with the read in ensureAppIdFile.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.owner).edit().clear().commit();
    }

    /**
     * Needs owner to be of the type cast here. A new printer is built on each call from the writer
     * and four values taken from the owner, so separate calls share no printer state.
     */
    public void writeMessageRaw(d5.q_2 message, BufferedWriter writer) throws IOException {
        hb.d_2 messagePrinter = (hb.d_2) this.owner;
        hb.e_2 printer = new hb.e_2(
                writer,
                messagePrinter.a,
                messagePrinter.b,
                messagePrinter.c,
                messagePrinter.d);
        printer.f(message);
        printer.h();
        printer.b.flush();
    }

    /**
     * Uses the kind 29 key in owner. Any failure is logged, and the four-letter string "null" is
     * returned rather than a Java null, so callers must test for that text.
     */
    public String encrypt(String value) {
        try {
            int version = CryptoConfig.version;
            return new AesCipher().encrypt(value, (SecretKey) owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Uses the same key in owner as encrypt, so the input must have been produced under that
     * stored key.
     */
    public String decrypt(String value) {
        try {
            int version = CryptoConfig.version;
            return new AesCipher().decrypt(value, (SecretKey) this.owner);
        } catch (Exception e) {
            int version = CryptoConfig.version;
            return new AesCipher().decrypt("null", (SecretKey) this.owner);
        }
    }

    /**
     * Hides the view only while it is still attached to a parent, then always dispatches the
     * dismissal to the owning snackbar with argument 0.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((BaseTransientBottomBar) this.owner).dispatchDismiss(0);
    }

    @Override
    public Object then(Task task) {
        // Kind 6 turns an App Check token task into a URI and never fails. The default kind chains
        // a recaptcha action after a client task and returns a task that may itself be failed.
        switch (this.kind) {
            case 6:
                Uri uri = (Uri) this.owner;
                Uri.Builder buildUpon = uri.buildUpon();
                // The token goes into the URI fragment as fac=<token>, replacing any fragment
                // already there. On failure the error is logged and the URI is returned unchanged.
                if (task.isSuccessful()) {
                    buildUpon.fragment("fac=" + ((AppCheckTokenResult) task.getResult()).getToken());
                    return buildUpon.build();
                }
                Log.e("GenericIdpActivity",
                        "Unexpected error getting App Check token: " + task.getException().getMessage());
                return buildUpon.build();

            default:
                Task resultTask = null;
                // On success the stored action is run on the client and its task is returned, so
                // the chain continues with the action's result.
                if (task.isSuccessful()) {
                    resultTask = ( (RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction)this.owner);
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(exception);
                    // Exceptions of this one type are logged at info level and replaced with a
                    // task resolving to an empty string, so the chain goes on with an empty
                    // result. Any other exception is passed on as a failed task.
                    if (exception instanceof ab.l_2) {
                        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                            Log.i("RecaptchaHandler",
                                    "Ignoring error related to fetching recaptcha config - " +
                                            exception.getMessage());
                        }
                        resultTask = Tasks.forResult("");
                    } else {
                        resultTask = Tasks.forException(exception);
                    }
                }
                return resultTask;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Navigation drawer handler: owner is the NavigationView, and its listener must be
        // MainActivity. Without a listener the method returns false and the drawer stays open.
        // Otherwise every item, even an unknown id, closes the drawers and returns true.
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView) this.owner).listener;
        if (listener != null) {
            final MainActivity mainActivity = (MainActivity) listener;
            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    // Each fragment destination is shown only if it is not already current, judged
                    // by its badge or, for podcasts and countries, by the action bar title.
                    // Reselecting an item therefore does not stack a duplicate fragment, while
                    // updateBadges still runs every time.
                    if (!mainActivity.homeBadge.isActive())
                        mainActivity.showFragment(new DashboardFragment(), mainActivity.getString(R.string.dashboard), mainActivity.fragmentManager);
                    mainActivity.updateBadges(0);
                    break;
                case R.id.nav_category:
                    if (!mainActivity.categoryBadge.isActive())
                        mainActivity.showFragment(new CategoriesFragment(), mainActivity.getString(R.string.categories), mainActivity.fragmentManager);
                    mainActivity.updateBadges(3);
                    break;
                case R.id.nav_latest:
                    if (!mainActivity.latestBadge.isActive())
                        mainActivity.showFragment(new PodcastListFragment(), mainActivity.getString(R.string.latest), mainActivity.fragmentManager);
                    mainActivity.updateBadges(1);
                    break;
                case R.id.nav_fav:
                    // Favourites and suggestions need a logged-in session; otherwise the login
                    // screen opens. Favourites reuse RadioByActivity with an empty id and the
                    // favourite label as both type and name.
                    if (mainActivity.sessionManager.isLoggedIn()) {
                        Intent favIntent = new Intent(mainActivity, RadioByActivity.class);
                        favIntent.putExtra("type", mainActivity.getString(R.string.favourite));
                        favIntent.putExtra("id", "");
                        favIntent.putExtra("name", mainActivity.getString(R.string.favourite));
                        mainActivity.startActivity(favIntent);
                    } else
                        mainActivity.apiHelper.openLogin();

                    break;
                case R.id.nav_most:
                    if (!mainActivity.trendingBadge.isActive())
                        mainActivity.showFragment(new TrendingFragment(), mainActivity.getString(R.string.trending), mainActivity.fragmentManager);
                    mainActivity.updateBadges(2);
                    break;
                case R.id.nav_podcasts:
                    // requireNonNull throws NullPointerException when the activity has no support
                    // action bar, before its title is compared.
                    Objects.requireNonNull(mainActivity.getSupportActionBar());
                    if (!String.valueOf(mainActivity.getSupportActionBar().getTitle()).equals(mainActivity.getString(R.string.podcasts)))
                        mainActivity.showFragment(new PodcastsFragment(), mainActivity.getString(R.string.podcasts), mainActivity.fragmentManager);
                    // Podcasts and countries both pass 5 to updateBadges.
                    mainActivity.updateBadges(5);
                    break;
                case R.id.nav_restore:
                    if (!mainActivity.recentBadge.isActive())
                        mainActivity.showFragment(new FragmentRecent(), mainActivity.getString(R.string.recently), mainActivity.fragmentManager);
                    mainActivity.updateBadges(4);
                    break;
                case R.id.nav_countries:
                    Objects.requireNonNull(mainActivity.getSupportActionBar());
                    if (!String.valueOf(mainActivity.getSupportActionBar().getTitle()).equals(mainActivity.getString(R.string.countries)))
                        mainActivity.showFragment(new CountriesFragment(), mainActivity.getString(R.string.countries), mainActivity.fragmentManager);
                    mainActivity.updateBadges(5);
                    break;
                case R.id.nav_rec:
                    // The recorder opens only when checkPermission returns TRUE and no recording
                    // is running; while recording, a toast asks the user to stop first.
                    if (Boolean.TRUE.equals(mainActivity.checkPermission())) {
                        if (ProfileUpdateState.isRecording)
                            Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.stop_record_first), Toast.LENGTH_SHORT).show();
                        else
                            mainActivity.startActivity(new Intent(mainActivity, RecorderActivity.class));
                    }
                    break;
                case R.id.nav_profile:
                    mainActivity.startActivity(new Intent(mainActivity, ProfileActivity.class));
                    break;
                case R.id.nav_settings:
                    // Settings replaces MainActivity: transitions are disabled, SettingActivity is
                    // started, and MainActivity is finished.
                    mainActivity.overridePendingTransition(0, 0);
                    mainActivity.overridePendingTransition(0, 0);
                    mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                    mainActivity.finish();
                    break;
                case R.id.nav_login:
                    mainActivity.apiHelper.openLogin();
                    break;
                case R.id.nav_suggest:
                    if (mainActivity.sessionManager.isLoggedIn())
                        mainActivity.startActivity(new Intent(mainActivity, SuggestionActivity.class));
                    else
                        mainActivity.apiHelper.openLogin();
                    break;
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawers();
            return true;
        }
        return false;
    }


}
