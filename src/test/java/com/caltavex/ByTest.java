/*
 * Opens the list screens through Robolectric against the local server: radios by category,
 * country, banner and favourites, one podcast's episodes, and notifications. Each test builds the
 * activity, waits for rows with the ListsTest helpers, taps, scrolls or filters, and checks the
 * visible texts, the ids in the activity's list and what the shared player state received. Error
 * paths are reached by stopping the server before the screen opens, waiting for the error text,
 * restarting it with serverBack and tapping the empty view's retry row.
 */
package com.caltavex;

import static com.caltavex.ListsTest.plays;
import static com.caltavex.ListsTest.rows;
import static com.caltavex.ListsTest.serverBack;
import static com.caltavex.ListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltavex.activity.DriveModeActivity;
import com.caltavex.activity.MainActivity;
import com.caltavex.activity.NotificationActivity;
import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.RadioByActivity;
import com.caltavex.activity.SignInActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import item.ItemRadio;
import network.RadioResponse;
import server.ApiServer;
import state.ProfileUpdateState;

/** RadioByActivity, PodcastsByActivity and NotificationActivity against the API stand-in. */
public class ByTest extends AppTest {

    <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(context, cls);
        // Extras come in key/value pairs, e.g. ("id", "51", "name", "History in Ten") puts two
        // string extras; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() takes the activity through create, start and resume, so the first request is
        // already on its way when the activity is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    RadioByActivity radios(int type, String id, String name) {
        // The type extra carries the resource's text, not its id, so the activity receives the
        // same string it would from a real launch.
        return open(RadioByActivity.class, "type", context.getString(type), "id", id, "name", name);
    }

    static String ids(ArrayList<?> list) {
        StringBuilder out = new StringBuilder();
        for (Object item : list) out.append(((ItemRadio) item).id).append(' ');
        // Ids are joined with a space and the final space trimmed, giving strings like "2 5" that
        // compare directly.
        return out.toString().trim();
    }

    @Test
    public void categoryAndCountryShowOnlyTheirRadiosPageOnAndFilter() {
        RadioByActivity news = radios(R.string.categories, "1", "News");
        // Ten rows form the first page.
        rows(news.rv, 10);
        assertEquals("1 4 7 8 12 15 16 17 18 19", ids(news.radioList));
        // The fourth row (index 3) is tapped; plays then checks the list key, the position 3 in
        // the whole list and the name of the radio sent to the player.
        news.rv.getChildAt(3).performClick();
        plays("catNews", 3, "Paris Info");
        // Scrolling to the last row of the first page makes the activity load the next page, which
        // here adds one row to make eleven.
        news.rv.scrollToPosition(9);
        rows(news.rv, 11);
        news.rv.scrollToPosition(10);
        assertEquals(View.GONE, news.fab.getVisibility());
        // a later page joins the list being played
        assertEquals("Bari Notizie", ProfileUpdateState.playList.get(10).name);

        // Same id "1" as the category but a different type, so the country list differs from the
        // category list.
        RadioByActivity italy = radios(R.string.countries, "1", "Italy");
        rows(italy.rv, 10);
        italy.rv.scrollToPosition(9);
        rows(italy.rv, 11);
        assertEquals("1 4 7 10 13 15 16 17 18 19 20", ids(italy.radioList));
        // the search item filters the list (MultiCallback 18); a tap plays the row shown
        italy.searchView.setIconified(false);
        // Setting the query without submitting (false) is enough for the filter to run.
        italy.searchView.setQuery("pop", false);
        assertEquals(" [Torino Pop] [Italian pop]", rows(italy.rv, 1));
        // The row shown first is position 0 in the filtered list, and plays expects position 0
        // rather than its place in the full list.
        italy.rv.getChildAt(0).performClick();
        plays("cunItaly", 0, "Torino Pop");
    }

    @Test
    public void bannerRadiosAndBackFromAPush() {
        Intent intent = new Intent(context, RadioByActivity.class).putExtra("type", context.getString(R.string.banner))
                .putExtra("id", "1").putExtra("name", "Morning shows").putExtra("isPush", true);
        RadioByActivity banner = Robolectric.buildActivity(RadioByActivity.class, intent).setup().get();
        // Three rows are read, each giving its name and its description.
        assertEquals(" [Roma News 24] [News around the clock] [Milano Mattina] [Morning news and talk] [Napoli Notizie] [Local news]", rows(banner.rv, 3));
        // back collapses the player panel first; opened from a push, it then goes to the main screen
        banner.slidingPanel.setPanelState(PanelState.EXPANDED);
        // The first back press only collapses the expanded panel, so no activity is started yet.
        banner.onBackPressed();
        assertEquals(PanelState.COLLAPSED, banner.slidingPanel.getPanelState());
        assertNull(shadowOf(banner).getNextStartedActivity());
        // With the panel already collapsed and isPush set, the second back press starts
        // MainActivity.
        banner.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesNeedALogin() {
        RadioByActivity fav = radios(R.string.favourite, "", "Favourite");
        // a request would bring the unauthorized alert
        settle(10);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(" [" + context.getString(R.string.login) + "] [" + context.getString(R.string.retry) + "]", texts(fav.fl_empty));
        // The retry row leads to sign-in while the user is logged out.
        fav.fl_empty.findViewById(R.id.ll_empty_try).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(fav).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesOfTheUserAfterAServerErrorAndOneAdded() {
        login();
        // The server is stopped before the activity opens so its first load fails with the server
        // error text.
        ApiServer.stop();
        RadioByActivity fav = radios(R.string.favourite, "", "Favourite");
        await(() -> texts(fav.fl_empty).contains(context.getString(R.string.err_server_not_connected)));
        serverBack();
        // A favourite for radio 5 is posted directly through the activity's API helper once the
        // server is back; the retry tap then reloads the list, which shows 2 already stored and 5
        // just added.
        RadioResponse add = fav.apiHelper.buildRequest("favourite", 0, "5", "", "", "", "1", "", "", "", "", "", "", "radio", null);
        assertEquals("Added to Favourite", add.post().optString("message"));
        fav.fl_empty.findViewById(R.id.ll_empty_try).performClick();
        rows(fav.rv, 2);
        assertEquals("2 5", ids(fav.radioList));
    }

    @Test
    public void podcastEpisodesPagedFilteredAndPlayed() {
        RadioByActivity news = radios(R.string.categories, "1", "News");
        rows(news.rv, 10);
        ((ItemRadio) news.radioList.get(0)).name = "Renamed";
        PodcastsByActivity history = open(PodcastsByActivity.class, "id", "51", "name", "History in Ten");
        rows(history.recyclerView, 11);
        history.recyclerView.getChildAt(0).performClick();
        plays("podcastsHistory in Ten", 0, "Episode 1: Rome");
        history.recyclerView.scrollToPosition(10);
        rows(history.recyclerView, 12);
        // a later page joins the list being played, and the refresh it posts redraws the other lists
        assertEquals(11, ProfileUpdateState.playList.size());
        assertTrue(texts(news.rv).startsWith(" [Renamed]"));
        // The floating button switches the list key to "shuffle" and keeps the same eleven items.
        history.floatingButton.performClick();
        assertEquals("shuffle", ProfileUpdateState.playListKey);
        assertEquals(11, ProfileUpdateState.playList.size());
        history.findViewById(R.id.fab_d).performClick();
        assertEquals(DriveModeActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // the menu's filter (CallbackHandler 16)
        history.searchView.setIconified(false);
        history.searchView.setQuery("cairo", false);
        assertEquals(" [Episode 11: Cairo] [History in Ten]", rows(history.recyclerView, 2));
        history.recyclerView.getChildAt(0).performClick();
        // The filtered Cairo row is played at position 0 of the filtered list.
        plays("podcastsHistory in Ten", 0, "Episode 11: Cairo");
    }

    @Test
    public void notificationsOfTheUserAfterAServerErrorAndTheEmptyRowOffline() {
        login();
        ApiServer.stop();
        NotificationActivity notes = open(NotificationActivity.class);
        await(() -> texts(notes.emptyContainer).contains(context.getString(R.string.err_server_not_connected)));
        serverBack();
        notes.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        // The retry loads the first page; each row shows its title, with the date on a second line
        // where present.
        assertTrue(rows(notes.recyclerView, 3).startsWith(" [Your favourites] [Blue Note Paris has a new evening show\n2024-05-03] [New podcast]"));
        // the empty second page ends the list
        notes.recyclerView.scrollToPosition(2);
        await(() -> notes.isLoading);
        // With no active network the new activity shows the internet error text instead of the
        // server error.
        offline();
        NotificationActivity none = open(NotificationActivity.class);
        assertTrue(texts(none.emptyContainer).contains(context.getString(R.string.err_internet_not_connected)));
    }
}
