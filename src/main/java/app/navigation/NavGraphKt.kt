/*
 * Hosts a navigation graph in Compose by registering the graph for its controller and then
 * building destinations inside the engine's host, recursing into nested graphs. Manual calls
 * collected by the caller's graphBuilder are wrapped into one ManualCalls scope that every
 * destination shares. The registry entry is added once per controller and removed when the
 * disposable effect is disposed.
 */
package app.navigation

import androidx.compose.runtime.Composable
import c9.NavGraphHolder
import f4.NavController
import f4.NavGraphBuilder
import j0.LaunchedEffects
import app.ui.support2.LayoutUtils
import ne.ManualCalls
import ne.ManualCallsBuilder
import app.inject2.DialogScope
import ue.GraphSpec
import ue.NavEngine
import ue.Route
import v0.Modifier2
import ve.NavGraphRegistry

@Composable
public fun NavHost(
    navGraph: GraphSpec,
    modifier: Modifier2 = Modifier2,
    nestedBuilder: Route = navGraph.startRoute(),
    navigator: NavEngine = LayoutUtils.rememberStateHolder(),
    navController: NavController = navigator.rememberNavController(arrayOf()),
    content: @Composable (DialogScope<*>) -> Unit = {},
    graphBuilder: (ManualCallsBuilder) -> Unit = {}
) {
    registerNavGraph(navGraph, navController)
    navigator.Host(
        modifier,
        navGraph.route(),
        nestedBuilder,
        navController
    ) {
        // A fresh builder is made each time the host lambda runs, and graphBuilder fills it before
        // destinations are added, so the calls it adds reach every destination.
        val callsBuilder = ManualCallsBuilder(navigator.type, navGraph)
        graphBuilder(callsBuilder)
        addGraphDestinations(
            builder = this,
            navigator = navigator,
            navGraph = navGraph,
            navController = navController,
            content = content,
            scope = ManualCalls(callsBuilder.calls)
        )
    }
}

// Keeps one graph entry per controller and removes it once the controller leaves composition
@Composable
fun registerNavGraph(navGraph: GraphSpec, navController: NavController) {
    val graphs = NavGraphRegistry.graphs
    // This check stops recomposition from replacing an existing holder.
    if (!graphs.containsKey(navController)) {
        val handle = NavGraphHolder().also { it.setGraph(navGraph) }
        graphs[navController] = handle
    }
    LaunchedEffects.disposableEffect(navController) { NavControllerDisposer(navController) }
}

fun addGraphDestinations(
    builder: NavGraphBuilder,
    navigator: NavEngine,
    navGraph: GraphSpec,
    navController: NavController,
    content: @Composable (DialogScope<*>) -> Unit,
    scope: ManualCalls
) {
    navGraph.destinations().values.forEach {
        with(navigator) {
            builder.composable(
                it,
                navController,
                content,
                scope
            )
        }
    }
    // Each nested graph becomes a navigation block whose body re-enters this function with the
    // same controller, content and scope, so nesting of any depth is built.
    navGraph.nestedGraphs().forEach { nested ->
        with(navigator) {
            builder.navigation(
                nested
            ) { addGraphDestinations(this, navigator, nested, navController, content, scope) }
        }
    }
}
