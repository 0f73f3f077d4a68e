/*
 * Builds the unmatch confirmation dialog route from two users, each encoded by the shared user nav
 * type and passed as a "/" path segment to PathBuilder.build; the string is fixed at construction.
 */
package destinations;

import jp.nornevik.slo.common.models.User;
import paths.PathBuilder;
import post.navigation.types.UserNavArgReader;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * unmatch_confirmation_dialog_screen へのルート。
 */
public final class UnmatchConfirmationDialogRoute implements Direction {
    public final String url;

    public UnmatchConfirmationDialogRoute(User currentUser, User otherUser) {
        UnmatchConfirmationDialogScreenDestination destination = UnmatchConfirmationDialogScreenDestination.INSTANCE;
        destination = UnmatchConfirmationDialogScreenDestination.INSTANCE;
        String encodeUser = UserNavArgReader.userNavType.encodeUser(currentUser);
        String encodedOtherUser = UserNavArgReader.userNavType.encodeUser(otherUser);
        // The current user comes before the other user, and both get their own "/" separator.
        String route = PathBuilder.build("unmatch_confirmation_dialog_screen", "/", encodeUser, "/", encodedOtherUser);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
