/*
 * Builds the match screen route from the current and matched users, each encoded by the shared
 * user nav type and passed with its query key to PathBuilder.build; the string is fixed at
 * construction.
 */
package destinations;

import jp.nornevik.slo.common.models.User;
import paths.PathBuilder;
import post.navigation.types.UserNavArgReader;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * match_screen へのルート。
 */
public final class MatchRoute implements Direction {
    public final String url;

    public MatchRoute(User currentUser, User matchedUser) {
        MatchScreenDestination destination = MatchScreenDestination.INSTANCE;
        destination = MatchScreenDestination.INSTANCE;
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        String encodedMatchedUser = UserNavArgReader.userNavType.encodeUser(matchedUser);
        // "?currentUser=" comes first because it opens the query, and "&matchedUser=" follows it
        // as the second parameter.
        String route = PathBuilder.build("match_screen", "?currentUser=", encodeUser, "&matchedUser=", encodedMatchedUser);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
