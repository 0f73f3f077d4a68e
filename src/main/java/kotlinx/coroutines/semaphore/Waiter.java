/*
 * acquire takes an owner and a Continuation; release takes only the owner.
 */
package kotlinx.coroutines.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Waiter {
    public Object acquire(Object owner, Continuation<? super Unit> continuation);

    public void release(Object owner);
}
