/*
 * Empty interface extending b, so every implementer is also a.
 */
package c.y.c.y;

public interface d extends b {}
