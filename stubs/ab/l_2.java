// Stand-in for the firebase-auth exception about fetching the recaptcha config (R8 name).
package ab;

public class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
