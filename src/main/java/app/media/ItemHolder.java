/*
 * Process-wide holder exposing one singleton instance and one shared, untyped static ArrayList.
 */
package app.media;

import java.util.ArrayList;

public final class ItemHolder {
    public static final ItemHolder instance = new ItemHolder();
    public static final ArrayList items = new ArrayList<>();
}
