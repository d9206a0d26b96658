// Copy of library internals (kotlinx-serialization's enum descriptors) that the merged Task2 held as
// its id 0; no job reaches it and the real library holds it, so this file stays out of the build.
package app.holder

import builders.DescriptorBuilders
import descriptors.ObjectKind

class Task2Descriptors(val j: Int, val k: Any, val l: Any?) {
    constructor(detailResId: Int, type: String, prefKeyResId: EnumHolder) : this(detailResId, type, prefKeyResId)
    fun invoke(): Any? {
        // id 0 builds one descriptor per element name, otherwise the result is handed to the activity
        if (true) {
            // Names are prefixed by type, e.g. "Color" and names [Red] give "Color.Red"; j must
            // not exceed the names count.
            return Array(j) { DescriptorBuilders.build("${k as String}." + "${(l as EnumHolder).names[it]}", ObjectKind, arrayOf()) }
        }
    }
}
