/*
 * Handles cancellation of one waiting acquisition, bound to one segment and one slot index. When
 * run, it writes the cancelled marker into that slot and counts the cancellation against the
 * segment.
 */
package kotlinx.coroutines.semaphore;

import gk.w_2;
import gk.z_2;

import kotlin.Unit;

public final class CancelHandler extends bk.g_2 {
    public final SemaphoreSegment segment;
    public final int index;

    public CancelHandler(SemaphoreSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    // Marks the slot as cancelled and removes the segment once every slot is cancelled.
    @Override
    public final void a(Throwable cause) {
        SemaphoreSegment segment = this.segment;
        int index = this.index;
        z_2 cancelled = SemaphoreConstants.CANCELLED;
        // The slot is set before the counter is bumped, so a count equal to SEGMENT_SIZE follows
        // that many completed writes.
        segment.states.set(index, cancelled);
        // incrementAndGet hands out each value once, so only the call that lands exactly on
        // SEGMENT_SIZE can pass. With 16 slots that is the sixteenth cancellation, and only while
        // segment.d() is false.
        if (w_2.d.incrementAndGet(segment) == SemaphoreConstants.SEGMENT_SIZE && !segment.d()) {
            segment.e();
        }
    }

    @Override
    public final String toString() {
        return j4.a_2.c(androidx.activity.e_2.b("CancelSemaphoreAcquisitionHandler[").append(segment).append(", "), index, ']');
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to Throwable, so an argument of any other type throws
        // ClassCastException; null reaches a unchanged.
        a((Throwable) o);
        return Unit.INSTANCE;
    }
}
