package app.inject2

// The scope a dialog destination's Content runs in: the destination scope.
typealias DialogScope<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>

// The builder a destination's Content receives for extra dependencies: compose-destinations' own.
typealias DestinationDependenciesContainerBuilder<T> = com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder<T>
