/*
 * Receives taps on list rows; position is the row's index in the adapter's list, with null ad
 * slots counted.
 */
package adapter;

/**
 * A tap on a list row; each list's listener opens or plays the item at that position.
 */
public interface ClickListener {
    void onClick(int position);
}
