/*
 * Maps a stored profile option index to the text and colour to show. Every getter passes its own
 * string-array resource to arrayValue. arrayValue reads the array through the composition's
 * resources and picks the colour from SloTheme. A filled value comes back in the primary text
 * colour and an unset one in the secondary colour, so screens can tell the two apart without
 * checking the index themselves.
 */
package app.common.utils

import androidx.annotation.ArrayRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/**
 * The plain composable form of StringArrayUtil.java: each getter turns a stored option index into
 * its display text plus a colour. An index outside the array (or null) or an empty entry gives the
 * placeholder text (preselectedText, else "select") in the placeholder colour.
 */
object StringArrayUtil {
    /**
     * Composable because arrayValue reads resources and theme colours, which are only reachable
     * during composition.
     */
    @Composable
    fun getHeightValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_height, selectedValue, preselectedText)

    @Composable
    fun getDrinkingValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_drinking, selectedValue, preselectedText)

    @Composable
    fun getEducationValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_education, selectedValue, preselectedText)

    @Composable
    fun getExerciseValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_exercise, selectedValue, preselectedText)

    @Composable
    fun getSmokingValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_smoking, selectedValue, preselectedText)

    @Composable
    fun getKidsValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_kids, selectedValue, preselectedText)

    @Composable
    fun getLookingForValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_looking_for, selectedValue, preselectedText)

    @Composable
    fun getIncomeValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_income, selectedValue, preselectedText)

    @Composable
    fun getMarriageValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_marriage, selectedValue, preselectedText)

    @Composable
    fun getFamilyValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_family, selectedValue, preselectedText)

    @Composable
    fun getDayOffValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_day_off, selectedValue, preselectedText)

    @Composable
    fun getBodyTypeValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_body_type, selectedValue, preselectedText)

    @Composable
    fun getPoliticsValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_politics, selectedValue, preselectedText)

    @Composable
    fun getCovidVaccineValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_covid_vaccine, selectedValue, preselectedText)

    /**
     * Takes no preselectedText, so an unset value always shows the default select text.
     */
    @Composable
    fun getLastRelationshipValue(selectedValue: Int?): Pair<String, Color> = arrayValue(R.array.profile_last_relationship, selectedValue, null)

    @Composable
    fun getNumOfSexualRelationshipValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_num_of_sexual_relationship, selectedValue, preselectedText)

    @Composable
    fun getPreferredDatingTimeValue(selectedValue: Int?, preselectedText: String? = null): Pair<String, Color> =
        arrayValue(R.array.profile_preferred_dating_time, selectedValue, preselectedText)

    /**
     * Example: index 2 of a five-entry array whose entry is non-empty gives that entry with
     * textPrimary; an index of null, -1 or 5, or an empty entry, gives preselectedText (or the
     * select string) with textSecondary.
     */
    @Composable
    private fun arrayValue(@ArrayRes id: Int, selectedValue: Int?, preselectedText: String?): Pair<String, Color> {
        // A null index becomes -1, so one getOrNull call covers both null and out-of-range
        // indexes.
        val text = stringArrayResource(id).getOrNull(selectedValue ?: -1)
        // isNullOrEmpty also treats an empty array entry as unset, not only a missing one.
        return if (text.isNullOrEmpty()) {
            (preselectedText ?: stringResource(R.string.text_profile_edit_details_select)) to SloTheme.colors.textSecondary
        } else {
            // The entry is shown unchanged, in the primary colour.
            text to SloTheme.colors.textPrimary
        }
    }
}
