// Copy of kotlinx-coroutines-core's JobNode; no job reaches it, so the build leaves it out (app/pom.xml).
package coroutines.job

import h8.e1_2
import h8.f0_2
import h8.h1
import h8.q0_2
import h8.v0_2
import h8.x_2
import kotlin.jvm.internal.i_2
import m8.j_2
import m8.q_2

/**
 * Node in a job's list of completion handlers. It holds a reference to the job it is registered with.
 */
abstract class JobNode : j_2(), f0_2, q0_2, (Throwable?) -> Unit {
    /**
     * The job this node is registered with.
     */
    lateinit var job: e1_2

    /** A node is always active. */
    final override fun a(): Boolean = true

    open val parent: v0_2 get() = m()

    /**
     * Removes this node from its job. If the node itself is the job's state, the state is reset to empty;
     * if the job holds a list, the node is unlinked from that list.
     */
    final override fun c() {
        val owner = m()
        while (true) {
            val state = owner.G()
            if (state !is JobNode) {
                if (state is q0_2 && state.f() != null) {
                    while (true) {
                        val next = i()
                        // already removed
                        if (next is q_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as j_2
                        val removedRefUpdater = j_2.o
                        var removed = removedRefUpdater.get(next) as q_2?
                        if (removed == null) {
                            removed = q_2(next)
                            removedRefUpdater.lazySet(next, removed)
                        }
                        // swap the next pointer for the removed marker, then let the next node fix its links
                        val nextUpdater = j_2.m
                        while (true) {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.g()
                                return
                            }
                            if (nextUpdater.get(this) !== next) {
                                break
                            }
                        }
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            val empty = i_2.g
            val stateUpdater = e1_2.m
            while (true) {
                if (stateUpdater.compareAndSet(owner, state, empty)) {
                    return
                }
                if (stateUpdater.get(owner) !== state) {
                    break
                }
            }
        }
    }

    final override fun f(): h1? = null

    fun m(): e1_2 = job

    abstract fun n(cause: Throwable?)

    final override fun toString() = "${javaClass.simpleName}@${x_2.k(this)}[job@${x_2.k(m())}]"
}
