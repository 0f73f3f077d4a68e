package app.core

import java.util.Objects
import timber.log.Timber

object TimberPlanter {

	@JvmStatic
	fun plant(vararg loggers: Timber.Tree) {
		// The varargs array is copied so later changes to the caller's array cannot alter what
		// gets planted.
		val trees = loggers.copyOf()
		Objects.requireNonNull(trees, "trees == null")
		for (tree in trees) {
			Objects.requireNonNull(tree, "trees contains null")
			require(tree !== Timber.Forest) { "Cannot plant Timber into itself." }
		}
		// Timber adds the batch to its forest and rebuilds its snapshot array under one lock.
		Timber.plant(*trees)
	}
}
