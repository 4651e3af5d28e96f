/*
 * Empty interface adding nothing to a; d extends it further.
 */
package c.y.c.y;

public interface b extends a {}
