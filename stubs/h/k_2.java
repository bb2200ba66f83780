// Stand-in for appcompat's AlertController.AlertParams (shrunk names): e title, f message, g/h negative, i/j positive, k cancelable.
package h;

import android.content.DialogInterface;

public class k_2 {
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
}
