/*
 * Builds the day-off dialog route with a nullable startIndex as its single query parameter, fixing
 * the string at construction for getRoute.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_day_off_dialog_screen へのルート。
 */
public final class ProfileDayOffDialogRoute implements Direction {
    public final String url;

    public ProfileDayOffDialogRoute(Integer startIndex) {
        ProfileDayOffDialogDestination destination = ProfileDayOffDialogDestination.instance;
        destination = ProfileDayOffDialogDestination.instance;
        String route = "profile_day_off_dialog_screen";
        String separator = "?startIndex=";
        // An index of 2 gives "2"; a null index is replaced by the constant placeholder string, so
        // the builder never receives null.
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
