package navigation

// The scope a destination's Content runs in: compose-destinations' own.
typealias DestinationScope<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
