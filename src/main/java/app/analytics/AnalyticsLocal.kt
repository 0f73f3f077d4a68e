package app.analytics

import analytics.AnalyticsProvider

/** The analytics composition local under the name the screens import. */
val analytics get() = AnalyticsProvider.analytics
