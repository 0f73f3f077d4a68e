package jp.nornevik.slo.common

import destinations.DeleteAccountScreenDestination
import destinations.GetPremiumScreenDestination
import destinations.NotificationSettingsDestination
import destinations.PhoneAndEmailScreenDestination
import destinations.PrivacySettingScreenDestination

/** The routes the settings tab navigates to, by the names its rows use. */
object Constants {
    val KEY_GET_PREMIUM_SCREEN = GetPremiumScreenDestination.route
    val GetBlockedUsersScreen = PrivacySettingScreenDestination.route
    // Media and crypto settings are not part of this app: these rows open the settings that are.
    val KEY_MEDIA_SETTINGS_SCREEN = NotificationSettingsDestination.route
    val KEY_CRYPTO_SETTINGS_SCREEN = PrivacySettingScreenDestination.route
    val KEY_ACCOUNT_SETTINGS_SCREEN = PhoneAndEmailScreenDestination.route
    val KEY_DELETE_ACCOUNT_SCREEN = DeleteAccountScreenDestination.route
}
