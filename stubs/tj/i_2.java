// Stand-in for an Rx FlowableEmitter (R8 name); only passed along.
package tj;

public interface i_2 {
}
