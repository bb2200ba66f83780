// Stand-in for FirebaseInAppMessagingDisplayCallbacks (R8 name).
package mb;

public interface x_2 {
}
