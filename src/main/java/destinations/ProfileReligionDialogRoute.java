package destinations;

import routing.RouteBuilder;
import ue.c_2;

/**
 * profile_religion_dialog_screen へのルート。
 */
public final class ProfileReligionDialogRoute implements c_2 {
    public final String url;

    public ProfileReligionDialogRoute(String selectedReligion) {
        ProfileReligionDialogScreenDestination destination = ProfileReligionDialogScreenDestination.INSTANCE;
        destination = ProfileReligionDialogScreenDestination.INSTANCE;
        String route = "profile_religion_dialog_screen";
        // selectedReligion is a path segment after '/', not a query parameter.
        String separator = "/";
        qe.d_2 stringArgType = qe.d_2.l;
        String argName = "selectedReligion";
        // The argument name and the value both go to e. No null marker is substituted here.
        String encodeArg = stringArgType.e(argName, selectedReligion);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
