/*
 * Concatenates two user lists in order, keeping any duplicates.
 */
package app.privacy.sync

import jp.nornevik.slo.common.models.User

class MergeListsLambda : suspend (List<User>, List<User>) -> List<User> {
    override suspend fun invoke(list1: List<User>, list2: List<User>) = list1 + list2
}
