/*
 * Four-case result type; the covariant out T lets Nothing-typed cases fit any Outcome<T>.
 */
package purchase

sealed class Outcome<out T>
{
	data class Success<T>( val value: T )		:Outcome<T>()
	/**
	 * All three fields default to null, so Failure() may carry nothing.
	 */
	data class Failure	(
		val message		: String? 	= null,
		val exception	: Exception?= null,
		val throwable	:Throwable? = null
						)			:Outcome<Nothing>()
	object Pending				:Outcome<Nothing>()
	object Idle					:Outcome<Nothing>()
}
