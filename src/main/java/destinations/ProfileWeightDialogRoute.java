/*
 * Builds the weight dialog route with the current weight as a "?currentWeight=" query value, once
 * in the constructor; getRoute returns that string.
 */
package destinations;

import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_weight_dialog_screen へのルート。
 */
public final class ProfileWeightDialogRoute implements Direction {
    public final String url;

    public ProfileWeightDialogRoute(Integer currentWeight) {
        ProfileWeightDialogScreenDestination destination = ProfileWeightDialogScreenDestination.instance;
        destination = ProfileWeightDialogScreenDestination.instance;
        String route = "profile_weight_dialog_screen";
        String separator = "?currentWeight=";
        // A weight of 60 gives "60". A null weight falls back to the constant placeholder below,
        // so the builder always receives text.
        String encodedWeight = currentWeight != null ? currentWeight.toString() : null;
        if (encodedWeight == null) {
            encodedWeight = "%02null%03";
        }
        route = RouteBuilder.build(route, separator, encodedWeight);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
