/*
 * Returns a post's id; ManagePostScreen uses it as the lazy list item key.
 */
package app.profile.posts

import app.comment.Post

object PostIdSelector : (Post) -> String {
    override fun invoke(item: Post): String {
        return item.id
    }
}
