package app.inject2

// The scope a dialog destination's Content runs in: the destination scope.
typealias DialogScope<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
