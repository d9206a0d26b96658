package androidx.lifecycle

/** The name the compiled code gives androidx.lifecycle.LifecycleOwner. */
typealias x_2 = LifecycleOwner
