package destinations;

import routing.RouteBuilder;
import ue.c_2;

/**
 * subscription_failure_dialog_screen へのルート。
 */
public final class SubscriptionFailureDialogRoute implements c_2 {
    public final String url;

    public SubscriptionFailureDialogRoute(String message) {
        SubscriptionFailureDialogScreenDestination destination = SubscriptionFailureDialogScreenDestination.INSTANCE;
        destination = SubscriptionFailureDialogScreenDestination.INSTANCE;
        String route = "subscription_failure_dialog_screen";
        // message is a path segment after '/', not a query parameter.
        String separator = "/";
        qe.d_2 stringArgType = qe.d_2.l;
        String argName = "message";
        // The name "message" and the value both go to e. Unlike the Integer routes, no null marker
        // is substituted here.
        String encodeArg = stringArgType.e(argName, message);
        route = RouteBuilder.build(route, separator, encodeArg);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}
