/*
 * Empty marker interface with no members; b and c_2 extend it.
 */
package c.y.c.y;

public interface a {}
