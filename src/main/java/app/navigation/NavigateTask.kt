package app.navigation

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * The public constructor sets id to 1, mapping its arguments into actionId, activity and args.
 */
class NavigateTask private constructor(val id: Int, val actionId: Int, val activity: Any, val args: Any?) : Lambda<Any?>(0), () -> Any? {
    constructor(activity: BaseActivity, actionId: Int, args: Bundle?) : this(1, actionId, activity, args)
    override fun invoke(): Any? {
        // the activity navigates along actionId with args
        (activity as BaseActivity).navController.navigate(actionId, args as Bundle?, null)
        return Unit
    }
}
