package re

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies

/**
 * The dependencies container a destination builds for its screen: compose-destinations'
 * DestinationDependenciesContainerImpl, which the library's Kotlin API keeps internal.
 */
typealias b_2<T> = DependenciesContainerBuilder<T>

/** A new container over the destination's scope, as the generated destinations build one. */
fun <T> b_2(scope: DestinationScopeWithNoDependencies<T>): b_2<T> = DependenciesContainers.create(scope)
