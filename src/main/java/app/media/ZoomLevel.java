/*
 * Eleven zoom steps, each with a scale fixed once from the API level. Below 31 the steps run 2.5
 * apart from 2.5 to 25, otherwise 1 apart from 3 to 12; NONE is 0 on both.
 */
package app.media;

import android.os.Build;

public enum ZoomLevel {
    LEVEL10(Build.VERSION.SDK_INT < 31 ? 25 : 12),
    LEVEL9(Build.VERSION.SDK_INT < 31 ? 22.5f : 11),
    LEVEL8(Build.VERSION.SDK_INT < 31 ? 20 : 10),
    LEVEL7(Build.VERSION.SDK_INT < 31 ? 17.5f : 9),
    LEVEL6(Build.VERSION.SDK_INT < 31 ? 15 : 8),
    LEVEL5(Build.VERSION.SDK_INT < 31 ? 12.5f : 7),
    LEVEL4(Build.VERSION.SDK_INT < 31 ? 10 : 6),
    LEVEL3(Build.VERSION.SDK_INT < 31 ? 7.5f : 5),
    LEVEL2(Build.VERSION.SDK_INT < 31 ? 5 : 4),
    LEVEL1(Build.VERSION.SDK_INT < 31 ? 2.5f : 3),
    NONE(0);

    public final float scale;

    ZoomLevel(float scale) {
        this.scale = scale;
    }
}
