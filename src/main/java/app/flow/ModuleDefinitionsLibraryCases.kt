// Copy of library internals (coroutine context folding, DataStore's pending-update cancellation)
// that the merged ModuleDefinitions held as cases 0 to 3, 8 and 9; no job reaches them and the
// real libraries hold them, so this file stays out of the build.
package app.flow

import java.util.concurrent.CancellationException

/**
 * Each instance runs one fixed case chosen by caseIndex, and the companion holds one shared
 * instance for each index used.
 */
class ModuleDefinitionsLibraryCases(val caseIndex: Int) {
    companion object {
        val errorHandler = ModuleDefinitionsLibraryCases(0)
        val joinAccumulator = ModuleDefinitionsLibraryCases(1)
        val contextCombiner = ModuleDefinitionsLibraryCases(2)
        val contextPlus = ModuleDefinitionsLibraryCases(3)
        val nullFinder = ModuleDefinitionsLibraryCases(8)
        val stateKeeper = ModuleDefinitionsLibraryCases(9)
    }

    /**
     * Each case casts both arguments to the types it needs, so a wrong type throws
     * ClassCastException. Cases 2 and 3 swap the argument order when passing them on, and case 8
     * and any unlisted index return null.
     */
    fun invoke(value: Any?, _arg: Any?): Any? = when (caseIndex) {
        0 -> cancelPendingUpdate(value as g1.p_2<*>, _arg as Throwable?)
        1 -> joinElement(value as String, _arg as p7.g_2)
        2 -> combineContext(_arg as p7.g_2, value as p7.i_2)
        // Case 3 calls the same method, but with caseIndex 3 it takes the else branch and returns
        // counter.s(element).
        3 -> combineContext(_arg as p7.g_2, value as p7.i_2)
        8 -> {
            a1.a_2.s(value)
            null
        }
        9 -> value as m8.x_2
        else -> null
    }

    /**
     * The result starts as element, and element alone is returned when R's result is the very same
     * empty object.
     */
    fun combineContext(element: p7.g_2, counter: p7.i_2): p7.i_2 {
        var acc: p7.i_2 = element
        when (caseIndex) {
            2 -> {
                val removed = counter.R(element.key)
                val empty = p7.j_2.m
                if (removed !== empty) {
                    // the continuation interceptor is kept in the outermost position
                    val interceptor = removed.n(c4.a_2.u) as p7.f_2?
                    if (interceptor == null) {
                        acc = p7.d_2(element, removed)
                    } else {
                        val left = removed.R(c4.a_2.u)
                        acc = if (left === empty) {
                            p7.d_2(interceptor, element)
                        } else {
                            p7.d_2(interceptor, p7.d_2(element, left))
                        }
                    }
                }
                return acc
            }
            else -> return counter.s(element)
        }
    }

    /**
     * Builds a comma-separated list: folding elements "A" then "B" from "" gives "A" and then "A,
     * B".
     */
    private fun joinElement(prefix: String, element: p7.g_2): String {
        if (prefix.length == 0) {
            return element.toString()
        }
        return prefix + ", " + element
    }

    private fun cancelPendingUpdate(
        accumulator: g1.p_2<*>,
        error: Throwable?,
    ) {
        // Only a g1.o_2 accumulator is acted on. A null error becomes a CancellationException, and
        // the cause reaches the ack wrapped in h8.r_2 with false.
        if (accumulator is g1.o_2<*>) {
            val cause = error
                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            val ack = accumulator.b as h8.o_2<*>
            ack.P(h8.r_2(false, cause))
        }
    }
}
