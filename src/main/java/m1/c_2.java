// Copy of emoji2's FlatBuffers Table; no job reaches it, so the build leaves it out (app/pom.xml).
package m1;

import java.nio.ByteBuffer;

public abstract class c_2 {
    public int a;
    public ByteBuffer b;
    public int c;
    public int d;

    public c_2() {
        // The first instance creates the shared a4.c_2.s; later instances reuse it.
        if (a4.c_2.s == null) {
            a4.c_2.s = new a4.c_2();
        }
    }

    // Reads a vtable entry, or 0 when the offset lies beyond the vtable.
    public final int a(int i) {
        if (i < this.d) {
            // Absolute getShort at c + i; the buffer's position is left unchanged.
            return this.b.getShort(this.c + i);
        }
        return 0;
    }
}
