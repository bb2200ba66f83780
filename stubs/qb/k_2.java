// Stand-in for in-app messaging's RenewableTimer.Callback (R8 name): f = the timer finished.
package qb;

public interface k_2 {
    void f();
}
