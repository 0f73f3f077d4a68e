package app.login.screens

/** The country screen's title composables, under the name the screen calls them by. */
internal typealias CountrySelectionComposables = CountrySelectionComponent
