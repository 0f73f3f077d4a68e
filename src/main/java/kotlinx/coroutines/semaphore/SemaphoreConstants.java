/*
 * Shared markers and sizes for the semaphore code. Four distinct named z_2 instances act as
 * slot-state markers, and CANCELLED is the one CancelHandler writes. The two integers come from
 * l0_2.j with a property-style key.
 */
package kotlinx.coroutines.semaphore;

import androidx.compose.ui.platform.l0_2;

import gk.z_2;

public final class SemaphoreConstants {
    public static final z_2 PERMIT = new z_2("PERMIT");
    public static final z_2 TAKEN = new z_2("TAKEN");
    public static final z_2 BROKEN = new z_2("BROKEN");
    public static final z_2 CANCELLED = new z_2("CANCELLED");

    public static final int MAX_SPIN_CYCLES = l0_2.j(
            "kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    /**
     * SEGMENT_SIZE fixes each segment's slot count and the cancellation count that triggers
     * segment.e().
     */
    public static final int SEGMENT_SIZE = l0_2.j(
            "kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
