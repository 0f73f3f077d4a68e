package navargs

// The nav-arg types of the destinations are compose-destinations' own.
typealias SerializableNavType<T> = com.ramcosta.composedestinations.navargs.DestinationsNavType<T>

typealias NavTypeSerializer<T> = com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer<T>
