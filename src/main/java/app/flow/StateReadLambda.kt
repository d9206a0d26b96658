// Copy of DataStore's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.flow

suspend fun StateReadLambda(state: g1.j0_2<*>, msg: g1.p_2<*>) {
    if (msg is g1.n_2<*>) {
        val value = state.g.value as g1.k0_2<*>
        when {
            value is g1.c_2<*> -> {}
            // re-read only if the failure is the one the read request saw
            value is g1.j_2<*> -> if (value === msg.a) state.g()
            // The l0_2.a state also triggers a read. c_2 needs none, and i_2 is final and throws.
            value == g1.l0_2.a -> state.g()
            value is g1.i_2<*> -> throw IllegalStateException("Can't read in final state.")
        }
    } else if (msg is g1.o_2<*>) {
        g1.j0_2.c(state, msg)
    }
}
