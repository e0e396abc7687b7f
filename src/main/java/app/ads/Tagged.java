/*
 * Declares no members, so a class can implement it purely as a type marker.
 */
package app.ads;

public interface Tagged {}
