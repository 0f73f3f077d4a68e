/*
 * Turns a value to preselect into a Direction by wrapping it in the destination's argument class
 * and calling the destination's invoke with it. Each function is an extension on its destination,
 * so a caller writes the destination followed by direction. Values are passed on unchanged,
 * including null wherever the parameter type allows it.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction

// The profile edit rows open each field's dialog with the user's current value, by the names the rows pass
// (the destinations' own invoke takes their NavArgs).
fun ProfileEducationDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileEducationDialogScreenDestination.NavArgs(selectedItem))
/**
 * Like education, the dialogs from looking-for through covid vaccine take an Int?, so null can be
 * passed.
 */
fun ProfileLookingForDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileLookingForDialogScreenDestination.NavArgs(selectedItem))
fun ProfileIncomeDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileIncomeDialogScreenDestination.NavArgs(selectedItem))
fun ProfileBodyTypeDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileBodyTypeDialogScreenDestination.NavArgs(selectedItem))
fun ProfileKidsDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileKidsDialogScreenDestination.NavArgs(selectedItem))
fun ProfileFamilyDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileFamilyDialogScreenDestination.NavArgs(selectedItem))
fun ProfileDayOffDialogDestination.direction(selectedItem: Int?): Direction = invoke(ProfileDayOffDialogDestination.NavArgs(selectedItem))
fun ProfileDrinkingDialogDestination.direction(selectedItem: Int?): Direction = invoke(ProfileDrinkingDialogDestination.NavArgs(selectedItem))
fun ProfileSmokingDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileSmokingDialogScreenDestination.NavArgs(selectedItem))
fun ProfileCovidVaccineDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileCovidVaccineDialogScreenDestination.NavArgs(selectedItem))
/**
 * Zodiac is chosen by a nullable String rather than an Int.
 */
fun ProfileZodiacDialogScreenDestination.direction(selectedItem: String?): Direction = invoke(ProfileZodiacDialogScreenDestination.NavArgs(selectedItem))
/**
 * Personality type is also chosen by a nullable String.
 */
fun ProfilePersonalityTypeDialogScreenDestination.direction(selectedItem: String?): Direction = invoke(ProfilePersonalityTypeDialogScreenDestination.NavArgs(selectedItem))
/**
 * Religion takes a non-null String, so a caller has to supply a value.
 */
fun ProfileReligionDialogScreenDestination.direction(selectedReligion: String): Direction = invoke(ProfileReligionDialogScreenDestination.NavArgs(selectedReligion))
/**
 * The job dialog takes two nullable values, job title then company, passed in that order to its
 * NavArgs.
 */
fun ProfileJobDialogScreenDestination.direction(jobTitle: String?, company: String?): Direction = invoke(ProfileJobDialogScreenDestination.NavArgs(jobTitle, company))
/**
 * Height's argument class is ProfileHeightNavArgs, not NavArgs like the others.
 */
fun ProfileHeightDialogDestination.direction(selectedItem: Int?): Direction = invoke(ProfileHeightDialogDestination.ProfileHeightNavArgs(selectedItem))
fun ProfileMarriageDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfileMarriageDialogScreenDestination.NavArgs(selectedItem))
/**
 * Marriage and politics follow the same Int? pattern as the earlier dialogs.
 */
fun ProfilePoliticsDialogScreenDestination.direction(selectedItem: Int?): Direction = invoke(ProfilePoliticsDialogScreenDestination.NavArgs(selectedItem))
