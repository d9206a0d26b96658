package app.holder

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import app.navigation.BaseActivity

/**
 * The public constructor sets id to 1, mapping its arguments into j, k and l.
 */
class Task2 private constructor(val id: Int, val j: Int, val k: Any, val l: Any?) : Lambda<Any?>(0), () -> Any? {
    constructor(theActivity: BaseActivity, resultCode: Int, resultData: Bundle?) : this(1, resultCode, theActivity, resultData)
    override fun invoke(): Any? {
        // the result is handed to the activity
        (k as BaseActivity).viewModel.navigate(j, l as Bundle?, null)
        return Unit
    }
}
