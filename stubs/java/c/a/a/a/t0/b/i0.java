// Stand-in for a kotlin-reflect descriptor type under its short name.
package c.a.a.a.t0.b;

public interface i0 {
}
