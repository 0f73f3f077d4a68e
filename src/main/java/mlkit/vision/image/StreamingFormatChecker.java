/*
 * Watches the arrival times of bitmap-format input frames and logs a warning suggesting byte-array
 * formats when bitmaps arrive too often. Frames in other formats are ignored. The timestamp window
 * and the last-warning time persist across calls, so one instance should see the whole frame
 * stream.
 */
package mlkit.vision.image;

import android.os.SystemClock;
import android.util.Log;

import logging.Logger;
import vision.InputImage;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {
    public static final Logger logger = new Logger("StreamingFormatChecker", "");
    /**
     * Sliding window that never holds more than five timestamps, oldest first.
     */
    public final LinkedList frameTimestamps = new LinkedList();
    public long lastWarningTime = -1;

    // Warns at most every 5 seconds when 5 bitmap frames arrive within 5 seconds.
    public final void check(InputImage inputImage) {
        if (inputImage.format != -1) return;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        frameTimestamps.add(Long.valueOf(elapsedRealtime));
        if (frameTimestamps.size() > 5) this.frameTimestamps.removeFirst();
        // For example, frames at 0, 1000, 2000, 3000 and 4000 ms give 4000 - 0 < 5000, so a
        // warning is considered.
        if (frameTimestamps.size() == 5 && elapsedRealtime - ((Long) Objects.requireNonNull(
                (Long) frameTimestamps.peekFirst(), "null reference")).longValue() < 5000L) {
            long lastWarning = this.lastWarningTime;
            // -1 means no warning has been issued yet. Otherwise the last warning must be at least
            // 5000 ms old.
            if ((lastWarning == -1 || elapsedRealtime - lastWarning >= TimeUnit.SECONDS.toMillis(5L)) ) {
                this.lastWarningTime = elapsedRealtime;
                // Level 5 is checked before formatting the message.
                if (logger.isLoggable(5)) Log.w("StreamingFormatChecker", logger.format("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
            }
        }
    }
}
