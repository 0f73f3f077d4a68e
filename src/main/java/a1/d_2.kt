package a1

import jp.nornevik.slo.common.models.User

/** The overview's user helpers under their scrambled name: j() the empty user, m(user) whether it names someone. */
object d_2 {
    fun j(): User = emptyUser()
    fun m(user: User): Boolean = user.isNotEmpty()
}
