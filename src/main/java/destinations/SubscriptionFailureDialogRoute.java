/*
 * Builds the subscription failure dialog route with the message as a "/" path segment. The message
 * is serialized by the library's string nav type under the name "message" before being passed to
 * RouteBuilder.build, and the result is fixed at construction.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * subscription_failure_dialog_screen へのルート。
 */
public final class SubscriptionFailureDialogRoute implements Direction {
    public final String url;

    public SubscriptionFailureDialogRoute(String message) {
        SubscriptionFailureDialogScreenDestination destination = SubscriptionFailureDialogScreenDestination.INSTANCE;
        destination = SubscriptionFailureDialogScreenDestination.INSTANCE;
        String route = "subscription_failure_dialog_screen";
        String separator = "/";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String argName = "message";
        // The argument name must match the one the destination reads. Only the serialized text
        // goes into the path, not the raw message.
        String encodeArg = stringArgType.serializeValue(argName, message);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
