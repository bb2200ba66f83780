// Stand-in for the gms tasks OnSuccessListener (R8 name).
package ha;

public interface c_2 {
    void onSuccess(Object result);
}
