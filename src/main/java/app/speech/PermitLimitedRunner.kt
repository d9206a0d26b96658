// Copy of Coil's BitmapFactoryDecoder; no job reaches it, so the build leaves it out (app/pom.xml).
package app.speech

import blocks.IndexedBlock
import config.RunConfig
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class PermitLimitedRunner(
    private val gate: Gate,
    private val config: RunConfig,
    private val semaphore: Semaphore,
    private val permits: Int,
) : Runner {
    /** Runs this runner's block interruptibly while holding a permit; the permit is always released. */
    override suspend fun withPermit(): RunResult = semaphore.withPermit {
        // Cancellation interrupts the blocking thread; a result that is not a RunResult throws
        // ClassCastException.
        runInterruptible(block = IndexedBlock(this, 8)) as RunResult
    }
}
