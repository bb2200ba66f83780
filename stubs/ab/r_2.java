// Stand-in for a firebase-auth internal state type (R8 name), only named as a type.
package ab;

public class r_2 {
}
