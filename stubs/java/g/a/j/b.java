// Stand-in for ObjectBox's generated ModelEntity table helper (startModelEntity, 8 fields), under the app's short name.
package g.a.j;

public class b {
    public static void a(f.d.c.a builder) {
        builder.startTable(8);
    }
}
