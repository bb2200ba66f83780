/*
 * Declares onStart and onSignInResult, which reports status texts and the user's id, names, email
 * and app-login flag.
 */
package listener;

public interface LoginListener {
    void onStart();

    void onSignInResult(String status, String info, String message, String id, String firstName, String lastName,
                        String email, String isAppLogin);
}
