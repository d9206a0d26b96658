// Copy of DataStore's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collection from the state flow but with [GuardedCollector]
 */
class StateCollector(private val stateHolder: StateHolder) {
    suspend fun collect(
        collectorScope: FlowCollector<Any?>
    ) {
        val initialState = stateHolder.state.value
        // An IdleState start posts no event; any other current state is announced once before
        // collection begins.
        if (initialState !is IdleState) {
            stateHolder.events.post(StateChangedEvent(initialState))
        }

        val filter = InitialStateFilter(initialState, null)
        val filtered = k8.s_2(stateHolder.state, filter, 0)

        // Index 0 selects the GuardedCollector path.
        val indexedFlow = IndexedFlow(filtered, 0)
        collectorScope.emitAll(indexedFlow)
    }
}
