package destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The destinations' supertypes are compose-destinations' spec types. A typed destination reads its
 * arguments from a SavedStateHandle; from a Bundle it reads them the same way.
 */
interface TypedDestination<T> : DestinationSpec<T> {
    override fun argsFrom(bundle: Bundle?): T =
        argsFrom(SavedStateHandle(bundle?.keySet()?.associateWith { @Suppress("DEPRECATION") bundle.get(it) } ?: emptyMap()))
}

typealias TypedRoute<T> = TypedDestination<T>

typealias DirectionDestination = DirectionDestinationSpec

typealias UnitRoute = DirectionDestinationSpec
