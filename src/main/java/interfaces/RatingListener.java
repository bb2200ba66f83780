/*
 * onRated carries the server status, message and reply text, plus a rating number and the user's
 * rating and review as text.
 */
package interfaces;

/**
 * Listener of a rating request; onIdle runs when it starts.
 */
public interface RatingListener {
    void onIdle();

    void onRated(String status, String message, String response, int rating, String userRating, String userReview);
}
