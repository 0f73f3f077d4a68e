package ue

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.Direction
import destinations.TypedDestination

/** The argument-less destination type the Java destination interfaces extend: it is its own direction. */
interface d_2 : TypedDestination<Unit>, Direction {
    override fun argsFrom(bundle: Bundle?) = Unit
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun invoke(navArgs: Unit): Direction = this
}
