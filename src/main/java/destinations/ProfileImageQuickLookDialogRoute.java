/*
 * Builds the image quick-look dialog route with the image string as a path segment after "/". The
 * value goes through the library's string nav type under the argument name "image" before
 * RouteBuilder.build, and the result is fixed in url.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_image_quick_look_dialog_screen へのルート。
 */
public final class ProfileImageQuickLookDialogRoute implements Direction {
    public final String url;

    public ProfileImageQuickLookDialogRoute(String image) {
        ProfileImageQuickLookDialogScreenDestination destination = ProfileImageQuickLookDialogScreenDestination.INSTANCE;
        destination = ProfileImageQuickLookDialogScreenDestination.INSTANCE;
        String route = "profile_image_quick_look_dialog_screen";
        String separator = "/";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String argName = "image";
        // The argument name passed here must match the name the destination reads. The serialized
        // text, not the raw image string, is what goes into the route.
        String encodeArg = stringArgType.serializeValue(argName, image);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
