/*
 * The kind argument is ignored; every instance gets a new s_2 in spec.
 */
package keys;

import androidx.appcompat.widget.s_2;

// Holds a fresh key spec for the caller to fill; kind 1 (the one used) is a symmetric key.
public class KeySpecHolder {
    public Object spec;

    public KeySpecHolder(int kind) {
        spec = new s_2();
    }
}
