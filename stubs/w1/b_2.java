// Stand-in for the in-app messaging display callbacks (R8 name); e = message dismissed, remembered here.
package w1;

public class b_2 implements mb.x_2 {
    public mb.v dismissType;

    public void e(mb.v type) {
        dismissType = type;
    }
}
