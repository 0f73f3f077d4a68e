/*
 * Builds the preferred dating time dialog route from a nullable startIndex sent after
 * "?startIndex=" to RouteBuilder.build; the result is fixed in url for getRoute.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_preferred_dating_time_dialog_screen へのルート。
 */
public final class ProfilePreferredDatingTimeDialogRoute implements Direction {
    public final String url;

    public ProfilePreferredDatingTimeDialogRoute(Integer startIndex) {
        ProfilePreferredDatingTimeDestination destination = ProfilePreferredDatingTimeDestination.INSTANCE;
        destination = ProfilePreferredDatingTimeDestination.INSTANCE;
        String route = "profile_preferred_dating_time_dialog_screen";
        String separator = "?startIndex=";
        // The index 1 becomes "1". A null index yields no text, so the constant placeholder
        // replaces it and the query value stays non-null.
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
