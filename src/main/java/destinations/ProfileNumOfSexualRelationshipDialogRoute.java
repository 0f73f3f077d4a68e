/*
 * Builds the dialog route for the number of sexual relationships from a nullable startIndex placed
 * under the "?startIndex=" key; the string is built once and returned by getRoute.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_num_of_sexual_relationship_dialog_screen へのルート。
 */
public final class ProfileNumOfSexualRelationshipDialogRoute implements Direction {
    public final String url;

    public ProfileNumOfSexualRelationshipDialogRoute(Integer startIndex) {
        ProfileNumOfSexualRelationshipDialogDestination destination = ProfileNumOfSexualRelationshipDialogDestination.INSTANCE;
        destination = ProfileNumOfSexualRelationshipDialogDestination.INSTANCE;
        String route = "profile_num_of_sexual_relationship_dialog_screen";
        String separator = "?startIndex=";
        // An index of 2 gives "2". A null index falls back to the fixed placeholder string below,
        // so the query value passed to the builder is never null.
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
