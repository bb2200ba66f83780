// Stand-in for the gms tasks OnFailureListener (R8 name).
package ha;

public interface b_2 {
    void onFailure(Exception e);
}
