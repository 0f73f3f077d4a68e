package re

// The builder a destination's Content receives for extra dependencies: compose-destinations' own.
typealias a_2<T> = com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder<T>
