/*
 * Names the four consent kinds; reordering the constants would change which code in the string
 * belongs to which kind.
 */
package app.callbacks;

// The consent kinds a consent string holds, one code each, in this order.
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
