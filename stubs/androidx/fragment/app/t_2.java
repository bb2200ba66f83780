// Stand-in for androidx Fragment under its shrunk name; the project's fragments extend it.
package androidx.fragment.app;

public class t_2 extends Fragment {
}
