/*
 * Passes each error-flow value to an ErrorToastCoroutine holding the fragment; collectLatest
 * cancels an unfinished handler when a newer value arrives.
 */
package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.languages.LanguagesFragment

class ErrorToastCollector(
    private val errorFlow: Flow<Any?>,
    private val fragment: LanguagesFragment
) {

    suspend fun collectErrors() = errorFlow.collectLatest(
        ErrorToastCoroutine(null, fragment) as suspend (Any?) -> Unit
    )
}
