// Copy of DataStore's, kotlinx-serialization's and Koin's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.settings

import android.content.Context
import androidx.appcompat.app.y0_2
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import m7.b0_2
import r8.g_2
import r8.n_2
import app.holder.w_2
import app.holder.x_2
import u8.s_2
import w1.b1_2
import w1.l_2

// Several small actions bundled into one function object; [kind] selects which one runs.
class StoreFactory(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Handles the kinds that return nothing. Kind 1 calls b on arg2 for each element of its
     * f.value. Kind 7 sets holder.b from holder.a(arg2) only while holder.b is null, so later runs
     * keep the first result. Any other kind passes arg2 to f on the scope's h.
     */
    private fun runAction() {
        if (kind == 1) {
            for (obj in (arg2 as b1_2).f.value as Iterable<l_2>) {
                (arg2 as b1_2).b(obj)
            }
            return
        }
        if (kind == 7) {
            val holder = arg1 as u9.c_2
            if (holder.b == null) {
                holder.b = holder.a(arg2 as y0_2)
                return
            }
            return
        }
        (arg1 as org.koin.core.scope.Scope).h.f(arg2 as org.koin.core.parameter.ParametersHolder)
    }

    /**
     * Each kind returns a different value; kinds 1 and 7, and any kind not listed, run runAction
     * and yield Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Example: a delegate named settings yields the file datastore/settings.preferences_pb
            // inside the application context's files directory.
            val fileName = (arg2 as PreferencesDelegate).name + ".preferences_pb"
            File(
                (arg1 as Context).applicationContext.filesDir,
                "datastore/" + fileName
            )
        }

        1 -> runAction()

        // Kinds 2 and 3 share buildDescriptor, which checks kind again to choose its branch.
        2 -> buildDescriptor()

        3 -> buildDescriptor()

        4 -> { val descriptor = arg1 as g_2
            val json = arg2 as u8.b_2
            // Keys keep insertion order, and each name maps to the index of the property that
            // claimed it, for the duplicate message below.
            val serialNames: MutableMap<String, Int> = LinkedHashMap()
            i_2.e(descriptor, json)
            val count = descriptor.d()
            for (index in 0 until count) {
                val mutableList: MutableList<s_2> = ArrayList()
                for (annotation in descriptor.h(index)) if (annotation is s_2) mutableList.add(annotation)
                // A property's names are used only when it has exactly one s_2 annotation; with
                // none, or with several, the property is skipped.
                val jsonNames: s_2? = if (mutableList.size == 1) mutableList[0] else null
                if (jsonNames != null) {
                    val name: Array<String>? = jsonNames.names
                    if (name != null) {
                        for (str in name) {
                            // A name that is already claimed throws, even when the same property
                            // lists it twice. Example: if index 0 and index 2 both list id, index
                            // 2 throws and the message names both properties.
                            if (serialNames.containsKey(str)) {
                                throw q8.j_2(
                                    "The suggested name '" + str + "' for property " + descriptor.e(index) + " is already one of the names for property " + descriptor.e(
                                        serialNames.getValue(str)
                                    ) + " in " + descriptor, 1
                                )
                            }
                            serialNames[str] = index
                        }
                    }
                }
            }
            // An empty result comes back as emptyMap rather than the mutable map.
            if (serialNames.isEmpty()) emptyMap<String, Int>() else serialNames

        }

        5 -> { val descriptor = arg1 as g_2
            val length = descriptor.d()
            val strArr = arrayOfNulls<String>(length)
            if (length > 0) {
                descriptor.e(0)
                a1.a_2.s(arg2)
                throw NullPointerException()
            }
            strArr
        }

        6 -> o9.a_2.b(arg1 as o9.a_2, arg2 as d8.c_2)

        7 -> runAction()

        else -> { runAction()}
    }

    /**
     * Only kinds 2 and 3 reach this method, so the else branch serves kind 3 and passes arg1 to
     * b0_2.n as the name.
     */
    private fun buildDescriptor(): g_2 = when (kind) {
        // Returns serializer.d when it is set; otherwise it builds a w_2 named arg2, sized to the
        // number of enum constants. Example: constants RED and GREEN give w_2(name, 2), followed
        // by k(RED, false) and k(GREEN, false).
        2 -> { val serializer = arg1 as x_2
            serializer.d as g_2?
                ?: w_2(
                    arg2 as String,
                    (serializer.c as Array<Enum<*>>).size
                ).also {
                    val arr = serializer.c as Array<Enum<*>>
                    for (obj in arr) it.k(
                        obj.name,
                        false
                    )
                }
        }

        else -> { b0_2.n(
                arg1 as String,
                n_2.d, arrayOf<g_2>(), androidx.compose.ui.platform.e_2(arg2 as x_2, 17)
            )
        }
    }

}
