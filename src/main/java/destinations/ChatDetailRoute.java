/*
 * Builds the chat detail screen route from two encoded users and an expert flag, all in the
 * constructor, so the object carries one fixed route string that getRoute hands back on every
 * call.
 */
package destinations;

import builders.BuilderFinisher;
import jp.nornevik.slo.common.models.User;
import post.navigation.types.UserNavArgReader;
import texts.TextBuilders;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * chat_detail_screen へのルート。
 */
public final class ChatDetailRoute implements Direction {
    public final String url;

    public ChatDetailRoute(User currentUser, User matchedUser, boolean isExpert) {
        ChatDetailScreenDestination destination = ChatDetailScreenDestination.INSTANCE;
        destination = ChatDetailScreenDestination.INSTANCE;
        // Both users go through the shared user nav type encoder, and the current user is passed
        // to the builder ahead of the matched user.
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        String encodedMatchedUser = UserNavArgReader.userNavType.encodeUser(matchedUser);
        String route = "chat_detail_screen";
        String separator = "/";
        Boolean boxedExpert = isExpert;
        // The flag is boxed and printed with Boolean.toString, so true becomes "true"; a null
        // value would fall back to the fixed placeholder below.
        String value = boxedExpert != null ? boxedExpert.toString() : null;
        if (value == null) {
            value = "%02null%03";
        }
        route = TextBuilders.build(route, separator, encodeUser, separator, encodedMatchedUser);
        separator = "/";
        // The result of TextBuilders.build goes to BuilderFinisher.finish together with a second
        // "/" and the flag text, and that result becomes url.
        route = BuilderFinisher.finish(route, separator, value);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
