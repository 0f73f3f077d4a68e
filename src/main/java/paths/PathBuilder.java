package paths;

/**
 * Joins the parts of a route (base route, separators, encoded arguments) in order.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String build(String... parts) {
        StringBuilder route = new StringBuilder();
        for (String part : parts) {
            route.append(part);
        }
        return route.toString();
    }
}
