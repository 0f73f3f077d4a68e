package navigation

import f4.NavBackStackEntry
import f4.NavController
import kotlin.LazyThreadSafetyMode
import ue.ArgsDestination

/**
 * Holds the destination, its [NavBackStackEntry] and the [NavController] of a
 * [DestinationScope], and reads the destination's args from the back stack entry
 * the first time they are requested.
 */
public abstract class NavArgsHolder<T>(
    public final override val destination: ArgsDestination<T>,
    public final override val navBackStackEntry: NavBackStackEntry,
    public final override val navController: NavController
) : DestinationScope<T> {

    /**
     * Lazy with mode NONE is not synchronized, so args must be read from one thread only.
     */
    private val argsLazy = lazy(LazyThreadSafetyMode.NONE) {
        destination.argsFrom(navBackStackEntry)
    }

    /**
     * The first read calls argsFrom; later reads return that same stored value.
     */
    public final override val args: T by argsLazy

    /**
     * Default implementation for a [NavArgsHolder]
     */
    public class Default<T>(
        destination: ArgsDestination<T>,
        navBackStackEntry: NavBackStackEntry,
        navController: NavController
    ) : NavArgsHolder<T>(
        destination,
        navBackStackEntry,
        navController
    )
}
