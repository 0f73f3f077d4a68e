/*
 * Re-registers every graph destination with a wrapper that puts a Hilt-backed ViewModelStoreOwner
 * in composition before its Content runs. Control flows from the list walk, to a per-style
 * registration, to a remembered owner per back stack entry.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.manualcomposablecalls.dialogComposable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Makes a plain viewModel() inside the nav host resolve through the app's view-model map, as
 * hiltViewModel() does: each destination of the graph runs with a view-model store owner whose
 * default factory is HiltViewModelFactory over the back stack entry.
 */
fun ManualComposableCallsBuilder.viewModelsFromTheMap() {
    // Walks the same list the graph is built from, so every destination in the graph gets the
    // wrapper.
    NavigationGraphs.AppNavigationGraph.destinations.forEach { viewModelsFromTheMap(it) }
}

private fun <T> ManualComposableCallsBuilder.viewModelsFromTheMap(destination: DestinationSpec<T>) {
    // Dialog styles register as dialog composables and Animated or Default as plain composables.
    // Any other style gets no manual call and runs without the swapped owner.
    when (destination.style) {
        is DestinationStyle.Dialog -> dialogComposable(destination) { withViewModelMap(destination) }
        is DestinationStyle.Animated, DestinationStyle.Default -> composable(destination) { withViewModelMap(destination) }
        else -> Unit
    }
}

@Composable
private fun <T> DestinationScope<T>.withViewModelMap(destination: DestinationSpec<T>) {
    // Unwraps ContextWrapper layers until an Activity is found. The cast throws if a non-wrapper
    // context is reached first.
    val activity = LocalContext.current.findActivity()
    // Keyed on the entry, so recomposition reuses the owner and each new back stack entry gets its
    // own.
    val owner = remember(navBackStackEntry) { MapViewModelOwner(navBackStackEntry, activity) }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        // Content runs inside the provider, so viewModel() calls in it resolve through the owner.
        with(destination) { Content() }
    }
}

private tailrec fun Context.findActivity(): Activity =
    if (this is Activity) this else (this as ContextWrapper).baseContext.findActivity()

/** The back stack entry's own store and extras, with the view-model map as its default factory. */
private class MapViewModelOwner(
    private val entry: NavBackStackEntry,
    activity: Activity,
) : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
    // Created once per owner by wrapping the entry's own default factory with HiltViewModelFactory
    // for this activity.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(activity, entry.defaultViewModelProviderFactory)

    // A getter, so the entry's current extras are passed through on every read.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = entry.defaultViewModelCreationExtras
}
