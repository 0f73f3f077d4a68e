package qe

// compose-destinations' primitive nav types under their obfuscated names.
typealias a_2 = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
typealias b_2 = com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
