/*
 * Declares te1, an interface whose single method k takes another te1.
 */
package f2;

public interface te1 {
    void k(te1 other);
}
