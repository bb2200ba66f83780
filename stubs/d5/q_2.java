// Stand-in for the datatransport log request being printed (R8 name); its encoder in hb.d_2 writes its fields.
package d5;

public class q_2 {
}
