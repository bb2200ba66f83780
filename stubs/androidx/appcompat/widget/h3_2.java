// Stand-in for appcompat's SearchView.OnQueryTextListener under its shrunk name: i = change, m = submit.
package androidx.appcompat.widget;

public interface h3_2 extends SearchView.OnQueryTextListener {
    boolean i(String newText);

    boolean m(String query);

    default boolean onQueryTextChange(String newText) {
        return i(newText);
    }

    default boolean onQueryTextSubmit(String query) {
        return m(query);
    }
}
