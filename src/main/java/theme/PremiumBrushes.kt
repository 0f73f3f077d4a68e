package theme

/** The premium background brush, under the package the purchase dialog imports (app.slo has it). */
val PremiumBackgroundBrush get() = app.slo.PremiumBackgroundBrush
