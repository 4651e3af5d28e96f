// Stand-in for FlatBuffers' FlatBufferBuilder, under the short name the app's inlined model code uses.
package f.d.c;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class a {
    public ByteBuffer a_4;
    public int b_4;
    public int c = 1;
    public int[] d;
    public boolean g;
    public boolean l;
    private int objectStart;
    private int vectorLength;
    private boolean nested;

    public a() {
        a_4 = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        b_4 = 1024;
    }

    public int d() {
        return a_4.capacity() - b_4;
    }

    private void grow() {
        int oldCapacity = a_4.capacity();
        // No size limit is checked here, so a very large build fails in allocate; the library's
        // builder throws AssertionError once capacity reaches 1 GiB, refusing to grow beyond 2
        // gigabytes.
        ByteBuffer bigger = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
        a_4.position(0);
        bigger.position(oldCapacity);
        bigger.put(a_4);
        a_4 = bigger;
        b_4 += oldCapacity;
    }

    public void a(int size, int additionalBytes) {
        if (size > c) {
            c = size;
        }
        int alignSize = (~(a_4.capacity() - b_4 + additionalBytes) + 1) & (size - 1);
        while (b_4 < alignSize + size + additionalBytes) {
            grow();
        }
        pad(alignSize);
    }

    public void pad(int count) {
        for (int i = 0; i < count; i++) {
            a_4.put(--b_4, (byte) 0);
        }
    }

    public void putByte(byte x) {
        a_4.put(b_4 -= 1, x);
    }

    public void putShort(short x) {
        a_4.putShort(b_4 -= 2, x);
    }

    public void putInt(int x) {
        a_4.putInt(b_4 -= 4, x);
    }

    public void putLong(long x) {
        a_4.putLong(b_4 -= 8, x);
    }

    public void b(int offset) {
        a(4, 0);
        if (offset > d()) {
            throw new AssertionError("FlatBuffers: offset points forward.");
        }
        putInt(d() - offset + 4);
    }

    public void startVector(int elemSize, int count, int alignment) {
        if (nested) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        vectorLength = count;
        a(4, elemSize * count);
        a(alignment, elemSize * count);
        nested = true;
    }

    public int endVector() {
        // There is no check that a vector was started, unlike the library, which throws
        // AssertionError when endVector comes without startVector.
        nested = false;
        a(4, 0);
        putInt(vectorLength);
        return d();
    }

    public int createVectorOfTables(int[] offsets) {
        startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            b(offsets[i]);
        }
        return endVector();
    }

    public int a(String s) {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        a(1, 0);
        putByte((byte) 0);
        startVector(1, utf8.length, 1);
        b_4 -= utf8.length;
        a_4.position(b_4);
        a_4.put(utf8);
        return endVector();
    }

    public void startTable(int fieldCount) {
        if (nested) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        d = new int[fieldCount];
        objectStart = d();
        nested = true;
    }

    private void slot(int slot) {
        d[slot] = d();
    }

    public void addShort(int slot, short x, int def) {
        if (l || x != def) {
            a(2, 0);
            putShort(x);
            slot(slot);
        }
    }

    public void a(int slot, int x, int def) {
        if (l || x != def) {
            a(4, 0);
            putInt(x);
            slot(slot);
        }
    }

    public void b(int slot, int offset, int def) {
        if (l || offset != def) {
            b(offset);
            slot(slot);
        }
    }

    public void c(int slot, int structOffset, int def) {
        if (structOffset != def) {
            if (structOffset != d()) {
                throw new AssertionError("FlatBuffers: struct must be serialized inline.");
            }
            slot(slot);
        }
    }

    public int a() {
        if (d == null || !nested) {
            throw new AssertionError("FlatBuffers: endTable called without startTable");
        }
        a(4, 0);
        putInt(0);
        int tableOffset = d();
        int used = d.length;
        while (used > 0 && d[used - 1] == 0) {
            used--;
        }
        for (int i = used - 1; i >= 0; i--) {
            a(2, 0);
            putShort((short) (d[i] != 0 ? tableOffset - d[i] : 0));
        }
        a(2, 0);
        putShort((short) (tableOffset - objectStart));
        putShort((short) ((used + 2) * 2));
        // Every table gets a new vtable of its own here; the library's endTable first looks for an
        // identical vtable already written and points the table at that one.
        a_4.putInt(a_4.capacity() - tableOffset, d() - tableOffset);
        nested = false;
        return tableOffset;
    }
}
