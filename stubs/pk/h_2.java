// Stand-in for the recaptcha call wrapper's continuation (R8 name): c0 goes on with the token.
package pk;

public interface h_2 {
    Object c0(String token);
}
