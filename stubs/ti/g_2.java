// Stand-in for an Rx FlowableOnSubscribe (R8 name): n = subscribe.
package ti;

public interface g_2 {
    void n(tj.i_2 emitter);
}
