package secret

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.utils.StringArrayUtil
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User

/**
 * The user's secrets as labelled rows (label to display text), the ones the user has set, in the
 * order of the profile edit's secrets section: last relationship, number of sexual partners,
 * preferred dating time. The first commit calls this (the top card's secrets page) but holds no
 * body for it. Empty for a null user; an empty map leaves the card without a secrets page.
 */
@Composable
fun secretDetailsOf(user: User?): Map<String, String> {
    val map = linkedMapOf<String, String>()
    if (user == null) return map
    if (user.lastRelationship > -1) map[stringResource(R.string.text_subheader_profile_edit_last_relationship)] =
        StringArrayUtil.getLastRelationshipValue(user.lastRelationship).first
    if (user.numOfSexualRelationship > -1) map[stringResource(R.string.text_subheader_profile_edit_num_sexual_relationship)] =
        StringArrayUtil.getNumOfSexualRelationshipValue(user.numOfSexualRelationship).first
    if (user.preferredDatingTime > -1) map[stringResource(R.string.text_subheader_profile_edit_preferred_dating_time)] =
        StringArrayUtil.getPreferredDatingTimeValue(user.preferredDatingTime).first
    return map
}
