package destinations;

import jp.nornevik.slo.common.models.User;
import post.navigation.types.UserNavArgReader;
import routing.RouteBuilder;
import ue.c_2;

/**
 * post_screen へのルート。
 */
public final class PostRoute implements c_2 {
    public final String url;

    public PostRoute(User currentUser) {
        PostScreenDestination destination = PostScreenDestination.instance;
        destination = PostScreenDestination.instance;
        // The user is encoded by userNavType and becomes one path segment after "/". No null
        // marker is applied here.
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        encodeUser = RouteBuilder.build("post_screen", "/", encodeUser);
        this.url = encodeUser;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
