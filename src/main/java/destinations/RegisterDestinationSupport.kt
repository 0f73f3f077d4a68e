package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import kotlin.reflect.KClass

// Names the onboarding page destinations use for library members and their route classes.

/** The avatar page's route under the name its destination uses. */
typealias RegisterAvatarScreenDestinationFactory = RegisterAvatarRoute

/** The dependency of the type the caller expects, from the container the scope built. */
inline fun <reified D : Any> DependenciesContainerBuilder<*>.getDependency(): D =
    (this as DestinationDependenciesContainer).require()

/** The same lookup under the library's name, for a container held as its builder. */
inline fun <reified D : Any> DependenciesContainerBuilder<*>.require(): D = getDependency()

/**
 * The dependency of [type] (Function1::class, Function0::class), typed by what it is passed to;
 * throws, as the library does, when the container holds none.
 */
inline fun <reified D : Any> DependenciesContainerBuilder<*>.e(@Suppress("UNUSED_PARAMETER") type: KClass<in D>): D = getDependency()

/** Encodes a Float argument for a route, as the generated routes do. */
fun DestinationsFloatNavType.encodeArg(argName: String, arg: Float?): String = serializeValue(arg)

/** Encodes a Boolean argument for a route, as the generated routes do. */
fun DestinationsBooleanNavType.encodeArg(argName: String, arg: Boolean?): String = serializeValue(arg)
