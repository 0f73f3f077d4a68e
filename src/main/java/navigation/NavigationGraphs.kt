/*
 * Defines the app's single navigation graph as a fixed list of destination specs and derives two
 * things from that list: the start route and a route-to-destination map. viewModelsFromTheMap in
 * ViewModelMap.kt walks the same list to register each destination's composable. The list is
 * therefore the one place where a destination is added or removed. Its order also matters, because
 * the start route is the first argumentless entry in it. Both derived values depend on the list
 * being fully built, which is why the start route is a getter and the map is declared after the
 * list.
 */
package navigation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import destinations.ChatDetailScreenDestination
import destinations.ChatScreenDestination
import destinations.CommentsScreenDestination
import destinations.CountrySelectionScreenDestination
import destinations.CreateAccountScreenDestination
import destinations.DeleteAccountScreenDestination
import destinations.EmailVerificationScreenDestination
import destinations.ErrorDialogScreenDestination
import destinations.GetPremiumScreenDestination
import destinations.HomeScreenDestination
import destinations.LikesPagerScreenDestination
import destinations.LoginErrorDialogScreenDestination
import destinations.LoginErrorScreenDestination
import destinations.LoginScreenDestination
import destinations.LogoutConfirmationDialogScreenDestination
import destinations.MatchScreenDestination
import destinations.NotificationDialogDestination
import destinations.NotificationSettingsDestination
import destinations.OnboardingPagerScreenDestination
import destinations.OnboardingRequirePermissionScreenDestination
import destinations.OnboardingTransferScreenDestination
import destinations.PhoneAndEmailScreenDestination
import destinations.PhoneVerificationEnrollmentScreenDestination
import destinations.PostPagerScreenDestination
import destinations.PostRecordingScreenDestination
import destinations.PostScreenDestination
import destinations.PostWeeklyEventRecordingScreenDestination
import destinations.PremiumOnlyDialogScreenDestination
import destinations.PrivacyManageBlockedUsersScreenDestination
import destinations.PrivacyManageSecretAccessScreenDestination
import destinations.PrivacyPolicyAgreementScreenDestination
import destinations.PrivacySettingScreenDestination
import destinations.ProfileAboutMeScreenDestination
import destinations.ProfileAvatarSelectionScreenDestination
import destinations.ProfileBodyTypeDialogScreenDestination
import destinations.ProfileCovidVaccineDialogScreenDestination
import destinations.ProfileDrinkingDialogDestination
import destinations.ProfileDayOffDialogDestination
import destinations.ProfileEducationDialogScreenDestination
import destinations.ProfileExerciseDialogScreenDestination
import destinations.ProfileFamilyDialogScreenDestination
import destinations.ProfileHeightDialogDestination
import destinations.ProfileImageQuickLookDialogScreenDestination
import destinations.ProfileInterestsScreenDestination
import destinations.ProfileIncomeDialogScreenDestination
import destinations.ProfileJobDialogScreenDestination
import destinations.ProfileKidsDialogScreenDestination
import destinations.ProfileLastRelationshipDialogScreenDestination
import destinations.ProfileLookingForDialogScreenDestination
import destinations.ProfileMarriageDialogScreenDestination
import destinations.ProfileNumOfSexualRelationshipDialogDestination
import destinations.ProfileOverviewScreenDestination
import destinations.ProfilePagerScreenDestination
import destinations.ProfilePersonalityTraitsScreenDestination
import destinations.ProfilePersonalityTypeDialogScreenDestination
import destinations.ProfilePoliticsDialogScreenDestination
import destinations.ProfilePreferredDatingTimeDestination
import destinations.ProfileReligionDialogScreenDestination
import destinations.ProfileSmokingDialogScreenDestination
import destinations.ProfileWeightDialogScreenDestination
import destinations.ProfileZodiacDialogScreenDestination
import destinations.PurchaseAvatarDialogScreenDestination
import destinations.RegisterAvatarScreenDestination
import destinations.RegisterBirthdayScreenDestination
import destinations.RegisterGenderScreenDestination
import destinations.RegisterNameDestination
import destinations.RegisterPhotosScreenDestination
import destinations.RegisterSexualOrientationScreenDestination
import destinations.RegisterVoiceScreenDestination
import destinations.ReportPostDestination
import destinations.ReportUserScreenDestination
import destinations.RequestReadMediaPermissionsDialogScreenDestination
import destinations.RequestRecordingPermissionsDialogScreenDestination
import destinations.ResetPasswordScreenDestination
import destinations.SecretAccessRevokeConfirmationDialogScreenDestination
import destinations.SubscriptionFailureDialogScreenDestination
import destinations.TelviVanWarningDialogScreenDestination
import destinations.UnlockTextMessageDialogScreenDestination
import destinations.UnmatchConfirmationDialogScreenDestination
import destinations.UserFilterScreenDestination

/**
 * Holder for the graph spec, so callers reach it as NavigationGraphs.AppNavigationGraph. The shown
 * code defines only this one nested graph and no nested graphs inside it.
 */
object NavigationGraphs {

