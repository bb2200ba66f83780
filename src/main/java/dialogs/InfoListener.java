/*
 * Callbacks through which a rating lookup reports the user's rating and review text.
 */
package dialogs;

/**
 * Listener of the request for the user's rating of the playing item; onEmpty runs when it starts.
 */
public interface InfoListener {
    void onEmpty();

    void updateTrackInfo(String userRating, String userReview);
}
