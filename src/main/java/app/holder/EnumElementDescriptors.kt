// Copy of kotlinx-serialization's enum descriptors; no job reaches it, so the build leaves it out (app/pom.xml).
package app.holder

import builders.DescriptorBuilders
import descriptors.ObjectKind

class EnumElementDescriptors(val elementCount: Int, val serialName: Any, val enumHolder: Any?) {
    fun invoke(): Any? {
        // One descriptor per element name, prefixed by serialName: "Color" and names [Red] give
        // "Color.Red". elementCount must not exceed the names count.
        return Array(elementCount) { DescriptorBuilders.build("${serialName as String}." + "${(enumHolder as EnumHolder).names[it]}", ObjectKind, arrayOf()) }
    }
}
