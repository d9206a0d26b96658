// Copy of Compose runtime's SnapshotIdSet; no job reaches it, so the build leaves it out (app/pom.xml).
package app.nav

internal suspend fun SequenceScope<Int>.collectKeys(keys: KeyBitmask) {
    keys.extraIds?.forEach { yield(it) }
    // Bit i yields offset + i, so bit 3 with offset 10 yields 13.
    if (keys.lowBits != 0L) { for (i in 0..63) { if ((keys.lowBits and (1L shl i)) != 0L) yield(keys.offset + i) } }
    if (keys.highBits != 0L) { for (i in 0..63) { if ((keys.highBits and (1L shl i)) != 0L) yield(keys.offset + 64 + i) } }
}
