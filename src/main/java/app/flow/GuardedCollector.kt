// Copy of DataStore's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

import a2.a3_2
import a2.z0

/**
 * Wraps a collector and forwards each received value to it after a transformation chosen by
 * caseIndex. Case 0 unwraps a state: two kinds rethrow their stored throwable, one forwards its a
 * field, and the rest throw. Case 1 forwards a new a3_2 built from fields of the incoming object.
 * Case 2 forwards the field n, and any other case forwards the value itself, and both skip null.
 */
class GuardedCollector(
    val upstream: k8.g_2<Any?>,
    val caseIndex: Int
) : k8.g_2<Any?> {

    override suspend fun a(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as g1.k0_2<*>
                val throwable = when (state) {
                    is g1.j_2<*> -> throw state.a
                    is g1.i_2<*> -> throw state.a
                    is g1.c_2<*> -> state.a
                    is g1.l0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw androidx.fragment.app.y_2()
                }
                upstream.a(throwable)
            }
            1 -> {
                val obj = value as z0
                upstream.a(a3_2(obj.b.e as kotlinx.coroutines.flow.Flow<*>, obj.a.b))
            }
            2 -> {
                val resolvedValue = (value as l7.h_2<*, *>).n
                if (resolvedValue != null) upstream.a(resolvedValue)
            }
            else -> {
                if (value != null) upstream.a(value)
            }
        }
    }
}
