package app.slo

/** The text styles of SloTypography; getFontStyle maps each to its TextStyle. */
enum class SloTextStyle { DISPLAY, H1, H2, H3, H4, SUBTITLE1, SUBTITLE2, BODY1, BODY2, BUTTON, CAPTION }
