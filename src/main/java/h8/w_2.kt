package h8

/** The name the compiled code gives kotlinx.coroutines.CoroutineScope. */
typealias w_2 = kotlinx.coroutines.CoroutineScope
