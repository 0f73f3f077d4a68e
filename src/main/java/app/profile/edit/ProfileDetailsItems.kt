/*
 * Builds the profile edit screen's detail and secret sections as Compose rows. Each row shows a
 * label and the user's current value, and opens that field's dialog on tap. A ProfileDetailsItems
 * keeps one NavController and one User for its whole life. renderDetails and renderSecrets read
 * the User's fields to pick each row's text and colour, mostly through StringArrayUtil getters
 * that return a text and colour pair, and their tap handlers pass the current value to a
 * destination through the NavController. Both render methods are member extensions on
 * LazyItemScope, so a caller needs this instance in scope and must call them from inside a lazy
 * list item. Nothing is written back to the User here: the rows only read it and navigate.
 */
package app.profile.edit

import destinations.direction
import destinations.ProfileBodyTypeDialogScreenDestination
import destinations.ProfileCovidVaccineDialogScreenDestination
import destinations.ProfileDayOffDialogDestination
import destinations.ProfileDrinkingDialogDestination
import destinations.ProfileEducationDialogScreenDestination
import destinations.ProfileExerciseDialogRoute
import destinations.ProfileFamilyDialogScreenDestination
import destinations.ProfileHeightDialogDestination
import destinations.ProfileIncomeDialogScreenDestination
import destinations.ProfileJobDialogScreenDestination
import destinations.ProfileKidsDialogScreenDestination
import destinations.ProfileLookingForDialogScreenDestination
import destinations.ProfileMarriageDialogScreenDestination
import destinations.ProfilePersonalityTypeDialogScreenDestination
import destinations.ProfilePoliticsDialogScreenDestination
import destinations.ProfileReligionDialogScreenDestination
import destinations.ProfileSmokingDialogScreenDestination
import destinations.ProfileZodiacDialogScreenDestination
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.common.utils.StringArrayUtil
import e0.navigate
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Holds the navigation controller and the user shared by every row. Both are fixed at
 * construction, and every label and every tap handler reads this one user, so showing a changed
 * User takes a new instance.
 */
