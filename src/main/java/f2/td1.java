/*
 * Declares a final subclass of oz0 that adds no members.
 */
package f2;

public final class td1 extends oz0 {}
