package a1

import jp.nornevik.slo.common.models.User

/** The empty user screens start from. */
fun emptyUser(): User = mappers.UserMapper.defaultUser()

/** A user that names someone (an id is set). */
fun User?.isNotEmpty(): Boolean = !this?.id.isNullOrEmpty()
