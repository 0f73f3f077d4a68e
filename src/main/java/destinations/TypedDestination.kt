package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The destinations' supertypes are compose-destinations' spec types. A typed destination reads its
 * arguments from a SavedStateHandle; from a Bundle it reads them the same way.
 *
 * The destinations were written against several generations of the generated code: the style is
 * named style, type, destinationType, transition or screenFactory, and the content is Content(),
 * Content(dependenciesContainerBuilder) or renderContent(dependenciesContainerBuilder). Each
 * destination overrides one of each; the nav host reads style and calls Content(), which reach it.
 * The library's own defaults are restated here, so that they are JVM default methods that the
 * destinations reached through the Java interfaces (Destination, AppComponent) inherit.
 */
interface TypedDestination<T> : DestinationSpec<T> {
    override fun argsFrom(bundle: Bundle?): T =
        argsFrom(SavedStateHandle(bundle?.keySet()?.associateWith { @Suppress("DEPRECATION") bundle.get(it) } ?: emptyMap()))

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T = argsFrom(navBackStackEntry.arguments)

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    val screenFactory: DestinationStyle get() = DestinationStyle.Default
    val transition: DestinationStyle get() = screenFactory
    val type: DestinationStyle get() = transition
    val destinationType: DestinationStyle get() = type
    override val style: DestinationStyle get() = destinationType

    @Composable
    fun DestinationScope<T>.Content(dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<T>.() -> Unit) {
        renderContent(dependenciesContainerBuilder)
    }

    @Composable
    fun DestinationScope<T>.renderContent(dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<T>.() -> Unit) {
    }

    @Composable
    override fun DestinationScope<T>.Content() {
        Content {}
    }
}

typealias TypedRoute<T> = TypedDestination<T>

/** A destination without arguments: it is its own direction. */
interface UnitRoute : TypedDestination<Unit>, DirectionDestinationSpec {
    override fun argsFrom(bundle: Bundle?) = Unit
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun invoke(navArgs: Unit): Direction = this
}

typealias DirectionDestination = UnitRoute
