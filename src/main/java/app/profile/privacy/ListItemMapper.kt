/*
 * Index-to-item adapter: looks up position it in blockedUsers and passes that user to result;
 * out-of-range indexes throw.
 */
package app.profile.privacy

import app.userstate.UserWithAvatar

internal class `ListItemMapper`(
   private val `$result`: (UserWithAvatar) -> Any?,
   private val `$blockedUsers`: List<UserWithAvatar>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return `$result`.invoke(`$blockedUsers`.get(it))
    }
}
