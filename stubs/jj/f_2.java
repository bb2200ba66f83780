// Stand-in for a library marker interface (R8 name) that declares nothing left to implement.
package jj;

public interface f_2 {
}
