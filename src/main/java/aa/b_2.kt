package aa

/** The name the compiled code gives org.koin.core.scope.Scope. */
typealias b_2 = org.koin.core.scope.Scope
