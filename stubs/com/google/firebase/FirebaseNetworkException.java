// Stand-in for FirebaseNetworkException.
package com.google.firebase;

/**
 * Parent isn't FirebaseException.
 */
public class FirebaseNetworkException extends Exception {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
