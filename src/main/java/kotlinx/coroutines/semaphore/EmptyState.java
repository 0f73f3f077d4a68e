/*
 * Holds one value fixed at construction and prints it as Empty[value], for example Empty[42].
 */
package kotlinx.coroutines.semaphore;

import kotlin.jvm.JvmField;

public final class EmptyState {
    @JvmField
    public final Object value;

    public EmptyState(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return androidx.activity.e_2.b("Empty[").append(value).append(']').toString();
    }
}
