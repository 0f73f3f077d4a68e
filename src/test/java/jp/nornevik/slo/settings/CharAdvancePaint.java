package jp.nornevik.slo.settings;

import android.graphics.Paint;
import android.graphics.RectF;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy text measuring gives a run's whole width to each of its characters (it
 * leaves out the offset), so no tap position lands inside a word; here each character advances by
 * one pixel, and a cursor moves one character, as on a device, so a tap on a word of a text reaches it.
 * (Java: a Kotlin companion can't hide the shadow's static method of the same signature.)
 */
@Implements(Paint.class)
public class CharAdvancePaint extends ShadowPaint {
    @Implementation(minSdk = 28)
    protected static float nGetRunAdvance(long paint, char[] text, int start, int end, int contextStart, int contextEnd, boolean isRtl, int offset) {
        return offset - start;
    }

    @Implementation(minSdk = 35)
    protected static float nGetRunCharacterAdvance(long paint, char[] text, int start, int end, int contextStart, int contextEnd,
            boolean isRtl, int offset, float[] advances, int advancesIndex, RectF drawBounds,
            @ClassName("android.graphics.Paint$RunInfo") Object runInfo) {
        if (advances != null) {
            for (int i = start; i < end; i++) advances[advancesIndex + i - start] = 1f;
        }
        return offset - start;
    }

    @Implementation(minSdk = 35)
    protected int nGetTextRunCursor(long paint, char[] text, int contextStart, int contextLength, int dir, int offset, int cursorOpt) {
        return cursor(contextStart, contextStart + contextLength, offset, cursorOpt);
    }

    @Implementation(minSdk = 35)
    protected int nGetTextRunCursor(long paint, String text, int contextStart, int contextEnd, int dir, int offset, int cursorOpt) {
        return cursor(contextStart, contextEnd, offset, cursorOpt);
    }

    @Implementation(minSdk = 35)
    protected static int nGetOffsetForAdvance(long paint, char[] text, int start, int end, int contextStart, int contextEnd, boolean isRtl, float advance) {
        return Math.min(end, start + Math.round(advance));
    }

    /** One character a cursor step (Paint.CURSOR_AFTER 0, CURSOR_BEFORE 2; the others stay). */
    private static int cursor(int start, int end, int offset, int option) {
        if (option == Paint.CURSOR_AFTER) return offset < end ? offset + 1 : -1;
        if (option == Paint.CURSOR_BEFORE) return offset > start ? offset - 1 : -1;
        return offset;
    }
}
