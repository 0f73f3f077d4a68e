package builders;

/**
 * Joins the parts of a route (base route, separators, encoded arguments) in order.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static String finish(String... parts) {
        StringBuilder route = new StringBuilder();
        for (String part : parts) {
            route.append(part);
        }
        return route.toString();
    }
}
