/*
 * Layout modes carrying a scale; PROFILE is 1.0 below API 31, else 2.5.
 */
package app.media;

import android.os.Build;

public enum LayoutMode {
    PROFILE(Build.VERSION.SDK_INT < 31 ? 1.0f : 2.5f),
    CHAT(1.0f);

    public final float scale;

    LayoutMode(float scale) {
        this.scale = scale;
    }
}
