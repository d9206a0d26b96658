package app.navigation

import android.os.Bundle

/**
 * Performs navigation only if the current top destination matches [destinationId].
 */
class NavigateIfCurrent(
    private val host: BaseActivity,
    private val destinationId: Int,
    private val actionId: Int,
    private val args: Bundle?
) : () -> Unit {
    override fun invoke() {
        val current = host.getNavController().currentDestination?.id
        // A missing current entry yields null, which never matches, so nothing navigates.
        if (current == destinationId) {
            host.getNavController().navigate(actionId, args)
        }
    }
}
