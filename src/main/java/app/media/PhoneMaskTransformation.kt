/*
 * Writes the mask's literals between typed characters, so with the default mask "12345" shows as
 * "12/34/5".
 */
package app.media

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneMaskTransformation(val mask: String = "##/##/####") : VisualTransformation {

    private val literalIndices = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIdx = 0

        text.forEach { char ->

            while (literalIndices.contains(maskIdx))
                out += mask[maskIdx++]

            out += char
            maskIdx++
        }

        return TransformedText(AnnotatedString(out), MaskOffsetMapper(this))
    }
}
