/*
 * Builds each icon as a lazily created vector on the 24-unit material grid: one materialPath made
 * only of straight lines, with each closed subpath filled as a separate polygon.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// The three icons of the voice page that live in material-icons-extended (not served): plain
// shapes under the same names.

val Icons.Filled.Mic: ImageVector by lazy {
    materialIcon(name = "Filled.Mic") {
        materialPath {
            // The first subpath is the mic body, a rectangle 6 wide from y 3 to 14. The second is
            // a thin 2-wide stand from y 16 to 21, with a gap of 2 between them.
            moveTo(9f, 3f); lineTo(15f, 3f); lineTo(15f, 14f); lineTo(9f, 14f); close()
            moveTo(11f, 16f); lineTo(13f, 16f); lineTo(13f, 21f); lineTo(11f, 21f); close()
        }
    }
}

val Icons.Filled.Stop: ImageVector by lazy {
    materialIcon(name = "Filled.Stop") {
        materialPath {
            // A single 12 by 12 square centred on the grid, from 6 to 18 on both axes.
            moveTo(6f, 6f); lineTo(18f, 6f); lineTo(18f, 18f); lineTo(6f, 18f); close()
        }
    }
}

val Icons.Filled.RecordVoiceOver: ImageVector by lazy {
    materialIcon(name = "Filled.RecordVoiceOver") {
        materialPath {
            // The first subpath is a triangle from the two bottom corners up to the grid centre.
            // The second is a 6 by 6 square above it, from y 4 to 10.
            moveTo(4f, 20f); lineTo(12f, 12f); lineTo(20f, 20f); close()
            moveTo(9f, 4f); lineTo(15f, 4f); lineTo(15f, 10f); lineTo(9f, 10f); close()
        }
    }
}
