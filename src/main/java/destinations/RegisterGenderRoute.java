/*
 * Builds the register gender screen route with both the page offset and currentPage as query
 * parameters. Both values share one placeholder string, and PathBuilder.build receives the name,
 * each key and each value in order.
 */
package destinations;

import paths.PathBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * register_gender_screen へのルート。
 */
public final class RegisterGenderRoute implements Direction {
    public final String url;

    public RegisterGenderRoute(float pageOffset, boolean currentPage) {
        RegisterGenderScreenDestination destination = RegisterGenderScreenDestination.INSTANCE;
        destination = RegisterGenderScreenDestination.INSTANCE;
        Float boxedOffset = pageOffset;
        String route = "register_gender_screen";
        // The placeholder is held once in this local and reused for both values, so both always
        // fall back to the same text.
        String nullValue = "%02null%03";
        String value = boxedOffset != null ? boxedOffset.toString() : null;
        if (value == null) {
            value = nullValue;
        }
        // Unlike the other register routes, pageOffset is a query parameter here. "?pageOffset="
        // comes first, then "&currentPage=".
        String offsetKey = "?pageOffset=";
        // The "&" key is needed because this is the second query parameter, after "?pageOffset=".
        String pageKey = "&currentPage=";
        Boolean boxedPage = currentPage;
        String value2 = boxedPage != null ? boxedPage.toString() : null;
        if (value2 == null) {
            value2 = nullValue;
        }
        // For example, an offset of 0.5f with true passes "0.5" and "true" after their keys.
        route = PathBuilder.build(route, offsetKey, value, pageKey, value2);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
