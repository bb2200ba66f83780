/*
 * Routes many unrelated callback interfaces through one class: the kind field picks a branch
 * inside each callback, and target holds the object that branch casts to and updates. List-load
 * callbacks fill a fragment's or activity's list, manage its paging flags, rebuild or refresh its
 * RecyclerView adapter, copy pages into the shared ProfileUpdateState play list and request native
 * ads. Other kinds handle favourite toggles, sign-up and generic request results, search
 * submission and filtering, consent forms, App Check token URIs, EnumMap creation for Gson,
 * player-state setters and bounded random numbers. Each instance must pair its kind with a target
 * of the type that kind's branches cast to, or the first callback throws ClassCastException.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.gson.JsonIOException;
import com.caltavex.R;
import com.caltavex.activity.DriveModeActivity;
import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.RadioByActivity;
import com.caltavex.activity.SignInActivity;
import com.caltavex.activity.SignUpActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Random;

import event.EqualizerChangeEvent;
import events.EnumMapFactory;
import events.EventBusHelper;

import player.PlayerCallback;
import player.PlayerState;

import ui.BaseActivity;
import base.CallbackHelper;

import app.callbacks.DispatchListener;

import adapter.PodcastAdapter;
import adapter.RadioAdapter;
import adapter.CategoryAdapter;
import adapter.EntryAdapter;

import loader.LifecycleCallback;

import home.PodcastListFragment;
import home.PodcastListListener;
import home.RadioListFragment;
import home.RadioListListener;
import fragment.DashboardFragment;
import home.StationsFragment;
import home.StationsListener;

import fragment.CategoriesFragment;
import browse.CategoriesListener;
import search.SearchFragment;
import browse.SearchResultsFragment;
import browse.SearchResultsListener;

import listeners.DataListener;
import listeners.ProgressListener;
import callback.ResponseCallback;
import listeners.SignListener;
import listeners.TaskListener;

import state.ProfileUpdateState;

import item.ItemCategory;
import item.ItemPodcast;
import item.ItemRadio;

import consent.ConsentListener;
import consent.ConsentManager;

import filter.ListFilter;

import helper.ToastHelper;

import request.ProgressRequest;

import display.MessageDisplay;

import impression.ImpressionCallback;

import logging.LogHelper;

import dashboard.HomeFragment;

/**
 * Each interface method either switches on kind or ignores it and casts target to one fixed type.
 * One instance therefore answers correctly only for the callbacks that match its kind and target.
 * For example, onSuccess and hideProgress always treat target as a ProfileActivity.
 */
