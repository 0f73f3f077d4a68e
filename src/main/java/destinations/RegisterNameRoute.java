/*
 * Builds the register name screen route with the page offset as a "/" path segment and currentPage
 * as the "?currentPage=" query value, fixing the string at construction for getRoute.
 */
package destinations;

import paths.PathBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * register_name_screen へのルート。
 */
public final class RegisterNameRoute implements Direction {
    public final String url;

    public RegisterNameRoute(float pageOffset, boolean currentPage) {
        RegisterNameDestination destination = RegisterNameDestination.INSTANCE;
        destination = RegisterNameDestination.INSTANCE;
        String route = "register_name_screen";
        String separator = "/";
        Float boxedOffset = pageOffset;
        // The offset is printed with Float.toString, so 1.5f gives "1.5" and 0f gives "0.0".
        String value = boxedOffset != null ? boxedOffset.toString() : null;
        if (value == null) {
            value = "%02null%03";
        }
        String query = "?currentPage=";
        Boolean boxedPage = currentPage;
        // The boolean becomes "true" or "false" for the query value.
        String value2 = boxedPage != null ? boxedPage.toString() : null;
        if (value2 == null) {
            value2 = "%02null%03";
        }
        route = PathBuilder.build(route, separator, value, query, value2);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
