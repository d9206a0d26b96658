package p7

/** The name the compiled code gives kotlin.coroutines.Continuation. */
typealias e_2 = kotlin.coroutines.Continuation<Any?>
