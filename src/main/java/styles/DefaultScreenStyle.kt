package styles

import com.ramcosta.composedestinations.spec.DestinationStyle

// A screen destination with the nav host's own transitions.
val DefaultScreenStyle: DestinationStyle = DestinationStyle.Default
