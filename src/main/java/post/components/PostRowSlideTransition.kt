/*
 * Returns incrementAnimation when c() is greater than a(), and decrementAnimation otherwise, ties
 * included. It passes the result to j with b_2.c(true, 2). Both values must be non-null.
 */
package post.components

import app.media.decrementAnimation
import app.media.incrementAnimation
import q.b_2
import q.d0_2
import q.k_2

class PostRowSlideTransition : (k_2<Int?>) -> d0_2 {
	override fun invoke(transitionScope: k_2<Int?>): d0_2 {
		val direction = if (transitionScope.c()!! > transitionScope.a()!!) {
			incrementAnimation()
		} else {
			decrementAnimation()
		}
		transitionScope.j(direction, b_2.c(true, 2))
		return direction
	}
}
