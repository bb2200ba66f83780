/*
 * Declares onStart and onSignUpResult, which reports a status, a success flag, a message and the
 * user's id, name and email.
 */
package listeners;

public interface SignListener {
    void onStart();

    void onSignUpResult(String status, String success, String message, String userId, String name, String email);
}
