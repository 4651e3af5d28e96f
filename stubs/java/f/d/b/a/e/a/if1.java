// Stand-in for ObjectBox's IdUid struct (id uint32, 4 bytes padding, uid uint64), under the app's short name.
package f.d.b.a.e.a;

public class if1 {
    public static int a(f.d.c.a builder, int id, long uid) {
        builder.a(8, 16);
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt(id);
        return builder.d();
    }
}
