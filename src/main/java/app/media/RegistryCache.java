package app.media;

import java.util.LinkedHashMap;

import jp.nornevik.slo.common.models.User;

public final class RegistryCache {
    public static final RegistryCache instance = new RegistryCache();

    static {
        new LinkedHashMap<>();
    }

    /**
     * A LinkedHashMap iterates both maps in insertion order.
     */
    public static final LinkedHashMap completed = new LinkedHashMap<>();
    public static final LinkedHashMap<String, User> pending = new LinkedHashMap<>();

    /** Holds the user read from the network under its uid (UserCacheWriter). */
    public static void put(String key, User user) {
        pending.put(key, user);
    }
}
