/*
 * Builds the unlock text message dialog route with an int index as a "/" path segment; the string
 * is built once in the constructor and returned by getRoute.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * unlock_text_message_dialog_screen へのルート。
 */
public final class UnlockTextMessageDialogRoute implements Direction {
    public final String url;

    public UnlockTextMessageDialogRoute(int index) {
        UnlockTextMessageDialogScreenDestination destination = UnlockTextMessageDialogScreenDestination.instance;
        destination = UnlockTextMessageDialogScreenDestination.instance;
        Integer index2 = index;
        String route = "unlock_text_message_dialog_screen";
        String separator = "/";
        // The boxed index prints with Integer.toString, so 5 gives "5" and -1 gives "-1"; the null
        // fallback to the placeholder matches the other routes.
        String encodedIndex = index2 != null ? index2.toString() : null;
        if (encodedIndex == null) {
            encodedIndex = "%02null%03";
        }
        route = RouteBuilder.build(route, separator, encodedIndex);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
