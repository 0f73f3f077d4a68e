package app.core

import app.inject.DoubleCheck
import interfaces.Provider

/**
 * Each call wraps a new SwitchingProvider, and the id picks the branch its get() builds.
 */
fun <T> AppComponent.provider(id: Int): Provider<T> {
	return DoubleCheck.asProvider(AppComponent.SwitchingProvider<T>(this, id))
}


/**
 * Only 1 to 4 are valid, and 1 and 2 expand; any other value throws NullPointerException.
 */
fun Int.isExpandable(): Boolean = when (this) {
	1 -> true
	2 -> true
	3 -> false
	4 -> false
	else -> throw NullPointerException()
}


/**
 * Same 1 to 4 range as isExpandable; 1 and 3 are visible.
 */
fun Int.isVisible(): Boolean = when (this) {
	1 -> true
	2 -> false
	3 -> true
	4 -> false
	else -> throw NullPointerException()
}

/* A decompiled Compose internal that nothing calls; kept out of the build as a comment.
// Writes the measure policy, density, layout direction and view configuration into the current node.
fun updateLayoutNode(
	composer: j_2,
	nodeComposer: j_2,
	nodeCompanion: q1.f_2.a_2,
	measurePolicyComposer: j_2,
	measurePolicy: f0_2,
	densityComposer: j_2,
	density: i2.b_2,
	layoutDirectionComposer: j_2,
	layoutDirection: i2.j_2,
	viewConfigurationComposer: j_2,
	viewConfiguration: m2_2,
	updaterComposer: j_2,
	skippableComposer: j_2
): f2_2<Any?> {
	composer.t()
	Intrinsics.checkNotNullParameter(nodeComposer, "composer")
	Objects.requireNonNull(nodeCompanion)
	// Each setter is paired with its own composer argument, so keep the four value, composer and
	// key triples matched.
	y2_2.a(measurePolicyComposer, measurePolicy, q1.f_2.a_2.e_4)
	y2_2.a(densityComposer, density, q1.f_2.a_2.d_4)
	y2_2.a(layoutDirectionComposer, layoutDirection, q1.f_2.a_2.f)
	y2_2.a(viewConfigurationComposer, viewConfiguration, q1.f_2.a_2.g)
	composer.h()
	Intrinsics.checkNotNullParameter(updaterComposer, "composer")
	return f2_2(skippableComposer)
}
*/
