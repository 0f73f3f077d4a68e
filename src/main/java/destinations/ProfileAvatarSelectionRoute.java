/*
 * Builds the avatar selection route from the current user, who is encoded by the shared user nav
 * type and passed after "/" to RouteBuilder.build; the result is fixed in url at construction.
 */
package destinations;

import jp.nornevik.slo.common.models.User;
import post.navigation.types.UserNavArgReader;
import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_avatar_selection_screen へのルート。
 */
public final class ProfileAvatarSelectionRoute implements Direction {
    public final String url;

    public ProfileAvatarSelectionRoute(User currentUser) {
        ProfileAvatarSelectionScreenDestination destination = ProfileAvatarSelectionScreenDestination.INSTANCE;
        destination = ProfileAvatarSelectionScreenDestination.INSTANCE;
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        String route = RouteBuilder.build("profile_avatar_selection_screen", "/", encodeUser);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        // Returns the string built in the constructor, which stays unchanged for the life of the
        // object.
        return this.url;
    }
}
