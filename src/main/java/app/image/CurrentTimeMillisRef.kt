// Copy of Coil's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.image

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to System.currentTimeMillis, usable wherever a () -> Long clock is expected.
 */
object CurrentTimeMillisRef :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
