/*
 * Saves the local secondTextState as personality traits when the server list is empty or lacks any
 * local item.
 */
package app.profile.sync

import jp.nornevik.slo.common.models.User

/**
 * パーソナリティタグ同期
 * - サーバー側が空、またはローカルsecondTextStateの項目をすべて含んでいない場合はsecondTextStateを保存
 * - それ以外は何もしない
 */
suspend fun ProfileEditViewModel.SyncPersonalityTraits(user: User) {
    // サーバー側が空、もしくはローカルの項目がサーバー側にすべて含まれていないなら上書き保存
    if (user.personalityTraits.isEmpty() || !user.personalityTraits.containsAll(secondTextState)) {
        // For example, with server [a, b] and local [a, c], c is missing, so [a, c] is saved.
        savePersonalityTraitsUseCase.repository.setPersonalityTraits(savePersonalityTraitsUseCase.uid, secondTextState)
    }
}
