package destinations;

import routing.RouteBuilder;
import ue.c_2;

/**
 * profile_zodiac_dialog_screen へのルート。
 */
public final class ProfileZodiacDialogRoute implements c_2 {
    public final String url;

    public ProfileZodiacDialogRoute(String currentOption) {
        ProfileZodiacDialogScreenDestination destination = ProfileZodiacDialogScreenDestination.INSTANCE;
        destination = ProfileZodiacDialogScreenDestination.INSTANCE;
        String route = "profile_zodiac_dialog_screen";
        // The key starts with '?', so currentOption is the first and only query parameter.
        String separator = "?currentOption=";
        qe.d_2 stringArgType = qe.d_2.l;
        String argName = "currentOption";
        // The argument name and the value both go to e. No null marker is substituted here.
        String encodeArg = stringArgType.e(argName, currentOption);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
