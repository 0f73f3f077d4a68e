package destinations

import app.comment.Post
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User

// The defaults of the post destinations' optional arguments: an empty post, user and avatar.
internal fun defaultPost() = Post()
internal fun defaultUser() = User()
internal fun defaultAvatar() = Avatar()
