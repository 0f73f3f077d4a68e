package app.media

import android.content.Context
import androidx.compose.ui.unit.Dp
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

/** Rounds an image's corners by the given radius, converted to pixels for this context. */
class CornerTransformation(context: Context, radius: Dp) :
    Transformation by RoundedCornersTransformation(radius.value * context.resources.displayMetrics.density)
