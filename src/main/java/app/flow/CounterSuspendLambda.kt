// Copy of DataStore's and kotlinx channels' internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

import java.util.concurrent.atomic.AtomicInteger

suspend fun CounterSuspendLambda(holder: y5.u_2<*>) {
    // Requires at least one pending message. Each pass consumes one, and the loop exits when the
    // decremented counter reaches zero.
    check((holder.q as AtomicInteger).get() > 0)
    // consume queued messages until the pending counter drops to zero
    do {
        w7.a_2.D((holder.n as kotlinx.coroutines.CoroutineScope).t())
        @Suppress("UNCHECKED_CAST")
        val consumeMessage = holder.o as suspend (Any?) -> Any?
        val message = (holder.p as j8.g_2<*>).g()
        consumeMessage(message)
    } while ((holder.q as AtomicInteger).decrementAndGet() != 0)
}
