/*
 * Builds the register photos screen route with the page offset as a "/" path segment and
 * currentPage as a query value. PathBuilder.build receives the pieces in route order, and the
 * result is stored once.
 */
package destinations;

import paths.PathBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * register_photos_screen へのルート。
 */
public final class RegisterPhotosRoute implements Direction {
    public final String url;

    public RegisterPhotosRoute(float pageOffset, boolean currentPage) {
        RegisterPhotosScreenDestination destination = RegisterPhotosScreenDestination.INSTANCE;
        destination = RegisterPhotosScreenDestination.INSTANCE;
        String route = "register_photos_screen";
        String separator = "/";
        Float boxedOffset = pageOffset;
        // Float.toString gives the path text, so 0.75f becomes "0.75".
        String value = boxedOffset != null ? boxedOffset.toString() : null;
        if (value == null) {
            value = "%02null%03";
        }
        String query = "?currentPage=";
        Boolean boxedPage = currentPage;
        // currentPage prints as "true" or "false" after the "?currentPage=" key.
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
