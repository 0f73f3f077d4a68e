/*
 * Sealed states for a Post: Success and Failure carry one, and Loading carries none.
 */
package app.comment

sealed class Result2 {
    data class Success(val message: Post) : Result2()
    data class Failure(val message: Post) : Result2()
    object Loading : Result2()
}
