// Stand-in for zxing's BitMatrix (R8 name); holds the served zxing core's (final) BitMatrix.
package tc;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }
}
