package app.ui.helpers

import jp.nornevik.slo.common.models.User

/** The overview's basic info rows (scrambled name in the first commit): l(user) gives name, age and city, those set. */
object p8_2 {
    fun l(user: User): List<Pair<String, Any?>> = listOf(
        "name" to user.name,
        "age" to user.age.takeIf { it > 0 },
        "city" to user.address.city
    ).filter { (_, value) -> value != null && value != "" }
}
