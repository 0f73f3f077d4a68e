package app.media

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberTransformation (countryCode: String) : VisualTransformation {

    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {

        val endIndex = Selection.getSelectionEnd(text)
        var formatted: String? = null
        // The formatter keeps state between inputs, so each call starts over and reformats the
        // whole text.
        formatter.clear()

        // simulate entering numbers one by one
        var c: Char
        var lastValidChar = '\u0000'
        var atCursor = false
        var processedLength = 0
        val selectionIndex = endIndex - 1

        // Each valid character is fed only once the next one is seen, so atCursor applies to the
        // first valid character after the cursor.
        for (i in 0 until text.length) {
            c = text[i]
            processedLength++
            // ignore any invalid chars
            if (PhoneNumberUtils.isNonSeparator(c)) {
                // if this is not the first valid character, format the last one we saw
                if (lastValidChar.code != 0) {
                    formatted = formatCharacter(lastValidChar, atCursor)
                    atCursor = false
                }
                lastValidChar = c
            }
            // if at cursor, we want to return the index of the formatted
            // character immediately AFTER the cursor, so set the flag to
            // record the next position as we go
            if (processedLength - 1 == selectionIndex) {
                atCursor = true
            }
        }

        // format last seen valid character
        if (lastValidChar.code != 0) {
            formatted = formatCharacter(lastValidChar, atCursor)
        }

        // Offset tables between the original and the formatted text.
        val originalToTransformed: MutableList<Int> = ArrayList()
        val transformedToOriginal: MutableList<Int> = ArrayList()
        if (formatted != null) {
            // Number of separators the formatter has inserted so far.
            var separatorCount = 0
            var j = 0
            // Separators the formatter inserted get no originalToTransformed entry, so original
            // indices count only non-separator characters. For "12 3" the tables are [0, 1, 3] and
            // [0, 1, 1, 2].
            while (j < formatted.length) {
                val ch = formatted[j]
                if (!PhoneNumberUtils.isNonSeparator(ch)) {
                    separatorCount++
                } else {
                    originalToTransformed.add(j)
                }
                transformedToOriginal.add(j - separatorCount)
                j++
            }
        }
        // The extra end entry maps an offset equal to the length: [0, 1, 3] gains 4, [0, 1, 1, 2]
        // gains 3.
        originalToTransformed.add(originalToTransformed.maxOrNull()?.plus(1) ?: 0)
        transformedToOriginal.add(transformedToOriginal.maxOrNull()?.plus(1) ?: 0)

        val transformation = Transformation(formatted, originalToTransformed, transformedToOriginal)

        return TransformedText(AnnotatedString(transformation.formatted ?: ""), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets outside the table map to 0.
                return transformation.originalToTransformed.getOrNull(offset) ?: 0
            }

            override fun transformedToOriginal(offset: Int): Int {
                return transformation.transformedToOriginal.getOrNull(offset) ?: 0
            }
        })


    }

    private fun formatCharacter(c: Char, cursor: Boolean): String? {
        // Remembering the position lets the formatter track the cursor character through later
        // inserted separators.
        return if (cursor) formatter.inputDigitAndRememberPosition(c) else formatter.inputDigit(c)
    }

    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )

}