public final class MultiCallback implements ListCallback, Continuation, PlayerCallback, EnumMapFactory, DataListener, LifecycleCallback,
        SearchView.OnQueryTextListener, SignListener, ResponseCallback, ProgressListener, TaskListener, ConsentInfoUpdateListener {

    // Selects which of the callback behaviours this instance performs
    public int kind;
    /**
     * The object the active kind works on: a screen, fragment, request, manager, Uri, Type,
     * PlayerState or Random. Only newEnumMap checks its type before casting. Everywhere else a
     * mismatch shows up as ClassCastException at the first cast.
     */
    public Object target;

    /**
     * Pairs an explicit target with a kind. Every kind whose branches cast target to a screen,
     * fragment or helper object needs this constructor.
     */
    public MultiCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Derives the target from the kind alone. Kind 9 gets no target, kind 12 gets a Random for
     * nextGaussian2 and nextRandomInt, and every other kind gets a fresh PlayerState that the
     * setters below write into.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 12) {
                target = new PlayerState();
                return;
            }
            // The seed is the current millisecond, so two instances created in the same
            // millisecond produce the same sequence.
            target = new Random(System.currentTimeMillis());
            return;
        }
        target = null;
    }

    /**
     * Uses kind 0 with the toggle group as target. No switch in this class has a case for 0, so
     * every switch-based callback would take its default branch.
     */
    public MultiCallback(MaterialButtonToggleGroup group) {
        this(group, 0);
    }

    /**
     * Configures the given behaviour in place and keeps no reference to it: target stays null and
     * kind is fixed at 3.
     */
    public MultiCallback(SwipeDismissBehavior behavior) {
        kind = 3;
        // Alpha swipe distances are clamped to [0, 1]
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        // The same clamp applied to 0.6 returns it unchanged, as it did for 0.1. A value such as
        // 1.4 would be cut to 1.0, and -0.2 would be raised to 0.0.
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.swipeDirection = 0;
    }

    /**
     * Status rules shared by all kinds: s must be "1" for success, s2 == "-1" means unauthorized
     * and hands s3 to DispatchListener, and an empty list shows the no-data message. Any other s
     * shows a server error. Fragment kinds do nothing at all while getActivity() is null, which also leaves
     * their loading flags unchanged.
     */
    @Override
    public final void onListLoaded(String s, String s2, String s3, ArrayList arrayList) {
        // Any kind other than 16, 22, 23, 24 or 27 falls to default, where target must be a
        // SearchResultsFragment. Elements of arrayList are appended as they are, except in kinds
        // 23 and 27, which cast each element.
        switch (this.kind) {
            case 16:
                // This is the only activity-backed branch, and it has no getActivity() guard. isFetching is
                // cleared on every path below.
                if (s.equals("1")) {
                    // s2 is examined only after s equals "1". s must be non-null because equals is
                    // called on it, and so must s2 once that check is reached.
                    if (!s2.equals("-1")) {
                        // An empty page sets isLoading to TRUE and shows the no-data message. It
                        // does not touch podcasts, pageNumber or the adapter.
                        if (arrayList.isEmpty()) {
                            ((PodcastsByActivity) target).isLoading = Boolean.TRUE;
                            ((PodcastsByActivity) target).emptyMessage = ((PodcastsByActivity) target).getString(R.string.err_no_data_found);
                            ((PodcastsByActivity) target).updateEmptyState();
                        } else {
                            ((PodcastsByActivity) target).podcasts.addAll(arrayList);
                            // While isRefreshing is TRUE and this screen owns the shared playlist
                            // (matching cacheKey), the global playList is replaced with the whole
                            // list and an empty EqualizerChangeEvent is posted as a change signal. A failure
                            // to post is only printed, and loading continues.
                            if (Boolean.TRUE.equals(((PodcastsByActivity) target).isRefreshing) && ProfileUpdateState.playListKey.equals(((PodcastsByActivity) target).cacheKey)) {
                                // The play list is cleared before it is refilled so that it
                                // mirrors podcasts exactly. For example, after two pages of 10 the
                                // play list holds all 20 entries, not just the newest 10.
                                ProfileUpdateState.playList.clear();
                                ProfileUpdateState.playList.addAll(((PodcastsByActivity) target).podcasts);
                                try {
                                    EventBusHelper.getInstance().post((Object) new EqualizerChangeEvent("", "", null));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ((PodcastsByActivity) target).pageNumber++;
                            // On the first load (isRefreshing FALSE) a new adapter is built over
                            // podcasts and the list animates in. On later loads the existing
                            // adapter is only notified, so podcastAdapter must already exist once
                            // isRefreshing is TRUE. A null isRefreshing matches neither test and
                            // takes the notify branch.
                            if (Boolean.FALSE.equals(((PodcastsByActivity) target).isRefreshing)) {
                                ((PodcastsByActivity) target).podcastAdapter = new PodcastAdapter(((PodcastsByActivity) target), ((PodcastsByActivity) target).podcasts, new CallbackHelper((PodcastsByActivity) target));
                                ((PodcastsByActivity) target).recyclerView.setAdapter(((PodcastsByActivity) target).podcastAdapter);
                                ((PodcastsByActivity) target).recyclerView.scheduleLayoutAnimation();
                                ((PodcastsByActivity) target).updateEmptyState();
                                // Boolean.TRUE.equals here only boxes a plain boolean. Ads are
                                // requested only when isNativeAd is on, adNetwork is none of the
                                // three excluded values and at least 10 podcasts are loaded; a
                                // first page of 9 loads none. This sits in the first-load branch,
                                // so a list that reaches 10 only on a later page never starts the
                                // loader.
                                if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron") && ((PodcastsByActivity) target).podcasts.size() >= 10)) {
                                    // The loader is built against the activity with the shared
                                    // nativeAdId. Its native-ad handler is a new CallbackHelper
                                    // bound to the same activity, and the request further down
                                    // asks for up to 5 ads.
                                    AdLoader.Builder builder = new AdLoader.Builder(((PodcastsByActivity) target), ProfileUpdateState.nativeAdId);
                                    Bundle bundle = new Bundle();
                                    // Any status other than PERSONALIZED, including UNKNOWN, adds
                                    // npa=1, the AdMob extra that asks for non-personalized ads.
                                    if (ConsentInformation.getInstance(((PodcastsByActivity) target)).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        bundle.putString("npa", "1");
                                    }
                                    AdRequest request;
                                    // With adNetwork "admob", the consent bundle goes to the AdMob
                                    // adapter. With any other network, AdMob gets an empty bundle
                                    // and the consent bundle goes to the mediation adapter
                                    // instead.
                                    if (ProfileUpdateState.adNetwork.equals("admob")) {
                                        request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                .build();
                                    } else {
                                        request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                .build();
                                    }
                                    ((PodcastsByActivity) target).adLoader = builder.forNativeAd(new CallbackHelper(((PodcastsByActivity) target)))
                                            .build();
                                    ((PodcastsByActivity) target).adLoader.loadAds(request, 5);
                                }
                            } else {
                                ((PodcastsByActivity) target).podcastAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Builds a DispatchListener from the unauthorized-access text and the
                        // server's s3. The instance is not stored anywhere.
                        new DispatchListener(((PodcastsByActivity) target), ((PodcastsByActivity) target).getString(R.string.err_unauthorized_access), s3);
                    }
                } else {
                    ((PodcastsByActivity) target).emptyMessage = ((PodcastsByActivity) target).getString(R.string.err_server_not_connected);
                    ((PodcastsByActivity) target).updateEmptyState();
                }
                ((PodcastsByActivity) target).isFetching = Boolean.FALSE;
                break;
            // Podcast list fragment. Paging stops at ProfileUpdateState.maxPages, and the play
            // list is copied only while the shared playListKey is "latest_page".
            case 22:
                if (((PodcastListFragment) target).getActivity() != null) {
                    if (s.equals("1")) {
                        if (!s2.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((PodcastListFragment) target).isOver = Boolean.TRUE;
                                ((PodcastListFragment) target).errorMessage = ((PodcastListFragment) target).getString(R.string.err_no_data_found);
                                ((PodcastListFragment) target).setEmpty();
                            } else {
                                // When page equals maxPages, the whole response is dropped and
                                // page stays where it is. If page starts at 1 and maxPages is 3,
                                // pages 1 and 2 are added and the third response only sets isOver.
                                if (((PodcastListFragment) target).page == ProfileUpdateState.maxPages) {
                                    ((PodcastListFragment) target).isOver = Boolean.TRUE;
                                } else {
                                    ((PodcastListFragment) target).items.addAll(arrayList);
                                    // Unlike kind 16, copying to the play list depends on isScroll
                                    // being TRUE and on the fixed key "latest_page" rather than on
                                    // a per-screen cache key.
                                    if (Boolean.TRUE.equals(((PodcastListFragment) target).isScroll) && ProfileUpdateState.playListKey.equals("latest_page")) {
                                        ProfileUpdateState.playList.clear();
                                        ProfileUpdateState.playList.addAll(((PodcastListFragment) target).items);
                                        try {
                                            EventBusHelper.getInstance().post((Object) new EqualizerChangeEvent("", "", null));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    ((PodcastListFragment) target).page++;
                                    // isScroll FALSE marks the first load, which builds a new
                                    // RadioAdapter over items with a PodcastListListener. Any
                                    // other value only refreshes the existing adapter.
                                    if (Boolean.FALSE.equals(((PodcastListFragment) target).isScroll)) {
                                        ((PodcastListFragment) target).adapter = new RadioAdapter(((PodcastListFragment) target).requireActivity(), ((PodcastListFragment) target).items, new PodcastListListener((PodcastListFragment) target));
                                        ((PodcastListFragment) target).recyclerView.setAdapter(((PodcastListFragment) target).adapter);
                                        ((PodcastListFragment) target).recyclerView.scheduleLayoutAnimation();
                                        ((PodcastListFragment) target).setEmpty();
                                        // Same ad gate as kind 16: native ads on, network not
                                        // excluded, at least 10 items, and first load only.
                                        if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron") && ((PodcastListFragment) target).items.size() >= 10)) {
                                            // The builder takes requireContext while consent is
                                            // read through getActivity. Both are available here
                                            // because the whole branch runs only while the
                                            // fragment is attached.
                                            AdLoader.Builder builder = new AdLoader.Builder(((PodcastListFragment) target).requireContext(), ProfileUpdateState.nativeAdId);
                                            Bundle bundle = new Bundle();
                                            if (ConsentInformation.getInstance(((PodcastListFragment) target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle.putString("npa", "1");
                                            }
                                            AdRequest request;
                                            if (ProfileUpdateState.adNetwork.equals("admob")) {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                        .build();
                                            } else {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                        .build();
                                            }
                                            ((PodcastListFragment) target).adLoader = builder.forNativeAd(new PodcastListListener((PodcastListFragment) target))
                                                    .build();
                                            ((PodcastListFragment) target).adLoader.loadAds(request, 5);
                                        }
                                    } else {
                                        ((PodcastListFragment) target).adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            new DispatchListener(((PodcastListFragment) target).getActivity(), ((PodcastListFragment) target).getString(R.string.err_unauthorized_access), s3);
                        }
                    } else {
                        ((PodcastListFragment) target).errorMessage = ((PodcastListFragment) target).getString(R.string.err_server_not_connected);
                        ((PodcastListFragment) target).setEmpty();
                    }
                    ((PodcastListFragment) target).isLoading = Boolean.FALSE;
                }
                break;
            // Radio list fragment. It has no maxPages cap and no play-list copying; instead, ad
            // slots are interleaved into items as null entries.
            case 23:
                if (((RadioListFragment) target).getActivity() != null) {
                    if (s.equals("1")) {
                        if (!s2.equals("-1")) {
                            // An empty page ends paging through isOver but leaves the items and
                            // null slots already in the list in place.
                            if (arrayList.isEmpty()) {
                                ((RadioListFragment) target).isOver = Boolean.TRUE;
                                ((RadioListFragment) target).errorMessage = ((RadioListFragment) target).getString(R.string.err_no_data_found);
                                ((RadioListFragment) target).setEmpty();
                            } else {
                                int i;
                                // Elements are cast one by one to ItemPodcast. An element of
                                // another type throws ClassCastException partway through, leaving
                                // the elements before it already added.
                                for (i = 0; i < arrayList.size(); i++) {
                                    ((RadioListFragment) target).items.add((ItemPodcast) arrayList.get(i));
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd)) {
                                        // A null entry marks a native ad slot after every adInterval items
                                        int lastIndexOf = ((RadioListFragment) target).items.lastIndexOf(null);
                                        // Counts the real items added since the last null. With
                                        // nativeAdInterval 4, the 4th item gives size 4 and
                                        // lastIndexOf -1, so 4 % 4 == 0 appends a null at index 4.
                                        // The 8th item gives 9 - 5 = 4 and a null at index 9.
                                        // nativeAdInterval must be nonzero, or the modulo throws
                                        // ArithmeticException.
                                        if ((((RadioListFragment) target).items.size() - (lastIndexOf + 1)) % ((RadioListFragment) target).nativeAdInterval == 0) {
                                            ((RadioListFragment) target).items.add(null);
                                        }
                                    }
                                }
                                ((RadioListFragment) target).page++;
                                // The first load (isScroll FALSE) builds an EntryAdapter without
                                // the layout animation the other list kinds run. Later pages only
                                // notify the adapter.
                                if (Boolean.FALSE.equals(((RadioListFragment) target).isScroll)) {
                                    ((RadioListFragment) target).adapter = new EntryAdapter(((RadioListFragment) target).getActivity(), ((RadioListFragment) target).items, new RadioListListener((RadioListFragment) target));
                                    ((RadioListFragment) target).recyclerView.setAdapter(((RadioListFragment) target).adapter);
                                    ((RadioListFragment) target).setEmpty();
                                    // The size check below counts the null ad slots as items.
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron"))) {
                                        // With an interval of 4, eight real items already make 10
                                        // entries and pass this check.
                                        if (((RadioListFragment) target).items.size() >= 10) {
                                            AdLoader.Builder builder = new AdLoader.Builder(((RadioListFragment) target).requireContext(), ProfileUpdateState.nativeAdId);
                                            Bundle bundle = new Bundle();
                                            if (ConsentInformation.getInstance(((RadioListFragment) target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle.putString("npa", "1");
                                            }
                                            AdRequest request;
                                            if (ProfileUpdateState.adNetwork.equals("admob")) {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                        .build();
                                            } else {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                        .build();
                                            }
                                            ((RadioListFragment) target).adLoader = builder.forNativeAd(new RadioListListener((RadioListFragment) target))
                                                    .build();
                                            ((RadioListFragment) target).adLoader.loadAds(request, 5);
                                        }
                                    }
                                } else {
                                    ((RadioListFragment) target).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            new DispatchListener(((RadioListFragment) target).getActivity(), ((RadioListFragment) target).getString(R.string.err_unauthorized_access), s3);
                        }
                    } else {
                        ((RadioListFragment) target).isOver = Boolean.TRUE;
                        // The adapter may not exist yet when the first load fails. Any exception
                        // from hideLoading, including one from a null adapter, is printed and the
                        // error message is still shown.
                        try {
                            ((RadioListFragment) target).adapter.hideLoading();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ((RadioListFragment) target).errorMessage = ((RadioListFragment) target).getString(R.string.err_server);
                        ((RadioListFragment) target).setEmpty();
                    }
                    ((RadioListFragment) target).progressBar.setVisibility(View.GONE);
                    ((RadioListFragment) target).isLoading = Boolean.FALSE;
                }
                break;
            // Stations fragment, loaded in one go with no paging flags. Each non-empty response
            // appends to items and always builds a new RadioAdapter, and isLoading is never
            // changed here.
            case 24:
                if (((StationsFragment) target).getActivity() != null) {
                    if (s.equals("1")) {
                        if (!s2.equals("-1")) {
                            // An empty response shows the no-data message but, unlike the paged
                            // kinds, sets no isOver flag.
                            if (arrayList.isEmpty()) {
                                ((StationsFragment) target).errorMessage = ((StationsFragment) target).getString(R.string.err_no_data_found);
                                ((StationsFragment) target).setEmpty();
                            } else {
                                ((StationsFragment) target).items.addAll(arrayList);
                                ((StationsFragment) target).adapter = new RadioAdapter(((StationsFragment) target).getActivity(), ((StationsFragment) target).items, new StationsListener((StationsFragment) target));
                                ((StationsFragment) target).recyclerView.setAdapter(((StationsFragment) target).adapter);
                                ((StationsFragment) target).recyclerView.scheduleLayoutAnimation();
                                ((StationsFragment) target).setEmpty();
                                // Ads are considered on every non-empty load, because this kind
                                // has no first-load test.
                                if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron") && ((StationsFragment) target).items.size() >= 10)) {
                                    AdLoader.Builder builder = new AdLoader.Builder(((StationsFragment) target).requireContext(), ProfileUpdateState.nativeAdId);
                                    Bundle bundle = new Bundle();
                                    if (ConsentInformation.getInstance(((StationsFragment) target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        bundle.putString("npa", "1");
                                    }
                                    AdRequest request;
                                    if (ProfileUpdateState.adNetwork.equals("admob")) {
                                        request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                .build();
                                    } else {
                                        request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                .build();
                                    }
                                    ((StationsFragment) target).adLoader = builder.forNativeAd(new StationsListener((StationsFragment) target))
                                            .build();
                                    ((StationsFragment) target).adLoader.loadAds(request, 5);
                                }
                            }
                        } else {
                            new DispatchListener(((StationsFragment) target).getActivity(), ((StationsFragment) target).getString(R.string.err_unauthorized_access), s3);
                        }
                    } else {
                        ((StationsFragment) target).errorMessage = ((StationsFragment) target).getString(R.string.err_server);
                        ((StationsFragment) target).setEmpty();
                    }
                    ((StationsFragment) target).progressBar.setVisibility(View.GONE);
                }
                break;
            // Categories fragment. It uses the same paging and null ad-slot scheme as kind 23,
            // with elements cast to ItemCategory and a category-specific empty message.
            case 27:
                if (((CategoriesFragment) target).getActivity() != null) {
                    if (s.equals("1")) {
                        if (!s2.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((CategoriesFragment) target).isOver = Boolean.TRUE;
                                ((CategoriesFragment) target).errorMessage = ((CategoriesFragment) target).getString(R.string.err_no_cat_found);
                                ((CategoriesFragment) target).setEmpty();
                            } else {
                                int i;
                                for (i = 0; i < arrayList.size(); i++) {
                                    ((CategoriesFragment) target).items.add((ItemCategory) arrayList.get(i));
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd)) {
                                        // A null entry marks a native ad slot after every adInterval items
                                        int lastIndexOf = ((CategoriesFragment) target).items.lastIndexOf(null);
                                        // Same slot arithmetic as kind 23. With nativeAdInterval
                                        // 3, items 1 to 3 are followed by a null at index 3, and
                                        // items 4 to 6 by a null at index 7.
                                        if ((((CategoriesFragment) target).items.size() - (lastIndexOf + 1)) % ((CategoriesFragment) target).nativeAdInterval == 0) {
                                            ((CategoriesFragment) target).items.add(null);
                                        }
                                    }
                                }
                                ((CategoriesFragment) target).page++;
                                if (Boolean.FALSE.equals(((CategoriesFragment) target).isScroll)) {
                                    ((CategoriesFragment) target).adapter = new CategoryAdapter(((CategoriesFragment) target).getActivity(), ((CategoriesFragment) target).items, new CategoriesListener((CategoriesFragment) target));
                                    ((CategoriesFragment) target).recyclerView.setAdapter(((CategoriesFragment) target).adapter);
                                    ((CategoriesFragment) target).setEmpty();
                                    if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron"))) {
                                        if (((CategoriesFragment) target).items.size() >= 10) {
                                            AdLoader.Builder builder = new AdLoader.Builder(((CategoriesFragment) target).requireContext(), ProfileUpdateState.nativeAdId);
                                            Bundle bundle = new Bundle();
                                            if (ConsentInformation.getInstance(((CategoriesFragment) target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle.putString("npa", "1");
                                            }
                                            AdRequest request;
                                            if (ProfileUpdateState.adNetwork.equals("admob")) {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                        .build();
                                            } else {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                        .build();
                                            }
                                            ((CategoriesFragment) target).adLoader = builder.forNativeAd(new CategoriesListener((CategoriesFragment) target))
                                                    .build();
                                            ((CategoriesFragment) target).adLoader.loadAds(request, 5);
                                        }
                                    }
                                } else {
                                    ((CategoriesFragment) target).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            new DispatchListener(((CategoriesFragment) target).getActivity(), ((CategoriesFragment) target).getString(R.string.err_unauthorized_access), s3);
                        }
                    } else {
                        // isOver is set first inside the try, so it stays set even when
                        // hideLoading throws because no adapter exists yet.
                        try {
                            ((CategoriesFragment) target).isOver = Boolean.TRUE;
                            ((CategoriesFragment) target).adapter.hideLoading();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        ((CategoriesFragment) target).errorMessage = ((CategoriesFragment) target).getString(R.string.err_server);
                        ((CategoriesFragment) target).setEmpty();
                    }
                    ((CategoriesFragment) target).progressBar.setVisibility(View.GONE);
                    ((CategoriesFragment) target).isLoading = Boolean.FALSE;
                }
                break;
            // Search results fragment. It works like kind 22, but play-list copying is tied to the
            // "searchradio" key, and onQueryTextSubmit resets page to 1 before each new search.
            default:
                if (((SearchResultsFragment) target).getActivity() != null) {
                    if (s.equals("1")) {
                        if (!s2.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((SearchResultsFragment) target).isOver = Boolean.TRUE;
                                ((SearchResultsFragment) target).errorMessage = ((SearchResultsFragment) target).getString(R.string.err_no_data_found);
                                ((SearchResultsFragment) target).setEmpty();
                            } else {
                                // With page reset to 1 on submit and maxPages 3, results for pages
                                // 1 and 2 are kept, and the next response is dropped with isOver
                                // set to TRUE.
                                if (((SearchResultsFragment) target).page == ProfileUpdateState.maxPages) {
                                    ((SearchResultsFragment) target).isOver = Boolean.TRUE;
                                } else {
                                    ((SearchResultsFragment) target).items.addAll(arrayList);
                                    if (Boolean.TRUE.equals(((SearchResultsFragment) target).isScroll) && ProfileUpdateState.playListKey.equals("searchradio")) {
                                        ProfileUpdateState.playList.clear();
                                        ProfileUpdateState.playList.addAll(((SearchResultsFragment) target).items);
                                        try {
                                            EventBusHelper.getInstance().post((Object) new EqualizerChangeEvent("", "", null));
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                    }
                                    ((SearchResultsFragment) target).page++;
                                    // A new adapter is built for the first page of a search. Later
                                    // pages reuse it, so the adapter from the first page must
                                    // still be in place when scrolling loads more.
                                    if (Boolean.FALSE.equals(((SearchResultsFragment) target).isScroll)) {
                                        ((SearchResultsFragment) target).adapter = new RadioAdapter(((SearchResultsFragment) target).getActivity(), ((SearchResultsFragment) target).items, new SearchResultsListener((SearchResultsFragment) target));
                                        ((SearchResultsFragment) target).recyclerView.setAdapter(((SearchResultsFragment) target).adapter);
                                        ((SearchResultsFragment) target).recyclerView.scheduleLayoutAnimation();
                                        ((SearchResultsFragment) target).setEmpty();
                                        if (Boolean.TRUE.equals(ProfileUpdateState.isNativeAd && !ProfileUpdateState.adNetwork.equals("applovins") && !ProfileUpdateState.adNetwork.equals("startapp") && !ProfileUpdateState.adNetwork.equals("iron") && ((SearchResultsFragment) target).items.size() >= 10)) {
                                            AdLoader.Builder builder = new AdLoader.Builder(((SearchResultsFragment) target).requireContext(), ProfileUpdateState.nativeAdId);
                                            Bundle bundle = new Bundle();
                                            if (ConsentInformation.getInstance(((SearchResultsFragment) target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle.putString("npa", "1");
                                            }
                                            AdRequest request;
                                            if (ProfileUpdateState.adNetwork.equals("admob")) {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                                                        .build();
                                            } else {
                                                request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle)
                                                        .build();
                                            }
                                            ((SearchResultsFragment) target).adLoader = builder.forNativeAd(new SearchResultsListener((SearchResultsFragment) target))
                                                    .build();
                                            ((SearchResultsFragment) target).adLoader.loadAds(request, 5);
                                        }
                                    } else {
                                        ((SearchResultsFragment) target).adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            new DispatchListener(((SearchResultsFragment) target).getActivity(), ((SearchResultsFragment) target).getString(R.string.err_unauthorized_access), s3);
                        }
                    } else {
                        ((SearchResultsFragment) target).errorMessage = ((SearchResultsFragment) target).getString(R.string.err_server_not_connected);
                        ((SearchResultsFragment) target).setEmpty();
                    }
                    ((SearchResultsFragment) target).isLoading = Boolean.FALSE;
                }
                break;
        }
    }

    @Override
    public final void onResponse(String s, String s2, String s3) {
        // Kinds 13 and 14 apply the server's favourite toggle result to the current station. Every
        // other kind treats target as a ProgressRequest.
        switch (this.kind) {
            case 13:
                // On success the favourite flag comes only from the exact text "Added to
                // Favourite", so any other message sets it false. The play-list entry at
                // playPosition must be an ItemRadio.
                if (s.equals("1")) {
                    ((ItemRadio) ProfileUpdateState.playList.get(ProfileUpdateState.playPosition)).isFavourite = s3.equals("Added to Favourite");
                    ((DriveModeActivity) target).changeFavourite(((ItemRadio) ProfileUpdateState.playList.get(ProfileUpdateState.playPosition)).isFavourite);
                    ((DriveModeActivity) target).showToast(s3);
                } else {
                    ((DriveModeActivity) target).showToast(((DriveModeActivity) target).getString(R.string.err_server_not_connected));
                }
                break;
            case 14:
                // Same as kind 13, but the station is the one at the view pager's current page
                // rather than at playPosition; page 2 updates play-list element 2.
                if (s.equals("1")) {
                    ((ItemRadio) ProfileUpdateState.playList.get(((BaseActivity) target).viewPager.getCurrentItem())).isFavourite = s3.equals("Added to Favourite");
                    ((BaseActivity) target).changeFavourite(((ItemRadio) ProfileUpdateState.playList.get(((BaseActivity) target).viewPager.getCurrentItem())).isFavourite);
                    Toast.makeText(((BaseActivity) target), s3, Toast.LENGTH_SHORT).show();
                } else {
                    ToastHelper.show(((BaseActivity) target), R.string.err_server_not_connected, ((BaseActivity) target), 0);
                }
                break;
            default:
                // A success toast appears only when both s and s2 are "1"; a success with any
                // other s2 shows nothing. The progress request is dismissed on every path.
                if (s.equals("1")) {
                    if (s2.equals("1")) {
                        Toast.makeText((Activity) ((ProgressRequest) target).activity, s3,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The request's activity field is cast to Activity and used as the Context for
                    // the error message.
                    Context context = (Activity) ((ProgressRequest) target).activity;
                    Toast.makeText(context, context.getString(R.string.err_server_not_connected),
                            Toast.LENGTH_SHORT).show();
                }
                ((ProgressRequest) target).dismiss();
                break;
        }
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Kinds 18 and 25 return true to mark the text change as handled. Kind 25 does nothing
        // else, and every other kind returns false.
        switch (this.kind) {
            case 18:
                // Filters only when an adapter exists and searchView.isIconified() is false. The filter is
                // created once and reused for later queries.
                if (((RadioByActivity) target).adapter != null && !((RadioByActivity) target).searchView.isIconified()) {
                    if (((RadioByActivity) target).adapter.filter == null) {
                        ((RadioByActivity) target).adapter.filter = new ListFilter(((RadioByActivity) target).adapter);
                    }
                    ((RadioByActivity) target).adapter.filter.filter(str);
                    ((RadioByActivity) target).adapter.notifyDataSetChanged();
                }
                // The filter receives the raw query text; unlike the submit path, spaces are not
                // encoded here.
                return true;
            case 25:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onStart() {
        // Runs the step that precedes each kind's request. Kinds 13 and 14 flip the shown
        // favourite state, 19 and 20 show a progress dialog, and the list kinds show a spinner.
        switch (this.kind) {
            // Inverts isFavourite only on screen. The stored flag is left for onResponse to set
            // from the server's reply.
            case 13:
                ((DriveModeActivity) target).changeFavourite(!((ItemRadio) ProfileUpdateState.playList.get(ProfileUpdateState.playPosition)).isFavourite);
                break;
            case 14:
                ((BaseActivity) target).changeFavourite(!((ItemRadio) ProfileUpdateState.playList.get(((BaseActivity) target).viewPager.getCurrentItem())).isFavourite);
                break;
            case 16:
                // The spinner replaces the list only while nothing is loaded, so fetching a later
                // page leaves the visible list in place.
                if (((PodcastsByActivity) target).podcasts.isEmpty()) {
                    ((PodcastsByActivity) target).emptyContainer.setVisibility(View.GONE);
                    ((PodcastsByActivity) target).recyclerView.setVisibility(View.GONE);
                    ((PodcastsByActivity) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            // target is a SignUpActivity, whose dialog is dismissed at the start of
            // onSignUpResult.
            case 19:
                ((SignUpActivity) target).progressDialog.show();
                break;
            // target is a ProgressRequest, whose progressDialog is cast to ProgressDialog before
            // it is shown.
            case 20:
                ((ProgressDialog) ((ProgressRequest) target).progressDialog).show();
                break;
            case 22:
                if (((PodcastListFragment) target).items.isEmpty()) {
                    ((PodcastListFragment) target).emptyView.setVisibility(View.GONE);
                    ((PodcastListFragment) target).recyclerView.setVisibility(View.GONE);
                    ((PodcastListFragment) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 23:
                if (((RadioListFragment) target).items.isEmpty()) {
                    ((RadioListFragment) target).emptyView.setVisibility(View.GONE);
                    ((RadioListFragment) target).recyclerView.setVisibility(View.GONE);
                    ((RadioListFragment) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 24:
                if (((StationsFragment) target).items.isEmpty()) {
                    ((StationsFragment) target).emptyView.setVisibility(View.GONE);
                    ((StationsFragment) target).recyclerView.setVisibility(View.GONE);
                    ((StationsFragment) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 27:
                if (((CategoriesFragment) target).items.isEmpty()) {
                    ((CategoriesFragment) target).emptyView.setVisibility(View.GONE);
                    ((CategoriesFragment) target).recyclerView.setVisibility(View.GONE);
                    ((CategoriesFragment) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            // Every kind without its own case reaches this branch and treats target as a
            // SearchResultsFragment.
            default:
                if (((SearchResultsFragment) target).items.isEmpty()) {
                    ((SearchResultsFragment) target).emptyView.setVisibility(View.GONE);
                    ((SearchResultsFragment) target).recyclerView.setVisibility(View.GONE);
                    ((SearchResultsFragment) target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Ignores kind. target is always taken as a ProfileActivity, and only its profile-image
     * progress bar is hidden.
     */
    @Override
    public final void onSuccess() {
        ((ProfileActivity) target).findViewById(R.id.pb_iv_profile).setVisibility(View.GONE);
    }

    /**
     * Does the same as onSuccess, so success and the end of progress leave the profile screen in
     * the same state.
     */
    @Override
    public final void hideProgress() {
        ((ProfileActivity) target).findViewById(R.id.pb_iv_profile).setVisibility(View.GONE);
    }

    /**
     * Ignores kind and treats target as a ConsentManager. The status is logged under the tag
     * "consentStatus" before the switch.
     */
    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("consentStatus", consentStatus.toString());
        switch (consentStatus) {
            case PERSONALIZED:
            case NON_PERSONALIZED:
                // Consent already decided, no form to show
                return;
            case UNKNOWN:
                // A form is built and shown only for UNKNOWN status in the EEA or an unknown place. Otherwise
                // nothing happens.
                if (ConsentInformation.getInstance(((ConsentManager) target).context).isRequestLocationInEeaOrUnknown()) {
                    ConsentManager consentManager = (ConsentManager) target;
                    URL url = null;
                    try {
                        url = new URL("http://www.privacy.example/AndroidMarocV2/privacy_policy.php");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // The form offers both personalized and non-personalized choices and reports
                    // to a ConsentListener bound to the same manager. It is stored in
                    // consentManager.consentForm before load() is called.
                    ConsentForm.Builder builder = new ConsentForm.Builder(consentManager.context, url);
                    builder.withListener(new ConsentListener(consentManager));
                    builder.withPersonalizedAdsOption();
                    builder.withNonPersonalizedAdsOption();
                    consentManager.consentForm = new ConsentForm(builder);
                    consentManager.consentForm.load();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Kind 18 declines the submit, kinds 21 and 25 open a search screen, and every other kind
        // reruns the search inside a SearchResultsFragment.
        switch (this.kind) {
            case 18:
                return false;
            case 21: {
                // Only spaces are encoded before the query is stored in the shared
                // ProfileUpdateState.searchText. "jazz fm" becomes "jazz%20fm", while characters
                // such as & or # stay as typed.
                ProfileUpdateState.searchText = str.replace(" ", "%20");
                SearchFragment searchFragment = new SearchFragment();
                FragmentManager fragmentManager = ((HomeFragment) target).getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The home fragment is found by its nav_home tag in the parent manager. The new
                // screen is tagged and added to the back stack under the search string, so Back
                // removes it and undoes the hide.
                transaction.hide(fragmentManager.findFragmentByTag(((HomeFragment) target).getString(R.string.nav_home)));
                transaction.add(R.id.fragment, searchFragment, ((HomeFragment) target).getString(R.string.search));
                transaction.addToBackStack(((HomeFragment) target).getString(R.string.search));
                transaction.commit();
                // Returning true tells SearchView the listener has handled the query.
                return true;
            }
            case 25: {
                ProfileUpdateState.searchText = str.replace(" ", "%20");
                SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
                FragmentManager fragmentManager = ((DashboardFragment) target).getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The fragment hidden is the one whose index in getFragments equals the back-stack
                // count. That is index 0 with an empty back stack and index 1 after one entry.
                transaction.hide(((DashboardFragment) target).getParentFragmentManager().getFragments().get(((DashboardFragment) target).getParentFragmentManager().getBackStackEntryCount()));
                transaction.add(R.id.fragment, searchResultsFragment, ((DashboardFragment) target).getString(R.string.search));
                transaction.addToBackStack(((DashboardFragment) target).getString(R.string.search));
                transaction.commit();
                // Unlike kind 21, this returns false, so SearchView also performs its default
                // submit action.
                return false;
            }
            default:
                // A new query restarts paging: page goes back to 1, isOver to false, and items is
                // emptied, with the adapter notified before loadData. The cleared list is shown
                // while the first page loads.
                if (((SearchResultsFragment) target).methods.isNetworkAvailable()) {
                    ((SearchResultsFragment) target).page = 1;
                    ((SearchResultsFragment) target).isOver = false;
                    ProfileUpdateState.searchText = str.replace(" ", "%20");
                    ((SearchResultsFragment) target).items.clear();
                    // The adapter can be null before any results have been shown, so it is
                    // notified only if it exists.
                    if (((SearchResultsFragment) target).adapter != null) {
                        ((SearchResultsFragment) target).adapter.notifyDataSetChanged();
                    }
                    ((SearchResultsFragment) target).loadData();
                } else {
                    // When offline, the toast is the only effect: page, items and searchText keep
                    // their previous values.
                    Toast.makeText(((SearchResultsFragment) target).getActivity(), ((SearchResultsFragment) target).getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }

    @Override
    public final Object newEnumMap() {
        // A raw EnumMap class is not a ParameterizedType and is rejected here.
        if (!((Type) target instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
        }
        Type type = ((ParameterizedType) (Type) target).getActualTypeArguments()[0];
        // A key argument that is a wildcard or a type variable rather than a concrete class is
        // rejected too.
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
        }
        return new EnumMap((Class) type);
    }

    @Override
    public final Object then(Task task) {
        // Both outcomes return a Uri built from target; only success adds a fragment to it.
        Uri.Builder buildUpon = ((Uri) target).buildUpon();
        if (task.isSuccessful()) {
            // The token goes in the fragment as "fac=".
            buildUpon.fragment("fac=" + ((AppCheckTokenResult) task.getResult()).getToken());
            // Setting the fragment replaces any fragment target already had.
            return buildUpon.build();
        }
        // On failure the token is left out and the Uri comes back unchanged, so callers see no
        // sign of the error apart from this log line.
        Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
        return buildUpon.build();
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void onDone() {
    }

    /**
     * These setters ignore kind and write straight into a PlayerState target, which only the int
     * constructor creates. With kind 12 the cast fails, and kind 9's null target throws
     * NullPointerException.
     */
    public final void setPlaying(Boolean bool) {
        ((PlayerState) target).playing = bool;
    }

    public final void setLoading(Boolean bool) {
        ((PlayerState) target).loading = bool;
    }

    public final void setRepeating(Boolean bool) {
        ((PlayerState) target).repeating = bool;
    }

    public final void setPosition(Integer num) {
        ((PlayerState) target).position = num;
    }

    public final void setDuration(Integer num) {
        ((PlayerState) target).duration = num;
    }

    public final void setVolume(Float f) {
        ((PlayerState) target).volume = f;
    }

    public final void setPitch(Float f) {
        ((PlayerState) target).pitch = f;
    }

    public final void setBufferSize(Integer num) {
        ((PlayerState) target).bufferSize = num;
    }

    public final void setMaxItems(Integer num) {
        ((PlayerState) target).maxItems = num;
    }

    public final void setOffset(Integer num) {
        ((PlayerState) target).offset = num;
    }

    public final void setRetryCount(Integer num) {
        ((PlayerState) target).retryCount = num;
    }

    /**
     * Ignores kind and treats target as a SignUpActivity. The progress dialog that kind 19 shows
     * in onStart is dismissed before any result is handled.
     */
    @Override
    public final void onSignUpResult(String s, String s2, String s3, String s4, String s5, String s6) {
        ((SignUpActivity) target).progressDialog.dismiss();
        if (s.equals("1")) {
            // s2 picks the outcome only once s is "1": "1" means success, "-1" means unauthorized,
            // and anything else is a message carried in s3.
            switch (s2) {
                case "1":
                    Toast.makeText(((SignUpActivity) target), s3, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(((SignUpActivity) target), SignInActivity.class);
                    // An existing SignInActivity is brought back, and the activities above it close.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                    ((SignUpActivity) target).startActivity(intent);
                    ((SignUpActivity) target).finish();
                    break;
                case "-1":
                    new DispatchListener(((SignUpActivity) target), ((SignUpActivity) target).getString(R.string.err_unauthorized_access), s3);
                    break;
                default:
                    // Messages containing "already" or "Invalid email format" are set as an error
                    // on the email field, and focus moves there. Any other text is only shown as a
                    // toast.
                    if (s3.contains("already") || s3.contains("Invalid email format")) {
                        ((SignUpActivity) target).editTextEmail.setError(s3);
                        ((SignUpActivity) target).editTextEmail.requestFocus();
                    } else {
                        Toast.makeText(((SignUpActivity) target), s3, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else {
            Toast.makeText(((SignUpActivity) target), ((SignUpActivity) target).getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fires the impression only when the display state holds both a message and a callback; if
     * either is null, the end of the timer does nothing. The message id is logged first.
     */
    @Override
    public final void onTimerFinished() {
        if (!(((MessageDisplay) target).state.message == null || ((MessageDisplay) target).state.callback == null)) {
            LogHelper.debug("Impression timer onFinish for: " + (String) ((MessageDisplay) target).state.message.content.id);
            ((ImpressionCallback) ((MessageDisplay) target).state.callback).onImpression();
        }
    }

    // Gaussian value scaled into (-1, 1); redrawn when outside that range
    public final double nextGaussian2() {
        // Dividing by 3 puts about 99.7% of standard normal draws inside (-1, 1). A raw 2.4
        // becomes 0.8 and is returned, while 3.3 becomes 1.1 and triggers another draw.
        double nextGaussian = ((Random) target).nextGaussian() / 3;
        // A rejected draw makes one more recursive call. Both bounds are exclusive, so a result of
        // exactly -1 or 1 is also drawn again.
        return (!(nextGaussian > -1) || !(nextGaussian < 1)) ? nextGaussian2() : nextGaussian;
    }

    /**
     * Returns a value from offset to max inclusive, drawn from target's Random, which only kind 12
     * creates.
     */
    public final int nextRandomInt(int offset, int max, boolean gaussian) {
        // bound is the width of the range: offset 10 and max 20 give 10, so 11 values are
        // possible.
        int bound = (max - offset);
        // Gaussian mode scales |g|, which is below 1, by bound + 1 and truncates, so values near
        // offset are most likely: g = -0.5 gives 5.5, cast to 5, returned as 15. Uniform mode uses
        // nextInt(bound + 1), which throws IllegalArgumentException when max is below offset.
        bound = (int) ((gaussian ? Math.abs(nextGaussian2()) * ((double) (bound + 1)) : (double) ((Random) target).nextInt(bound + 1)));
        return bound + offset;
    }
}
