/*
 * Creates compose-destinations' dependencies container for a destination scope by building the
 * library's implementation class directly, so Kotlin code can reach it through this class.
 */
package re;

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder;
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl;
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies;

/** Builds compose-destinations' dependencies container (public to Java, internal to Kotlin callers). */
final class DependenciesContainers {
    /**
     * Only the static factory is used, so no instances are made.
     */
    private DependenciesContainers() {
    }

    /**
     * Each call returns a new container over the given scope, with nothing cached or shared, and
     * the b_2 factory forwards to it.
     */
    static <T> DependenciesContainerBuilder<T> create(DestinationScopeWithNoDependencies<T> scope) {
        return new DestinationDependenciesContainerImpl<>(scope);
    }
}