    /**
     * The graph MainActivity hands to DestinationsNavHost: every destination object of package
     * destinations. The list names only the destinations in the build; it grows as each
     * destination's screen compiles.
     */
    object AppNavigationGraph : NavGraphSpec {
        /**
         * The name the graph itself is registered under in the nav host, separate from the routes
         * of the destinations it contains. Changing it changes how the whole graph is addressed,
         * but not any destination's route.
         */
        override val route: String = "root"

        /**
         * Recomputed on every read by scanning destinations in list order and taking the first
         * spec whose arguments list is empty. Moving an argumentless destination earlier, or
         * giving the current first one an argument, changes which screen the host opens with. If
         * every destination had arguments, first would throw NoSuchElementException. Because this
         * is a getter, it reads destinations only when called. An initialized val here would run
         * before destinations, which is declared below, and would see it still unset during object
         * construction.
         */
        override val startRoute: Route get() = destinations.first { it.arguments.isEmpty() }

        // Lines marked //- name destinations whose screens are not in the build yet: each comes in
        // (the mark dropped, with its import) as it compiles.
        val destinations: List<DestinationSpec<*>> = listOf(
            ChatDetailScreenDestination,
            ChatScreenDestination,
            CommentsScreenDestination,
            CountrySelectionScreenDestination,
            CreateAccountScreenDestination,
            DeleteAccountScreenDestination,
            EmailVerificationScreenDestination,
            ErrorDialogScreenDestination,
            GetPremiumScreenDestination,
            HomeScreenDestination,
            LikesPagerScreenDestination,
            LoginErrorDialogScreenDestination,
            LoginErrorScreenDestination,
            LoginScreenDestination,
            LogoutConfirmationDialogScreenDestination,
            MatchScreenDestination,
            NotificationDialogDestination,
            NotificationSettingsDestination,
            OnboardingPagerScreenDestination,
            OnboardingRequirePermissionScreenDestination,
            OnboardingTransferScreenDestination,
            PhoneAndEmailScreenDestination,
            PhoneVerificationEnrollmentScreenDestination,
            PostPagerScreenDestination,
            PostRecordingScreenDestination,
            PostScreenDestination,
            PostWeeklyEventRecordingScreenDestination,
            PremiumOnlyDialogScreenDestination,
            PrivacyManageBlockedUsersScreenDestination,
            PrivacyManageSecretAccessScreenDestination,
            PrivacyPolicyAgreementScreenDestination,
            PrivacySettingScreenDestination,
            ProfileAboutMeScreenDestination,
            ProfileAvatarSelectionScreenDestination,
            ProfileBodyTypeDialogScreenDestination,
            ProfileCovidVaccineDialogScreenDestination,
            ProfileDrinkingDialogDestination,
            ProfileDayOffDialogDestination,
            ProfileEducationDialogScreenDestination,
            ProfileExerciseDialogScreenDestination,
            ProfileFamilyDialogScreenDestination,
            ProfileHeightDialogDestination,
            ProfileImageQuickLookDialogScreenDestination,
            ProfileInterestsScreenDestination,
            ProfileIncomeDialogScreenDestination,
            ProfileJobDialogScreenDestination,
            ProfileKidsDialogScreenDestination,
            ProfileLastRelationshipDialogScreenDestination,
            ProfileLookingForDialogScreenDestination,
            ProfileMarriageDialogScreenDestination,
            ProfileNumOfSexualRelationshipDialogDestination,
            ProfileOverviewScreenDestination,
            ProfilePagerScreenDestination,
            ProfilePersonalityTraitsScreenDestination,
            ProfilePersonalityTypeDialogScreenDestination,
            ProfilePoliticsDialogScreenDestination,
            ProfilePreferredDatingTimeDestination,
            ProfileReligionDialogScreenDestination,
            ProfileSmokingDialogScreenDestination,
            ProfileWeightDialogScreenDestination,
            ProfileZodiacDialogScreenDestination,
            PurchaseAvatarDialogScreenDestination,
            RegisterAvatarScreenDestination,
            RegisterBirthdayScreenDestination,
            RegisterGenderScreenDestination,
            RegisterNameDestination,
            RegisterPhotosScreenDestination,
            RegisterSexualOrientationScreenDestination,
            RegisterVoiceScreenDestination,
            ReportPostDestination,
            ReportUserScreenDestination,
            RequestReadMediaPermissionsDialogScreenDestination,
            RequestRecordingPermissionsDialogScreenDestination,
            ResetPasswordScreenDestination,
            SecretAccessRevokeConfirmationDialogScreenDestination,
            SubscriptionFailureDialogScreenDestination,
            TelviVanWarningDialogScreenDestination,
            UnlockTextMessageDialogScreenDestination,
            UnmatchConfirmationDialogScreenDestination,
            UserFilterScreenDestination,
        )

        /**
         * Built once when the object initializes, by associateBy over destinations, keyed by each
         * spec's route. It must stay declared after destinations so that list exists when this
         * line runs. If two specs share a route, associateBy keeps the later one. For example, two
         * entries with route "x" leave a single map entry pointing at the second, and the first
         * can no longer be found by route.
         */
        override val destinationsByRoute: Map<String, DestinationSpec<*>> =
            destinations.associateBy { it.route }
    }
}
