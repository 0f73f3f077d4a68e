/*
 * One fixed-size block of semaphore slots. states holds SEGMENT_SIZE entries that handlers such as
 * CancelHandler overwrite by index, and the constructor passes id, prev and pointers to w_2.
 */
package kotlinx.coroutines.semaphore;

import gk.w_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends w_2<SemaphoreSegment> {
    public AtomicReferenceArray states = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int g() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final String toString() {
        return androidx.activity.e_2.b("SemaphoreSegment[id=").append(c).append(", hashCode=").append(hashCode())
                .append(']').toString();
    }
}
