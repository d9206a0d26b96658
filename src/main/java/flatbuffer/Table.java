// Copy of emoji2's FlatBuffers Table; no job reaches it, so the build leaves it out (app/pom.xml).
package flatbuffer;

import java.nio.ByteBuffer;

public abstract class Table {
    public int position;
    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableSize;

    public Table() {
        // The first instance creates the shared a4.c_2.s; later instances reuse it.
        if (a4.c_2.s == null) {
            a4.c_2.s = new a4.c_2();
        }
    }

    // Reads a vtable entry, or 0 when the offset lies beyond the vtable.
    public final int offset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            // Absolute getShort at vtableStart + vtableOffset; the buffer's position is left unchanged.
            return this.buffer.getShort(this.vtableStart + vtableOffset);
        }
        return 0;
    }
}
