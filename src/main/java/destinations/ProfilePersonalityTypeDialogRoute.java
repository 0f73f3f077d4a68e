/*
 * Builds the personality type dialog route with the current type as a query value. The text is
 * serialized by the library's string nav type under the name "currentType" and then passed after
 * "?currentType=" to RouteBuilder.build.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_personality_type_dialog_screen へのルート。
 */
public final class ProfilePersonalityTypeDialogRoute implements Direction {
    public final String url;

    public ProfilePersonalityTypeDialogRoute(String currentType) {
        ProfilePersonalityTypeDialogScreenDestination destination = ProfilePersonalityTypeDialogScreenDestination.INSTANCE;
        destination = ProfilePersonalityTypeDialogScreenDestination.INSTANCE;
        String route = "profile_personality_type_dialog_screen";
        String separator = "?currentType=";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String argName = "currentType";
        // The argument name and the query key must name the same parameter, "currentType". Only
        // the serialized text, not the raw string, goes into the route.
        String encodeArg = stringArgType.serializeValue(argName, currentType);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
