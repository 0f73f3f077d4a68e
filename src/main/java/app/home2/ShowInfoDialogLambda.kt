/*
 * Navigates to the user filter screen; it does not use a dialog.
 */
package app.home2

import destinations.UserFilterScreenDestination

internal fun ShowInfoDialogLambda(
    navigator: DestinationsNavigator
) {
    navigator navigate UserFilterScreenDestination
}
