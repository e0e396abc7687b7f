/*
 * Declares td2, an interface with no methods.
 */
package f2;

public interface td2 {}
