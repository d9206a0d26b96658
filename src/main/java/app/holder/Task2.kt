package app.holder

import android.os.Bundle
import builders.DescriptorBuilders
import descriptors.ObjectKind
import kotlin.jvm.internal.Lambda
import app.navigation.BaseActivity

/**
 * Only the two public constructors set id, to 0 or 1, mapping their arguments into j, k and l.
 */
class Task2 private constructor(val id: Int, val j: Int, val k: Any, val l: Any?) : Lambda<Any?>(0), () -> Any? {
    constructor(detailResId: Int, type: String, prefKeyResId: EnumHolder) : this(0, detailResId, type, prefKeyResId)
    constructor(theActivity: BaseActivity, resultCode: Int, resultData: Bundle?) : this(1, resultCode, theActivity, resultData)
    override fun invoke(): Any? {
        // id 0 builds one descriptor per element name, otherwise the result is handed to the activity
        if (id == 0) {
            // Names are prefixed by type, e.g. "Color" and names [Red] give "Color.Red"; j must
            // not exceed the names count.
            return Array(j) { DescriptorBuilders.build("${k as String}." + "${(l as EnumHolder).names[it]}", ObjectKind, arrayOf()) }
        } else {
            (k as BaseActivity).viewModel.deliverResult(j, l as Bundle?, null)
            return Unit
        }
    }
}
