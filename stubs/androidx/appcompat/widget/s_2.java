// Stand-in for a crypto library's key spec holder that R8 moved here: alias, password, key size, algorithm, mode, padding.
package androidx.appcompat.widget;

public class s_2 {
    public String c;
    public char[] d;
    public int b;
    public String e;
    public String f;
    public String g_3;
}
