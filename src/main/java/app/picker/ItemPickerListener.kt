package app.picker

import app.tasks.Callback
import app.tasks.Task
import com.shawnlin.numberpicker.NumberPicker

// Serves two callbacks: as a picker listener `target` holds the items and `argument` the selection callback;
// as a task callback `target` holds the cache and `argument` the key to drop once the task completes.
class ItemPickerListener(target: Any, argument: Any) : Callback, NumberPicker.c_2 {
    /**
     * Removes the key while holding the cache's own lock and returns the task unchanged.
     */
    override fun handle(task: Task): Any? {
        val cache = target as PickerCache
        val key = argument as String?
        synchronized(cache) {
            cache.entries.remove(key)
            return task
        }
    }

    val target: Any
    val argument: Any

    init {
        this.target = target
        this.argument = argument
    }

    override fun a(picker: NumberPicker) {
        val items = target as Array<String>
        val itemSelected = argument as (Int) -> Unit
        // Out-of-range picker values are ignored, so the callback only ever receives a valid index
        // into items.
        if (picker.getValue() >= 0 && picker.getValue() < items.size) {
            itemSelected(picker.getValue())
        }
    }
}
