package app.core

import app.store.providers.ProvidersModule
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Objects
import kotlin.jvm.internal.Intrinsics

fun provideCollection(
	module: ProvidersModule,
	firestore: FirebaseFirestore,
	paramName: String,
	path: String,
	expression: String
): CollectionReference {
	Objects.requireNonNull(module)
	// paramName and expression are only message text, naming the value reported when a null check
	// fails.
	Intrinsics.checkNotNullParameter(firestore, paramName)
	val collection = firestore.collection(path)
	Intrinsics.checkNotNullExpressionValue(collection, expression)
	return collection
}

/* A decompiled Compose internal that nothing calls; kept out of the build as a comment.
// Closes the pending composer groups and returns the modifier built from the companion.
fun endGroupsWithModifier(composer: j0.j_2, companion: v0.h.a_2): v0.h {
	composer.L()
	composer.L()
	composer.M()
	composer.L()
	composer.L()
	return v.c1_2.g(companion)
}
*/
