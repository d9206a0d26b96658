// Copy of DataStore's and Paging's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

import app.common.RefCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] through a collector wrapper selected by [index].
 */
class IndexedFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val index: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Indexes 0 to 3 each wrap the collector in a GuardedCollector carrying that same index;
        // any other index collects through a RefCollector instead.
        when (index) {
            0 -> upstream.collect(GuardedCollector(collector, 0))

            1 -> upstream.collect(GuardedCollector(collector, 1))

            2 -> upstream.collect(GuardedCollector(collector, 2))

            3 -> upstream.collect(GuardedCollector(collector, 3))

            else -> {
                val skipped = kotlin.jvm.internal.q_2()
                upstream.collect(RefCollector(2, collector, skipped))
            }
        }
    }
}
