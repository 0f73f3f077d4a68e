package destinations;

import routing.RouteBuilder;
import ue.c_2;

/**
 * profile_image_quick_look_dialog_screen へのルート。
 */
public final class ProfileImageQuickLookDialogRoute implements c_2 {
    public final String url;

    public ProfileImageQuickLookDialogRoute(String image) {
        ProfileImageQuickLookDialogScreenDestination destination = ProfileImageQuickLookDialogScreenDestination.INSTANCE;
        destination = ProfileImageQuickLookDialogScreenDestination.INSTANCE;
        String route = "profile_image_quick_look_dialog_screen";
        // image is a path segment after '/', not a query parameter.
        String separator = "/";
        qe.d_2 stringArgType = qe.d_2.l;
        String argName = "image";
        // The name "image" and the value both go to e. Unlike the Integer routes, no null marker
        // is substituted here.
        String encodeArg = stringArgType.e(argName, image);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
