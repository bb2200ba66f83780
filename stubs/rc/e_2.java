// Stand-in for zxing's Writer (R8 name): r = encode with hints.
package rc;

import java.util.Map;

public interface e_2 {
    tc.b_2 r(String contents, a_2 format, int width, int height, Map hints);
}
