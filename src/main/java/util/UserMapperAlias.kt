package util

import jp.nornevik.slo.common.models.User

typealias UserMapper = mappers.UserMapper

fun mappers.UserMapper.emptyUser(): User = defaultUser()

/** A retry cursor is valid when it names a user. */
fun mappers.UserMapper.isValid(user: User?): Boolean = !user?.id.isNullOrEmpty()

/** The empty user a page falls back to. */
fun emptyUser(): User = mappers.UserMapper.defaultUser()
