package te

// The scope a destination's Content runs in: compose-destinations' own.
typealias a_2<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
