/*
 * Drives the sections inside MainActivity (dashboard, latest, trending, categories, countries,
 * recent, podcasts and search) through taps, scrolls and search queries against ApiServer. It
 * checks the rows each section shows and what a tap does. A tap either fills the
 * ProfileUpdateState play list, key and position (checked by plays()) or starts an activity with
 * type, id and name extras (checked by opens()). main() stores the activity in a field that top(),
 * tap() and next() read, so every test calls it before those helpers. rows() waits for an exact
 * child count and then flattens the list's texts through Start.collect; the bracketed strings in
 * the expectations are that flattened form.
 */
package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltavex.activity.MainActivity;
import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.RadioByActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fragment.BaseListFragment;
import helper.AppApiHelper;
import item.ItemRadio;
import server.ApiServer;
import state.ProfileUpdateState;

/** The sections inside MainActivity, driven as a user does, against the API stand-in. */
public class ListsTest extends AppTest {
    /**
     * Set by main(); null until then, so top(), tap() and next() fail if they run first.
     */
    MainActivity main;

    MainActivity main() {
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // the section on top
    BaseListFragment top() {
        // The fragment added last is the section on top; the cast fails if that fragment is not a
        // BaseListFragment.
        List<?> added = main.fragmentManager.getFragments();
        return (BaseListFragment) added.get(added.size() - 1);
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        Start.collect(view, out);
        return out.toString();
    }

    // the list's shown rows once it holds n of them
    static String rows(View list, int n) {
        // The wait checks for equality, so a list that grows past n (for example because the next
        // page arrived) never meets it.
        await(() -> ((ViewGroup) list).getChildCount() == n);
        return texts(list);
    }

    static void serverBack() {
        // Port 0 lets the system pick a free port, which differs from the one used before, so
        // serverUrl must be pointed at the new port or the app keeps calling the stopped server.
        AppApiHelper.serverUrl = "http://127.0.0.1:" + ApiServer.start(0) + "/";
    }

    void tap(int row) {
        // The index is among the RecyclerView's child views, not an adapter position.
        top().recyclerView.getChildAt(row).performClick();
    }

    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    static void opens(Intent intent, Class<?> cls, String type, String id, String name) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(name, intent.getStringExtra("name"));
    }

    static void plays(String key, int position, String name) {
        assertEquals(key, ProfileUpdateState.playListKey);
        assertEquals(position, ProfileUpdateState.playPosition);
        // Checking the name at the position, not just the index, catches a play list that was
        // filled from a different section.
        assertEquals(name, ProfileUpdateState.playList.get(position).name);
    }

    @Test
    public void dashboardShowsHomeSectionsWhoseRowsPlayOrOpenTheShow() {
        main();
        String shown = rows(top().recyclerView, 3);
        // The flattened text starts with a space before the first bracket, so the expected strings
        // start with one too.
        assertTrue(shown, shown.startsWith(" [Latest stations] [Bari Notizie]"));
        assertTrue(shown, shown.contains("[Trending now] [Paris Info]"));
        assertTrue(shown, shown.contains("[Podcasts] [History in Ten]"));
        assertEquals(context.getString(R.string.dashboard), main.getSupportActionBar().getTitle());
        // the first section fills the empty play list
        assertEquals("Bari Notizie", ProfileUpdateState.playList.get(0).name);

        // Child 1 of the dashboard is the Trending section; item 1 of its horizontal ll_items row
        // is the second station, so it plays at position 1 under the key "home2".
        ViewGroup trending = top().recyclerView.getChildAt(1).findViewById(R.id.ll_items);
        trending.getChildAt(1).performClick();
        plays("home2", 1, "Pop Hits Toronto");
        ViewGroup podcasts = top().recyclerView.getChildAt(2).findViewById(R.id.ll_items);
        podcasts.getChildAt(1).performClick();
        // Podcast rows open PodcastsByActivity without a "type" extra, hence the null.
        opens(next(), PodcastsByActivity.class, null, "52", "Jazz Talk");
    }

