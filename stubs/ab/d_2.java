// Stand-in for the firebase-auth object that owns the token refresher d (R8 name).
package ab;

public class d_2 {
    public e_2 d;

    public d_2(e_2 refresher) {
        d = refresher;
    }
}
