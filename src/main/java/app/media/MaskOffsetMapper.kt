/*
 * Maps cursor offsets between the raw input and text formatted with the PhoneMaskTransformation
 * mask.
 */
package app.media

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.absoluteValue

class MaskOffsetMapper(private val mask: PhoneMaskTransformation) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        if (offset.absoluteValue == 0) {
            0
        } else {
            // Take the mask up to the position holding the offset-th '#'.
            var hashCount = 0
            // With mask "##/##/####" and offset 3, takeWhile stops at the third '#' (index 3), so
            // 3 + 1 gives 4, just after the third digit.
            mask.mask.takeWhile { c ->
                if (c == '#') hashCount++
                hashCount < offset.absoluteValue
            }.length + 1
        }

    override fun transformedToOriginal(offset: Int): Int =
        mask.mask.take(offset.absoluteValue).count { it == '#' }
}
