// Stand-in for ObjectBox's generated Model table helper (startModel, 9 fields), under the app's short name.
package g.a.j;

public class a {
    public static void a(f.d.c.a builder) {
        builder.startTable(9);
    }
}