class ProfileDetailsItems(
    private val navState: NavController,
    private val user: User
) {

    /**
     * Draws the detail rows in a fixed order: education, looking for, job, income, height, weight,
     * body type, marriage, kids, family, day off, drinking, smoking, exercise, zodiac, religion,
     * politics, covid vaccine, personality type. Weight and exercise go through DetailRow;
     * exercise navigates with a ProfileExerciseDialogRoute built from user.exercise instead of a
     * direction. Weight shows the number and unit when user.weight is above -1, so 70 reads as
     * "70" plus the unit string and 0 is still shown, while -1 or lower shows the select prompt in
     * textSecondary.
     */
    @Composable
    fun LazyItemScope.renderDetails() {

        // A plain Column rather than separate lazy items, so all rows are composed together inside
        // the single lazy item that calls this method.
        Column {

            //Education
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // The tap passes the stored education value as the dialog's preselected item.
                    // The value is read when the click runs, from the user held by this instance.
                    navState.navigate(
                        ProfileEducationDialogScreenDestination.direction(
                            selectedItem = user.education
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label on the left in the secondary colour; SpaceBetween pushes the value text to
                // the far end of the row.
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_education),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )
                // StringArrayUtil turns the stored education value into a text and colour pair,
                // destructured here. How an unset value looks is decided by that getter, not by
                // this row.
                val (subText, subTextColor) = StringArrayUtil.getEducationValue(user.education)
                // Value on the right, drawn in the colour the getter chose together with its text.
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Looking For
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the looking-for dialog with user.lookingFor preselected.
                    navState.navigate(
                        ProfileLookingForDialogScreenDestination.direction(
                            selectedItem = user.lookingFor
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same label styling as every other row: SUBTITLE2 in textSecondary.
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_looking_for),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Both the text and the colour come from getLookingForValue for the stored
                // lookingFor value.
                val (subText, subTextColor) = StringArrayUtil.getLookingForValue(user.lookingFor)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Job
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Unlike most rows, the job dialog takes two positional arguments, the job
                    // title and then the company. The dialog therefore gets both parts separately
                    // instead of the joined text shown in this row.
                    navState.navigate(
                        ProfileJobDialogScreenDestination.direction(
                            user.jobTitle,
                            user.company
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_job),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Joins title and company with the localized preposition into one display string;
                // the lines below treat an empty result as nothing entered.
                val jobName = joinWithPreposition(
                    prefix = user.jobTitle,
                    sufix = user.company,
                    preposition = stringResource(id = R.string.text_profile_edit_job_name_preposition)
                )
                // An empty jobName falls back to the add prompt in textSecondary, so this row
                // invites adding rather than selecting. Any non-empty name is shown in
                // textPrimary.
                SloText(
                    text = jobName.ifEmpty { stringResource(id = R.string.text_profile_edit_details_add) },
                    color = if (jobName.isEmpty()) SloTheme.colors.textSecondary else SloTheme.colors.textPrimary,
                    style = SloTextStyle.BODY1
                )
            }

            //Income
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the income dialog with the stored income preselected.
                    navState.navigate(
                        ProfileIncomeDialogScreenDestination.direction(
                            selectedItem = user.income
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_income),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getIncomeValue maps the stored income to its display text and colour.
                val (subText, subTextColor) = StringArrayUtil.getIncomeValue(user.income)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Height
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the height dialog with user.height preselected.
                    navState.navigate(
                        ProfileHeightDialogDestination.direction(
                            selectedItem = user.height
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_height),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Height text and colour come from getHeightValue. The weight row that follows
                // formats its number inline instead, as described on renderDetails.
                val (subText, subTextColor) = StringArrayUtil.getHeightValue(user.height)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Weight
            DetailRow(
                R.string.text_subheader_profile_edit_weight,
                if (user.weight > -1) "${user.weight} ${stringResource(id = R.string.text_profile_edit_weight_us)}" to SloTheme.colors.textPrimary
                else stringResource(id = R.string.text_profile_edit_details_select) to SloTheme.colors.textSecondary,
                WeightClickAction(navState, user)
            )

            //Body Type
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the body type dialog with user.bodyType preselected.
                    navState.navigate(
                        ProfileBodyTypeDialogScreenDestination.direction(
                            selectedItem = user.bodyType
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_body_type),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getBodyTypeValue picks the body type's text and colour.
                val (subText, subTextColor) = StringArrayUtil.getBodyTypeValue(user.bodyType)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Marriage
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the marriage dialog with user.marriage preselected.
                    navState.navigate(
                        ProfileMarriageDialogScreenDestination.direction(
                            selectedItem = user.marriage
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_marriage),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Marriage text and colour come from getMarriageValue.
                val (subText, subTextColor) = StringArrayUtil.getMarriageValue(user.marriage)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )

            }

            //Kids
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the kids dialog with user.kids preselected.
                    navState.navigate(
                        ProfileKidsDialogScreenDestination.direction(
                            selectedItem = user.kids
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_kids),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getKidsValue supplies the kids text and its colour.
                val (subText, subTextColor) = StringArrayUtil.getKidsValue(user.kids)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Family
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the family dialog with user.family preselected.
                    navState.navigate(
                        ProfileFamilyDialogScreenDestination.direction(
                            selectedItem = user.family
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_family),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Family text and colour come from getFamilyValue.
                val (subText, subTextColor) = StringArrayUtil.getFamilyValue(user.family)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Day Off
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the day-off dialog with user.dayOff preselected.
                    navState.navigate(
                        ProfileDayOffDialogDestination.direction(
                            selectedItem = user.dayOff
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_day_off),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getDayOffValue supplies the day-off text and colour.
                val (subText, subTextColor) = StringArrayUtil.getDayOffValue(user.dayOff)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Drinking
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the drinking dialog with user.drinking preselected.
                    navState.navigate(
                        ProfileDrinkingDialogDestination.direction(
                            selectedItem = user.drinking
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_drinking),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Drinking text and colour come from getDrinkingValue.
                val (subText, subTextColor) = StringArrayUtil.getDrinkingValue(user.drinking)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Smoking
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the smoking dialog with user.smoking preselected.
                    navState.navigate(
                        ProfileSmokingDialogScreenDestination.direction(
                            selectedItem = user.smoking
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_smoking),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getSmokingValue supplies the smoking text and colour.
                val (subText, subTextColor) = StringArrayUtil.getSmokingValue(user.smoking)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Exercise
            DetailRow(
                R.string.text_subheader_profile_edit_exercise,
                StringArrayUtil.getExerciseValue(user.exercise)
            ) { navState.navigate(ProfileExerciseDialogRoute(user.exercise)) }

            //Zodiac
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the zodiac dialog with user.zodiac passed as stored, without the
                    // empty-string fallback that the religion row applies.
                    navState.navigate(
                        ProfileZodiacDialogScreenDestination.direction(
                            selectedItem = user.zodiac
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_zodiac),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // No StringArrayUtil mapping here. A null or empty zodiac shows the select prompt
                // in textSecondary; any other value is shown as its own text in textPrimary. The
                // string template yields a plain String once the check has passed.
                SloText(
                    text = if (user.zodiac.isNullOrEmpty()) stringResource(id = R.string.text_profile_edit_details_select) else "${user.zodiac}",
                    color = if (user.zodiac.isNullOrEmpty()) SloTheme.colors.textSecondary else SloTheme.colors.textPrimary,
                    style = SloTextStyle.BODY1
                )
            }

            //Religion
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // The elvis turns a null religion into an empty string before it reaches the
                    // dialog. This dialog's argument is named selectedReligion rather than
                    // selectedItem.
                    navState.navigate(
                        ProfileReligionDialogScreenDestination.direction(
                            selectedReligion = user.religion ?: ""
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Religion label, styled like the rest.
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_religion),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Same rule as zodiac: null or empty gives the select prompt, and anything else is
                // shown verbatim in textPrimary.
                SloText(
                    text = if (user.religion.isNullOrEmpty()) stringResource(id = R.string.text_profile_edit_details_select) else "${user.religion}",
                    color = if (user.religion.isNullOrEmpty()) SloTheme.colors.textSecondary else SloTheme.colors.textPrimary,
                    style = SloTextStyle.BODY1
                )
            }

            //Politics
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the politics dialog with user.politics preselected.
                    navState.navigate(
                        ProfilePoliticsDialogScreenDestination.direction(
                            selectedItem = user.politics
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_politics),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Politics text and colour come from getPoliticsValue.
                val (subText, subTextColor) = StringArrayUtil.getPoliticsValue(user.politics)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Covid Vaccine
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the covid vaccine dialog with user.covidVaccine preselected.
                    navState.navigate(
                        ProfileCovidVaccineDialogScreenDestination.direction(
                            selectedItem = user.covidVaccine
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_covid_vaccine),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // getCovidVaccineValue supplies the vaccine text and colour.
                val (subText, subTextColor) = StringArrayUtil.getCovidVaccineValue(user.covidVaccine)
                SloText(
                    text = subText,
                    color = subTextColor,
                    style = SloTextStyle.BODY1
                )
            }

            //Personality type
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .clickable {
                    // Opens the personality type dialog with user.personalityType preselected.
                    navState.navigate(
                        ProfilePersonalityTypeDialogScreenDestination.direction(
                            selectedItem = user.personalityType
                        )
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    text = stringResource(id = R.string.text_subheader_profile_personality_type),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2
                )

                // Shown raw, like zodiac and religion. An empty string gives the select prompt in
                // textSecondary, while a non-empty value appears unchanged in textPrimary.
                SloText(
                    text = if(user.personalityType.isNullOrEmpty()) stringResource(id = R.string.text_profile_edit_details_select) else "${user.personalityType}",
                    color = if(user.personalityType.isNullOrEmpty()) SloTheme.colors.textSecondary else SloTheme.colors.textPrimary,
                    style = SloTextStyle.BODY1
                )
            }
        }
    }

    /**
     * The secret rows of the profile edit screen (below the secrets header): last relationship,
     * number of sexual relationships and preferred dating time, each opening its dialog.
     */
    @Composable
    fun LazyItemScope.renderSecrets() {
        // Same Column layout as renderDetails, holding only the three secret rows in this order.
        Column {
            // Every secret row uses DetailRow. Each value pair comes from a StringArrayUtil
            // getter, and each tap handler is built from navState and user, so it works on the
            // same user as the label.
            DetailRow(
                R.string.text_subheader_profile_edit_last_relationship,
                StringArrayUtil.getLastRelationshipValue(user.lastRelationship),
                LastRelationshipClickAction(navState, user)
            )
            // The count of sexual relationships goes through getNumOfSexualRelationshipValue, so
            // its text and colour are chosen there rather than in this row.
            DetailRow(
                R.string.text_subheader_profile_edit_num_sexual_relationship,
                StringArrayUtil.getNumOfSexualRelationshipValue(user.numOfSexualRelationship),
                SexualRelationshipClickAction(navState, user)
            )
            // Preferred dating time comes last. Its handler, like the other two, is constructed
            // afresh each time this composable runs.
            DetailRow(
                R.string.text_subheader_profile_edit_preferred_dating_time,
                StringArrayUtil.getPreferredDatingTimeValue(user.preferredDatingTime),
                DatingTimeClickAction(navState, user)
            )
        }
    }

    /** One row as the rows above draw it: the label, and the value in its colour; a tap runs [onClick]. */
    @Composable
    private fun DetailRow(label: Int, value: Pair<String, Color>, onClick: () -> Unit) {
        // Padding comes before clickable in the modifier chain, so the touch area and its ripple
        // cover only the content inside the padding. The inline rows in renderDetails use the same
        // order.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(SloTheme.dimensions.paddingMedium)
            .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // label is a string resource id, resolved here with stringResource; a number that is
            // not a string id fails at runtime on this call.
            SloText(
                text = stringResource(id = label),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.SUBTITLE2
            )
            // first is the text and second is the colour, matching the pairs that the
            // StringArrayUtil getters and the weight row build.
            SloText(
                text = value.first,
                color = value.second,
                style = SloTextStyle.BODY1
            )
        }
    }

}
