// Copy of library internals (kotlinx-serialization-json descriptors, okio zip paths) that the
// merged ModuleLambda held as variants 0 and 10 to 14; no job reaches them and the real libraries
// hold them, so this file stays out of the build.
package app.ui.bindings

import archive.ArchiveEntry
import archive.Archives
import contexts.ContextElement
import app.camera.tasks.CameraViewModel
import descriptors.DescriptorBuilder
import holders.ObjectHolder
import json.DeferredDescriptor
import json.JsonValue
import jsontext.Quoting
import app.languages.tasks.LanguagesViewModel
import naming.TypeNames
import paths.PathChecks
import shared.SharedLambda
import statesaving.SavedStateOwner
import tasks.TaskDispatcher
import tasks.TaskJob
import types.TypeRef

/**
 * variant picks what invoke does with its single argument; each branch casts input to the type it
 * expects, so input of another type throws ClassCastException.
 */
class ModuleLambdaLibraryVariants(@JvmField val variant: Int) {

    /**
     * Variant 10 adds no elements, leaving an empty descriptor; any other variant adds the five
     * elements JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray, each as a
     * DeferredDescriptor over a SharedLambda.
     */
    fun buildDescriptor(builder: DescriptorBuilder) {
        when (variant) {
            10 -> return
            else -> {
                DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(SharedLambda.JSON_PRIMITIVE))
                DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(SharedLambda.JSON_NULL))
                DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(SharedLambda.JSON_LITERAL))
                DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(SharedLambda.JSON_OBJECT))
                DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(SharedLambda.JSON_ARRAY))
                return
            }
        }
    }

    /**
     * Variants 10 and 11 both call buildDescriptor, which reads this.variant, so 10 leaves builder
     * empty and 11 fills it; both return Unit. A variant outside 0 and 10 to 14 returns null.
     */
    fun invoke(input: Any?): Any? {
        return when (variant) {
            // Variant 0 unwraps an ObjectHolder to its value.
            0 -> (input as ObjectHolder).value()
            10 -> {
                buildDescriptor(input as DescriptorBuilder)
                Unit
            }
            11 -> {
                buildDescriptor(input as DescriptorBuilder)
                Unit
            }
            // Variant 12 renders one map entry as the key written by Quoting.appendQuoted, then
            // ':', then the value's string form; a null value appends the text null.
            12 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue?
                val builder = StringBuilder()
                Quoting.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            // Variant 13 returns what PathChecks.resolve gives for the entry's path.
            13 -> {
                val entry = input as ArchiveEntry
                val root = Archives.root
                PathChecks.resolve(entry.path)
            }
            14 -> TypeNames.fullName(input as TypeRef)
            else -> null
        }
    }

    /**
     * Ready-made instances for variants 10 to 14, built as ModuleLambda values.
     */
    companion object {
        @JvmField val EMPTY_DESCRIPTOR = ModuleLambda(10)
        @JvmField val JSON_ELEMENT_DESCRIPTOR = ModuleLambda(11)
        @JvmField val ENTRY_TO_STRING = ModuleLambda(12)
        @JvmField val ENTRY_PATH = ModuleLambda(13)
        @JvmField val TYPE_FULL_NAME = ModuleLambda(14)
    }
}
