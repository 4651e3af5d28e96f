// Stand-in for kotlin-reflect's renderer option property: a c.z.a whose options (c) can be locked (a_4).
package c.a.a.a.t0.i;

public class l<T> extends c.z.a<T> {
    public final Options c;

    public l(T value, Options options) {
        super(value);
        this.c = options;
    }

    public static class Options {
        public boolean a_4;
    }
}
