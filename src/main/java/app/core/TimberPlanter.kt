package app.core

import c9.ya_2
import java.util.Collections
import java.util.Objects
import app.ui.support2.a1_2
import app.ui.support2.b1_2
import app.ui.support2.c1_2

object TimberPlanter : a1_2 {
	override fun a(): Any? {
		val flagSource: b1_2 = c1_2.c
		return ya_2.y.a().d()
	}

	@JvmStatic
	fun plant(vararg loggers: yk.a_2.c_2) {
		// The varargs array is copied so later changes to the caller's array cannot alter what
		// gets planted.
		val trees = loggers.copyOf()
		Objects.requireNonNull(trees, "trees == null")
		for (tree in trees) {
			Objects.requireNonNull(tree, "trees contains null")
			require(tree !== yk.a_2.c) { "Cannot plant Timber into itself." }
		}
		val forest = yk.a_2.a
		synchronized(forest) {
			Collections.addAll(forest, *trees)
			// The snapshot array is rebuilt inside the lock, so it always matches the list after
			// this batch is added.
			yk.a_2.b = forest.toArray(arrayOfNulls<yk.a_2.c_2>(forest.size))
		}
	}
}
