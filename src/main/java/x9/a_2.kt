package x9

/** The name the compiled code gives org.koin.core.parameter.ParametersHolder. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
