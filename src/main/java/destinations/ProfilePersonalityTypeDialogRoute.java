package destinations;

import routing.RouteBuilder;
import ue.c_2;

/**
 * profile_personality_type_dialog_screen へのルート。
 */
public final class ProfilePersonalityTypeDialogRoute implements c_2 {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final String url;

    public ProfilePersonalityTypeDialogRoute(String currentType) {
        ProfilePersonalityTypeDialogScreenDestination destination = ProfilePersonalityTypeDialogScreenDestination.INSTANCE;
        destination = ProfilePersonalityTypeDialogScreenDestination.INSTANCE;
        String route = "profile_personality_type_dialog_screen";
        // The key starts with '?', so currentType is the first and only query parameter.
        String separator = "?currentType=";
        qe.d_2 stringArgType = qe.d_2.l;
        String argName = "currentType";
        // The argument name and the raw value both go to e. Unlike the Integer routes, no null
        // marker is substituted here.
        String encodeArg = stringArgType.e(argName, currentType);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
