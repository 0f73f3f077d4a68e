/*
 * Navigates to the user filter screen each time it is invoked.
 */
package app.home2

import destinations.UserFilterScreenDestination

internal fun ShowInfoDialogCopyLambda(navigator: DestinationsNavigator) {
    navigator navigate UserFilterScreenDestination
}
