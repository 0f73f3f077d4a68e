/*
 * Builds the religion dialog route with the selected religion as a "/" path segment. The value is
 * first serialized by the library's string nav type under "selectedReligion", and the route string
 * is fixed at construction.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_religion_dialog_screen へのルート。
 */
public final class ProfileReligionDialogRoute implements Direction {
    public final String url;

    public ProfileReligionDialogRoute(String selectedReligion) {
        ProfileReligionDialogScreenDestination destination = ProfileReligionDialogScreenDestination.INSTANCE;
        destination = ProfileReligionDialogScreenDestination.INSTANCE;
        String route = "profile_religion_dialog_screen";
        String separator = "/";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String argName = "selectedReligion";
        // The argument name given here must match the one the destination reads back. The
        // serialized form is what lands after the "/".
        String encodeArg = stringArgType.serializeValue(argName, selectedReligion);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
