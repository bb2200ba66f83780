/*
 * Names four consent sources by one character each; the codes must stay distinct so that each
 * source can be told apart.
 */
package app.callbacks;

// Where a consent setting came from; code is its character in the consent string.
public enum ResponseCallback {
    UNSET('-'), API('A'), MANIFEST('M'), INITIALIZATION('I');

    public final char code;

    ResponseCallback(char code) {
        this.code = code;
    }
}
