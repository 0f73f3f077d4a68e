package app.discovery

import app.chat.UsersRepository

/** The store a match writes its matched user into: the matched-users cache. */
internal val UsersRepository.userDataStore get() = matchedUsersCache
