/*
 * Builds the zodiac dialog route with the current option as a query value. The library's string
 * nav type serializes it under the name "currentOption" before it is passed after
 * "?currentOption=" to RouteBuilder.build.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_zodiac_dialog_screen へのルート。
 */
public final class ProfileZodiacDialogRoute implements Direction {
    public final String url;

    public ProfileZodiacDialogRoute(String currentOption) {
        ProfileZodiacDialogScreenDestination destination = ProfileZodiacDialogScreenDestination.INSTANCE;
        destination = ProfileZodiacDialogScreenDestination.INSTANCE;
        String route = "profile_zodiac_dialog_screen";
        String separator = "?currentOption=";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String argName = "currentOption";
        // The argument name matches the query key, so both refer to "currentOption". Only the
        // serialized text goes into the route.
        String encodeArg = stringArgType.serializeValue(argName, currentOption);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
