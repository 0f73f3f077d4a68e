package app.profile.edit

/** The about-me row's click (the name AboutMeItemContent calls it by): opens the about-me editor. */
typealias AboutMeRowClickAction = NavigateToProfileEdit