    @Test
    public void unknownUserGetsTheInvalidUserDialog() {
        login();
        // With "users" removed from the server data, the logged-in user is unknown, and main
        // answers with the invalid_user dialog.
        ApiServer.data.remove("users");
        main();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.invalid_user), ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("This account no longer exists, please log in again", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void searchFindsAStationByTwoWordsAndPlaysIt() {
        main();
        rows(top().recyclerView, 3);
        top().searchView.setQuery("blue note", true);
        // The space between the two words is stored as %20 in the search text.
        assertEquals("blue%20note", ProfileUpdateState.searchText);
        assertEquals(" [Blue Note Paris] [Jazz standards]", rows(top().recyclerView, 1));
        tap(0);
        plays("searchradio", 0, "Blue Note Paris");
        // a new search from the results' own box starts again from page 1, then pages on
        top().searchView.setQuery("news", true);
        // A new search shows a first page of 10 rows; scrolling to the last one loads the next
        // page, which brings the count to 11.
        rows(top().recyclerView, 10);
        top().recyclerView.scrollToPosition(9);
        assertTrue(rows(top().recyclerView, 11).endsWith("[Roma News 24] [News around the clock]"));

        offline();
        // Offline, a search only shows the not-connected toast and keeps the 11 rows from before,
        // so the list is not cleared.
        top().searchView.setQuery("jazz", true);
        assertEquals(context.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(11, top().items.size());
    }

    @Test
    public void latestPagesOnUntilAnEmptyPage() {
        main();
        // Latest pages by 10: 10 rows, then 20 after scrolling to row 9, and scrolling to row 19
        // asks for a third page that comes back empty.
        main.latestBadge.performClick();
        assertEquals(context.getString(R.string.latest), main.getSupportActionBar().getTitle());
        BaseListFragment latest = top();
        assertTrue(rows(latest.recyclerView, 10).startsWith(" [Bari Notizie]"));
        latest.recyclerView.scrollToPosition(9);
        assertTrue(rows(latest.recyclerView, 20).endsWith("[Roma News 24] [News around the clock]"));
        latest.recyclerView.scrollToPosition(19);
        // the empty third page ends the list
        await(() -> latest.isOver);
        // Row 19 is the last of the second page, so the play list holds both pages and the tap
        // plays at position 19.
        tap(19);
        plays("latest_page", 19, "Roma News 24");
    }

    @Test
    public void categoriesLeaveAdSlotsAndOpenTheirRadios() {
        // Turning native_on on in the server settings makes main set isNativeAd once it loads
        // them; after that, category lists keep null items as ad slots.
        ApiServer.data.getAsJsonObject("settings").addProperty("native_on", true);
        main();
        await(() -> ProfileUpdateState.isNativeAd);
        main.categoryBadge.performClick();
        BaseListFragment categories = top();
        // The first page shows 12 child views with the slot at index 6; a null item renders with
        // no text at all.
        rows(categories.recyclerView, 12);
        assertNull(categories.items.get(6));
        assertEquals("", texts(categories.recyclerView.getChildAt(6)));
        categories.recyclerView.scrollToPosition(11);
        // After the next page arrives there are 15 children and another slot at index 13.
        assertTrue(rows(categories.recyclerView, 15).contains("[Folk]"));
        assertNull(categories.items.get(13));
        tap(1);
        opens(next(), RadioByActivity.class, context.getString(R.string.categories), "2", "Jazz");
        // isNativeAd is a shared static, so it is put back for the tests that follow.
        ProfileUpdateState.isNativeAd = false;
    }

    @Test
    public void countriesShowTheServerErrorThenRetryAndOpenTheirRadios() {
        main();
        // The server is stopped only after main has loaded, so the dashboard is unaffected and
        // only the countries fetch fails.
        ApiServer.stop();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_countries, 0);
        assertEquals(context.getString(R.string.countries), main.getSupportActionBar().getTitle());
        View empty = top().emptyView;
        await(() -> texts(empty).contains(context.getString(R.string.err_server)));
        // serverBack() has to run before Try so that the retry reaches the new port.
        serverBack();
        empty.findViewById(R.id.ll_empty_try).performClick();
        // rows() waits for four child views while the text lists three countries, so one child
        // carries no text.
        assertEquals(" [Italy] [France] [Canada]", rows(top().recyclerView, 4));
        tap(1);
        opens(next(), RadioByActivity.class, context.getString(R.string.countries), "2", "France");
    }

    @Test
    public void trendingTapPlaysTheList() {
        main();
        main.trendingBadge.performClick();
        assertTrue(rows(top().recyclerView, 10).startsWith(" [Paris Info]"));
        tap(2);
        plays("trending", 2, "Blue Note Paris");
    }

    @Test
    public void recentFilterNarrowsTheListAndATapPlaysTheRowShown() {
        main();
        // Recent entries are written straight to the database before the Recent section is opened,
        // so it lists exactly these two.
        main.dbHelper.addToRecent(new ItemRadio("2", "Blue Note Paris", "", "", "Jazz standards"));
        main.dbHelper.addToRecent(new ItemRadio("3", "Pop Hits Toronto", "", "", "Chart pop"));
        main.recentBadge.performClick();
        rows(top().recyclerView, 2);
        // Passing false means no submit, yet the list narrows, so the filter works on the query
        // text as it is typed.
        top().searchView.setQuery("blue", false);
        assertEquals(" [Blue Note Paris] [Jazz standards]", rows(top().recyclerView, 1));
        tap(0);
        // Position 0 is taken from the filtered list: the play list the tap hands over holds the
        // row that was shown.
        plays("recent_page", 0, "Blue Note Paris");
    }

    @Test
    public void podcastSearchOpensThePodcast() {
        main();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_podcasts, 0);
        assertTrue(rows(top().recyclerView, 3).startsWith(" [History in Ten]"));
        top().searchView.setQuery("jazz talk", true);
        // After a podcast search, the fragment on top is tagged with the search_podcasts string.
        assertEquals(context.getString(R.string.search_podcasts), top().getTag());
        rows(top().recyclerView, 2);
        tap(0);
        opens(next(), PodcastsByActivity.class, null, "52", "Jazz Talk");
    }

    @Test
    public void offlineShowsTheNoticeAndTheEmptyRow() {
        // Going offline before main is built means the very first load fails, which shows the
        // offline notice and the empty view's not-connected text.
        offline();
        main();
        assertEquals(View.VISIBLE, main.offlineNotice.getVisibility());
        assertTrue(texts(top().emptyView).contains(context.getString(R.string.err_internet_not_connected)));
    }
}
