/*
 * Declares te2, a final class with no members.
 */
package f2;

public final class te2 {
}
