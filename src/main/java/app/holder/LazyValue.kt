// Copy of kotlinx-serialization's generated descriptors; no job reaches it, so the build leaves it out (app/pom.xml).
package app.holder

import androidx.camera.extensions.internal.sessionprocessor.c_2
import arrays.DescriptorArrays
import hashing.DescriptorHash
import kotlin.jvm.internal.Lambda

/**
 * The id picks the value: 0 hashes the type descriptors, 1 yields child serializers, any other id
 * the type parameter descriptors.
 */
class LazyValue(val holder: Holder, val id: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        if (id == 0) {
            return DescriptorHash.compute(holder, holder.typeDescriptors.value)
        } else if (id == 1) {
            // With no generator the c_2.c value is returned.
            return holder.generator?.childSerializers() ?: c_2.c
        } else {
            // The descriptors of the generator's type parameter serializers.
            return DescriptorArrays.fromList(holder.generator?.typeParameterSerializers()?.map { it.descriptor })
        }
    }
}
