/*
 * Empty interface extending a, a sibling of b without members.
 */
package c.y.c.y;

public interface c_2 extends a {}
