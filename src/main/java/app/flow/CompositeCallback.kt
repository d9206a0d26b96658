// Copy of DataStore's, kotlinx channels' and Navigation's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import w1.o0_2
import w1.z0

/**
 * Packs three captured values and a case number into one single-argument function, so one class
 * can serve as several unrelated callbacks. invoke casts the captured values to the types its case
 * needs and hands them, sometimes with the call's argument, to one private handler. Any caseIndex
 * other than 0 to 4 selects the last handler. Only case 1 returns a value, an entry or null; the
 * other handlers return Unit, which invoke passes back as Any?. A captured value of the wrong type
 * fails with ClassCastException when its case runs, not at construction.
 */
class CompositeCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // Here the call's argument is the Throwable, which may be null, and third is the
        // per-element callback that drained elements go to.
        0 -> handleFailure(
            value as Throwable?,
            first as (Throwable?) -> Unit,
            second as y5.u_2<*>,
            third as (Any?, Throwable?) -> Unit
        )
        1 -> navigateEntry(
            value as w1.l_2,
            first as z0<w1.h0_2>,
            second as o0_2?,
            third
        )
        2 -> addLifecycleObserver(
            value as androidx.lifecycle.LifecycleOwner?,
            first as y1.k_2,
            second as Fragment,
            third
        )
        // Cases 3 and 4 and the default case never read the call's argument; they work only from
        // the captured fields.
        3 -> removeOnPreDrawListener(
            first as l3.e_2,
            second as ViewTreeObserver,
            third as l3.h_2
        )
        4 -> removeListener(
            first,
            second,
            third
        )
        else -> handleUndeliveredElement(
            first as (Any?) -> Unit,
            second,
            third as p7.i_2
        )
    }

    private fun navigateEntry(
        navBackStackEntry: w1.l_2,
        navController: z0<w1.h0_2>,
        navGraph: o0_2?,
        uriDestinationId: Any?,
    ): w1.l_2? {
        // A destination that is not a w1.h0_2 returns null before anything is called on the
        // controller.
        val destination = navBackStackEntry.n as? w1.h0_2 ?: return null
        var newNavBackStackEntry: w1.l_2? = navBackStackEntry
        val arguments = navBackStackEntry.a()
        a1.a_2.s(uriDestinationId)
        val updatedDestination = navController.c(
            destination,
            arguments,
            navGraph
        )
        // There are three outcomes. A null from c drops the entry. A result equal to the old
        // destination keeps the original entry, since != compares with equals. Any other
        // destination gets a new entry from b().a, with the arguments passed through the new
        // destination's e.
        if (updatedDestination == null) {
            newNavBackStackEntry = null
        } else if (updatedDestination != destination) {
            newNavBackStackEntry = navController.b().a(
                updatedDestination,
                updatedDestination.e(navBackStackEntry.a())
            )
        }
        return newNavBackStackEntry
    }

    private fun addLifecycleObserver(
        it: androidx.lifecycle.LifecycleOwner?,
        navigator: y1.k_2,
        fragment: Fragment,
        entry: Any?,
    ) {
        if (it != null) {
            val list = navigator.m() as Iterable<*>
            val tag = fragment.getTag()
            // When Q returns true for the fragment's tag in the navigator's m() list, no observer
            // is added.
            if (!m7.o_2.Q(list, tag)) {
                val lifecycle = fragment.getViewLifecycleOwner().getLifecycle()
                // only observe once the view lifecycle has been created
                if (lifecycle.b() >= androidx.lifecycle.p_2.CREATED) {
                    lifecycle.a(navigator.h.invoke(entry as w1.l_2) as androidx.lifecycle.w_2)
                }
            }
        }
    }

    private fun removeOnPreDrawListener(
        viewTreeObserver: l3.e_2,
        safeViewTreeObserver: ViewTreeObserver,
        listener: l3.h_2,
    ) {
        // A ViewTreeObserver that is no longer alive throws IllegalStateException when used, so a
        // dead captured one is replaced by the current observer of the view held in field a.
        val liveViewTreeObserver = if (safeViewTreeObserver.isAlive()) safeViewTreeObserver else viewTreeObserver.a.getViewTreeObserver()
        liveViewTreeObserver.removeOnPreDrawListener(listener)
    }

    private fun removeListener(
        result: Any?,
        listener: Any?,
        element: Any?,
    ) {
        if (result !== j8.e_2.l) {
            val context = (listener as j8.c_2<*>).n
            a1.a_2.s(element)
            throw NullPointerException()
        }
    }

    private fun handleFailure(
        it: Throwable?,
        onComplete: (Throwable?) -> Unit,
        actor: y5.u_2<*>,
        onUndeliveredElement: (Any?, Throwable?) -> Unit,
    ) {
        // onComplete sees the failure before messageQueue.b receives it. Every element still
        // returned by h() then goes to the receiver with the same throwable.
        onComplete(it)
        val messageQueue = actor.p as j8.g_2<*>
        messageQueue.b(it)
        // drain the remaining elements and hand each one to the receiver
        do {
            var message: Any? = (actor.p as j8.g_2<*>).h()
            // A j8.i_2 result counts as empty, so it ends the loop and never reaches
            // onUndeliveredElement.
            if (message is j8.i_2) message = null
            if (message != null) onUndeliveredElement(message, it)
        } while (message != null)
    }

    private fun handleUndeliveredElement(
        onUndeliveredElement: (Any?) -> Unit,
        element: Any?,
        context: p7.i_2,
    ) {
        // Any exception returned for the element is passed with context to m7.b0_2.x rather than
        // thrown here.
        val exception = m7.b0_2.p(onUndeliveredElement, element, null)
        if (exception != null) {
            m7.b0_2.x(context, exception)
        }
    }
}
