// Copy of library internals; no job reaches it, so the build leaves it out (app/pom.xml).
package util;

public final class PackedArrays {
    public final int offset;
    public final long[] longs;
    public final Object[] objects;

    /**
     * offset always starts at 0; both arrays are stored as passed, not copied.
     */
    public PackedArrays(long[] longArray, Object[] objectArray) {
        this.offset = 0;
        this.longs = longArray;
        this.objects = objectArray;
    }
}
