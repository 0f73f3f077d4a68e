/*
 * Builds the post screen route from the current user, who is encoded by the shared user nav type
 * and passed after a "/" separator to RouteBuilder.build; getRoute returns the stored result.
 */
package destinations;

import jp.nornevik.slo.common.models.User;
import post.navigation.types.UserNavArgReader;
import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * post_screen へのルート。
 */
public final class PostRoute implements Direction {
    public final String url;

    public PostRoute(User currentUser) {
        PostScreenDestination destination = PostScreenDestination.INSTANCE;
        destination = PostScreenDestination.INSTANCE;
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        // The variable that held the encoded user is reused to hold the built route.
        encodeUser = RouteBuilder.build("post_screen", "/", encodeUser);
        this.url = encodeUser;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
