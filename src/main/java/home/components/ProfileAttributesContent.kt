/*
 * Turns a User into a builder block for a lazy list that shows the profile's attributes as
 * label/value rows, one row per filled-in attribute. Most attributes go through a StringArrayUtil
 * getter that returns a display string and a text color, each called with "" as its second
 * argument. The job row joins two raw fields, and the zodiac, religion and personality-type rows
 * use raw strings with a fixed, slightly faded primary color. A row, label included, is drawn only
 * when its display string is non-empty. The returned lambda does nothing until a LazyListScope
 * (for example a LazyColumn's content block) invokes it, and then it adds exactly one item holding
 * every row in a fixed order.
 */
package home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.utils.StringArrayUtil
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * The name is capitalized like a composable even though the function itself is plain, so the
 * naming lint is suppressed. It does no UI work when called. It only builds and returns the
 * LazyListScope extension lambda, which closes over the given profile.
 */
@Suppress("FunctionName")
fun ProfileAttributesContent(profile: User): LazyListScope.() -> Unit {
    // The lambda is what the caller hands to a lazy list. Calling ProfileAttributesContent again
    // with another User gives a new lambda, and a lambda already built keeps the profile it was
    // built with.
    return {
        // All rows live inside a single lazy item, so the list sees the block as one entry: it is
        // measured, scrolled into view and disposed as a whole, not row by row.
        item {

            // Both styles are shared by every row below: labels use SUBTITLE2 and values use
            // BODY1, so changing either here restyles the whole block.
            val subheaderStyle = SloTextStyle.SUBTITLE2
            val bodyStyle = SloTextStyle.BODY1

            // The Column stacks the rows top to bottom in the order written. Reordering the blocks
            // below reorders the screen, and skipped rows leave no gap.
            Column {
                // The getter's result is destructured into the display text and its color. Only
                // the text decides whether the row appears, and the color is passed straight to
                // the value text.
                val (sEducation, textColorEducation) = StringArrayUtil.getEducationValue(
                    profile.education,
                    ""
                )
                // If the getter yields empty text, nothing is emitted for education, so no label
                // appears without a value. Every attribute below follows the same rule.
                if (sEducation.isNotEmpty()) {
                    // Each row has the same layout: full width, medium padding from the theme
                    // dimensions on all sides, content packed from the start, and label and value
                    // centered on each other vertically. No spacer sits between the two texts.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // stringResource must be read during composition, so the label is resolved
                        // here inside the item and follows the current locale and configuration.
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_education),
                            style = subheaderStyle
                        )
                        // The value takes the color chosen by the getter, so different education
                        // results can render in different colors.
                        SloText(
                            text = sEducation,
                            color = textColorEducation,
                            style = bodyStyle
                        )
                    }
                }

                // Looking-for is resolved the same way as education and gets the next row
                // position.
                val (sLookingFor, textColorLookingFor) = StringArrayUtil.getLookingForValue(
                    profile.lookingFor,
                    ""
                )
                if (sLookingFor.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_looking_for),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sLookingFor,
                            color = textColorLookingFor,
                            style = bodyStyle
                        )
                    }
                }

                // Job title and company, joined by the localized preposition
                val sJob = listOf(
                    profile.jobTitle,
                    profile.company
                )
                    .filter(String::isNotEmpty)
                    .joinToString(separator = stringResource(id = R.string.text_profile_edit_job_name_preposition))

                // Empty parts are dropped before joining, so the preposition only appears between
                // two real values. With jobTitle "Engineer" and company "Studio" the text is
                // "Engineer", then the localized preposition, then "Studio". With only "Engineer"
                // it is just "Engineer". With both empty it is "" and the row is skipped. Title
                // always comes before company.
                if (sJob.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_job),
                            style = subheaderStyle
                        )
                        // There is no getter for the job, so the value uses a fixed color: the
                        // theme's primary text color at 0.9 alpha, the same fixed color the
                        // zodiac, religion and personality-type rows use.
                        SloText(
                            text = sJob,
                            color = SloTheme.colors.textPrimary.copy(alpha = 0.9f),
                            style = bodyStyle
                        )
                    }
                }


                // Income comes after the job row. Its text and color come from the income getter,
                // with "" as the second argument like the others.
                val (sIncome, textColorIncome) = StringArrayUtil.getIncomeValue(
                    profile.income,
                    ""
                )
                // Empty income text hides the income row together with its label.
                if (sIncome.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_income),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sIncome,
                            color = textColorIncome,
                            style = bodyStyle
                        )
                    }
                }

                // Height is shown as whatever text the height getter returns for profile.height.
                // This code adds no unit or formatting of its own.
                val (sHeight, textColorHeight) = StringArrayUtil.getHeightValue(
                    profile.height,
                    ""
                )
                // The height row appears only for non-empty getter text.
                if (sHeight.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_height),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sHeight,
                            color = textColorHeight,
                            style = bodyStyle
                        )
                    }
                }

                // Body type follows the same getter-then-check pattern, and its color comes from
                // the getter result.
                val (sBodyType, textColorBodyType) = StringArrayUtil.getBodyTypeValue(
                    profile.bodyType,
                    ""
                )
                if (sBodyType.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_body_type),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sBodyType,
                            color = textColorBodyType,
                            style = bodyStyle
                        )
                    }
                }

                // Marriage status is resolved through its own getter, and the label is the profile
                // marriage subheader string.
                val (sMarriage, textColorMarriage) = StringArrayUtil.getMarriageValue(
                    profile.marriage,
                    ""
                )
                // An empty marriage text skips the row, and the kids row moves up to take its
                // place in the Column.
                if (sMarriage.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_marriage),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sMarriage,
                            color = textColorMarriage,
                            style = bodyStyle
                        )
                    }
                }

                // Kids uses the same pattern. The blank line before the check does not change
                // behavior.
                val (sKids, textColorKids) = StringArrayUtil.getKidsValue(
                    profile.kids,
                    ""
                )

                // The kids row is emitted only when the getter returned non-empty text.
                if (sKids.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_kids),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sKids,
                            color = textColorKids,
                            style = bodyStyle
                        )
                    }
                }

                // Family is resolved from profile.family, and its label comes from the family
                // subheader resource.
                val (sFamily, textColorFamily) = StringArrayUtil.getFamilyValue(
                    profile.family,
                    ""
                )
                // The family row is hidden on empty text like the others.
                if (sFamily.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_family),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sFamily,
                            color = textColorFamily,
                            style = bodyStyle
                        )
                    }
                }

                // Day off is mapped through its getter, and the returned color is applied to the
                // value.
                val (sDayOff, textColorDayOff) = StringArrayUtil.getDayOffValue(
                    profile.dayOff,
                    ""
                )
                // An empty day-off text leaves no row.
                if (sDayOff.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_day_off),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sDayOff,
                            color = textColorDayOff,
                            style = bodyStyle
                        )
                    }
                }

                // Drinking and smoking come next, each with its own getter and its own label
                // string.
                val (sDrinking, textColorDrinking) = StringArrayUtil.getDrinkingValue(
                    profile.drinking,
                    ""
                )
                if (sDrinking.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_drinking),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sDrinking,
                            color = textColorDrinking,
                            style = bodyStyle
                        )
                    }
                }

                // Smoking text and color come from getSmokingValue, passed profile.smoking and "".
                val (sSmoking, textColorSmoking) = StringArrayUtil.getSmokingValue(
                    profile.smoking,
                    ""
                )
                // The smoking row appears only for non-empty text.
                if (sSmoking.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_smoking),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sSmoking,
                            color = textColorSmoking,
                            style = bodyStyle
                        )
                    }
                }

                // Zodiac skips the getter: the raw profile.zodiac string is tested and shown
                // as-is, so whatever is stored in the field is what the user sees.
                if (profile.zodiac.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_zodiac),
                            style = subheaderStyle
                        )
                        // With no getter there is no per-value color, so the fixed 0.9-alpha
                        // primary text color is used.
                        SloText(
                            text = profile.zodiac,
                            color = SloTheme.colors.textPrimary.copy(alpha = 0.9f),
                            style = bodyStyle
                        )
                    }
                }

                // Religion, like zodiac, is shown raw and hidden only when the stored string is
                // empty.
                if (profile.religion.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_religion),
                            style = subheaderStyle
                        )
                        // The fixed faded primary color keeps the raw-string rows looking alike.
                        SloText(
                            text = profile.religion,
                            color = SloTheme.colors.textPrimary.copy(alpha = 0.9f),
                            style = bodyStyle
                        )
                    }
                }

                // Politics goes back to the getter pattern, so its text and color come from
                // getPoliticsValue.
                val (sPolitics, textColorPolitics) = StringArrayUtil.getPoliticsValue(
                    profile.politics,
                    ""
                )
                // An empty politics text skips the row.
                if (sPolitics.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_politics),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sPolitics,
                            color = textColorPolitics,
                            style = bodyStyle
                        )
                    }
                }

                // The trailing comma after "" is allowed Kotlin syntax and changes nothing. The
                // call works like the other getter calls.
                val (sCovidVaccine, textColorCovidVaccine) = StringArrayUtil.getCovidVaccineValue(
                    profile.covidVaccine,
                    "",
                )
                // The vaccine row is emitted only for non-empty getter text.
                if (sCovidVaccine.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_covid_vaccine),
                            style = subheaderStyle
                        )
                        SloText(
                            text = sCovidVaccine,
                            color = textColorCovidVaccine,
                            style = bodyStyle
                        )
                    }
                }

                // Personality type is the last row and is shown raw. An empty string leaves the
                // Column ending with the previous visible row.
                if (profile.personalityType.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(id = R.string.text_subheader_profile_personality_type),
                            style = subheaderStyle
                        )

                        // The value uses the same fixed 0.9-alpha primary color as the other
                        // raw-string rows. The blank line above it has no effect.
                        SloText(
                            text = profile.personalityType,
                            color = SloTheme.colors.textPrimary.copy(alpha = 0.9f),
                            style = bodyStyle
                        )
                    }
                }
            }
        }
    }
}
