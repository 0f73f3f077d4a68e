package e0

// The profile sheet's state the home click actions hide: compose material's own.
typealias r2_2 = androidx.compose.material.ModalBottomSheetState

/** Hides the sheet (the name the click jobs call it by). */
suspend fun r2_2.n() = hide()
