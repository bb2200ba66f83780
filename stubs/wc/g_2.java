// Stand-in for zxing's EAN13Writer (R8 name), encoding with the served zxing core 3.5.4.
package wc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

public class g_2 implements rc.e_2 {
    public g_2(int unused) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public tc.b_2 r(String contents, rc.a_2 format, int width, int height, Map hints) {
        // Bad contents throw IllegalArgumentException from zxing itself.
        return new tc.b_2(new EAN13Writer().encode(contents, BarcodeFormat.valueOf(format.name()), width, height,
                (Map<EncodeHintType, ?>) hints));
    }
}
