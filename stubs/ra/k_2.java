// Stand-in for FirebaseNetworkException (R8 name).
package ra;

public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
