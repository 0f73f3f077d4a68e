/*
 * Success wraps a value; Loading and Empty, typed Result2<Nothing>, carry none.
 */
package purchase

sealed class Result2<out T>
{
	data class Success<T>( val result: T )	:Result2<T>()
	object Loading 							:Result2<Nothing>()
	object Empty							:Result2<Nothing>()
}
