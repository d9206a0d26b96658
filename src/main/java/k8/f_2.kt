package k8

/** The name the compiled code gives kotlinx.coroutines.flow.Flow. */
typealias f_2 = kotlinx.coroutines.flow.Flow<Any?>
