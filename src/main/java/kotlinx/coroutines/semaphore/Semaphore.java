package kotlinx.coroutines.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * acquire returns Object because a suspending call may return a suspension marker instead of
 * completing.
 */
public interface Semaphore {

    /**
     * Acquires a permit from this semaphore, suspending until one is available.
     */
    public Object acquire(Continuation<? super Unit> continuation);

    /**
     * Releases a previously acquired permit.
     */
    public void release();

}
