// Stand-in for zxing's BarcodeFormat (R8 name); constants map onto the served zxing core by name.
package rc;

public enum a_2 {
    EAN_13, UPC_A
}
