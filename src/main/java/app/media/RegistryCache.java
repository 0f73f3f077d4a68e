package app.media;

import java.util.LinkedHashMap;

public final class RegistryCache {
    public static final RegistryCache instance = new RegistryCache();

    static {
        new LinkedHashMap<>();
    }

    /**
     * A LinkedHashMap iterates both maps in insertion order.
     */
    public static final LinkedHashMap completed = new LinkedHashMap<>();
    public static final LinkedHashMap pending = new LinkedHashMap<>();
}
