package defaults

import jp.nornevik.slo.common.models.User

/** The placeholder user rows show until the real one loads. */
val APP_UNDEFINED_USER: User get() = a1.emptyUser()
