// Stand-in for androidx DefaultItemAnimator: rows are not animated here.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
