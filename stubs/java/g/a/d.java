// Stand-in for ObjectBox's ModelBuilder with its EntityBuilder and PropertyBuilder, under the app's short names.
package g.a;

import f.d.b.a.e.a.if1;

import java.util.ArrayList;
import java.util.List;

public class d {
    public f.d.c.a a = new f.d.c.a();
    public List<Integer> b = new ArrayList<>();
    public Integer c;
    public Long d;
    public Integer e;
    public Long f_4;
    public Integer g_4;
    public Long h;

    public int a(List<Integer> offsets) {
        int[] array = new int[offsets.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = offsets.get(i);
        }
        return a.createVectorOfTables(array);
    }

    public class a {
        public String a;
        public List<Integer> b = new ArrayList<>();
        public List<Integer> c = new ArrayList<>();
        public Integer d;
        public Long e;
        public Integer f_4;
        public Integer g_4;
        public Long h;
        public boolean j;
        private d.b property;

        public a(String name) {
            this.a = name;
        }

        public void b() {
            if (j) {
                throw new IllegalStateException("Already finished");
            }
        }

        public void a() {
            if (property != null) {
                b.add(property.finish());
                property = null;
            }
        }

        public d.b a(String name, int type) {
            b();
            a();
            property = new d.b(name, type);
            return property;
        }
    }

    public class b {
        public int f;
        public int i;
        public long j;
        private final int nameOffset;
        private final int type;
        private int id;
        private long uid;
        private boolean finished;

        b(String name, int type) {
            this.nameOffset = d.this.a.a(name);
            this.type = type;
        }

        public void a(int id, long uid) {
            a();
            this.id = id;
            this.uid = uid;
        }

        public void a() {
            if (finished) {
                throw new IllegalStateException("Already finished");
            }
        }

        /**
         * Writes fewer optional fields than ObjectBox's PropertyBuilder, which can also add a
         * target entity and a virtual target.
         */
        public int finish() {
            a();
            finished = true;
            f.d.c.a fbb = d.this.a;
            fbb.startTable(12);
            fbb.b(1, nameOffset, 0);
            fbb.addShort(2, (short) type, 0);
            if (id != 0) {
                fbb.c(0, if1.a(fbb, id, uid), 0);
            }
            if (i != 0) {
                fbb.c(4, if1.a(fbb, i, j), 0);
            }
            if (f != 0) {
                fbb.a(3, f, 0);
            }
            return fbb.a();
        }
    }
}
