/*
 * Stores dependency instances keyed by Java class and resolves requests by exact key, else by the
 * first stored value assignable to the requested type; the four scope accessors simply delegate to
 * destinationScope.
 */
package app.inject2

import kotlin.reflect.KClass
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

class ScopedDependencies <Event : Any>(
    val destinationScope : DestinationScope<Event>
) : DependenciesContainerBuilder<Event>, DestinationScope<Event> {

    @PublishedApi
    internal val dependencies : MutableMap<Class<*>, Any> = mutableMapOf()

    @PublishedApi
    internal fun getDependency(type: KClass<*>): Any {
        // A subtype match is cached under the requested class, so a later request for the same
        // interface is a direct map hit.
        val dependency = dependencies[type.java]
            ?: dependencies.values.firstOrNull { type.java.isAssignableFrom(it.javaClass) }
                ?.also {
                    dependencies[type.java] = it
                }

        if (dependency == null) throw RuntimeException("${type.java.simpleName} was requested, but it is not present")

        return dependency
    }

    override fun a(): Event = destinationScope.a()
    override fun b(): NavBackStackEntry = destinationScope.b()
    override fun c(): NavController = destinationScope.c()
    override fun d(): ue.a_2<Event> = destinationScope.d()
}
