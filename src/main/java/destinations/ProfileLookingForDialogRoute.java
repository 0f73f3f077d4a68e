/*
 * Builds the looking-for dialog route with an optional startIndex query parameter, passing the
 * pieces to RouteBuilder.build and storing the result for getRoute.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_looking_for_dialog_screen へのルート。
 */
public final class ProfileLookingForDialogRoute implements Direction {
    public final String url;

    public ProfileLookingForDialogRoute(Integer startIndex) {
        ProfileLookingForDialogScreenDestination destination = ProfileLookingForDialogScreenDestination.INSTANCE;
        destination = ProfileLookingForDialogScreenDestination.INSTANCE;
        String route = "profile_looking_for_dialog_screen";
        String separator = "?startIndex=";
        // An index of 6 gives "6"; a null index is swapped for the placeholder string, so a value
        // always follows the key.
        String encodedStartIndex = startIndex != null ? startIndex.toString() : null;
        if (encodedStartIndex == null) {
            encodedStartIndex = "%02null%03";
        }
        route = RouteBuilder.build(route, separator, encodedStartIndex);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
