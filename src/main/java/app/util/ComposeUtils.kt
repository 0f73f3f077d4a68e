package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.media.LayoutMode
import app.media.ZoomLevel
import app.common.utils.StringArrayUtil
import app.profile.edit.joinWithPreposition
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min

/**
 * run() does nothing; the behaviour of this type is in the companion's static members.
 */
class ComposeUtils : Runnable {

    override fun run() {
    }

    companion object {
        /* library internal (decompiled), out of the build: its types are not in the app
        @JvmField
        var state: ComposeUtilsState? = null

        /**
         * Computes the bounds of the text between [start] and [end], taking metric-affecting
         * spans into account.
         */
        @JvmStatic
        inline fun compute(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            // Per-span measuring is only needed when the Spanned contains metric-affecting
            // spans such as size or text style; otherwise the whole range is measured at once below.
            if (text is Spanned &&
                text.nextSpanTransition(
                    start - 1,
                    end,
                    MetricAffectingSpan::class.java
                ) != end
            ) {
                // Each run between metric-affecting span transitions is measured on its own and
                // the results are joined: widths add up in right, left stays 0, and top/bottom
                // keep the extremes. Because union starts at all zeros, top never rises above 0
                // and bottom never drops below 0.
                val union = Rect()
                val item = Rect()
                val tempPaint = TextPaint()

                var curEnd: Int
                var curStart = start
                while (curStart < end) {
                    curEnd = text.nextSpanTransition(
                        curStart, end,
                        MetricAffectingSpan::class.java
                    )
                    val spans =
                        text.getSpans(
                            curStart, curEnd,
                            MetricAffectingSpan::class.java
                        )
                    // Reset from the base paint for every run so one run's size or style changes
                    // do not carry into the next.
                    tempPaint.set(paint)
                    for (span in spans) {
                        // Zero-length spans cover no characters in this run and must not change
                        // its measure state.
                        if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                            span.updateMeasureState(tempPaint)
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextLayoutCompat.getTextBounds(
                            tempPaint, text, curStart, curEnd,
                            item
                        )
                    } else {
                        // Below API 29 the text is turned into a String and its spans are lost, so
                        // the span effects come only from tempPaint.
                        tempPaint.getTextBounds(text.toString(), curStart, curEnd, item)
                    }

                    union.right += item.width()
                    union.top = min(union.top, item.top)
                    union.bottom = max(union.bottom, item.bottom)
                    // nextSpanTransition never returns more than end and always moves past
                    // curStart, so the loop always ends.
                    curStart = curEnd
                }
                return union
            }
            val result = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                TextLayoutCompat.getTextBounds(paint, text, start, end, result)
            } else {
                paint.getTextBounds(text.toString(), start, end, result)
            }
            return result
        }

        */
        @JvmStatic
        fun getChatLevelWeight(value: Float): Float {
            // value is split into 0.1-wide buckets over [0, 1), and a lower value picks a higher
            // level. For example, 0.35 gives LEVEL7 × CHAT. Negative values, 1.0 and above, and
            // NaN give ZoomLevel.NONE.scale without the layout factor.
            return when (value) {
                in 0.0f..<0.1f -> {
                    ZoomLevel.LEVEL10.scale * LayoutMode.CHAT.scale
                }
                in 0.1f..<0.2f -> {
                    ZoomLevel.LEVEL9.scale * LayoutMode.CHAT.scale
                }
                in 0.2f..<0.3f -> {
                    ZoomLevel.LEVEL8.scale * LayoutMode.CHAT.scale
                }
                in 0.3f..<0.4f -> {
                    ZoomLevel.LEVEL7.scale * LayoutMode.CHAT.scale
                }
                in 0.4f..<0.5f -> {
                    ZoomLevel.LEVEL6.scale * LayoutMode.CHAT.scale
                }
                in 0.5f..<0.6f -> {
                    ZoomLevel.LEVEL5.scale * LayoutMode.CHAT.scale
                }
                in 0.6f..<0.7f -> {
                    ZoomLevel.LEVEL4.scale * LayoutMode.CHAT.scale
                }
                in 0.7f..<0.8f -> {
                    ZoomLevel.LEVEL3.scale * LayoutMode.CHAT.scale
                }
                in 0.8f..<0.9f -> {
                    ZoomLevel.LEVEL2.scale * LayoutMode.CHAT.scale
                }
                in 0.9f..<1.0f -> {
                    ZoomLevel.LEVEL1.scale * LayoutMode.CHAT.scale
                }
                else -> ZoomLevel.NONE.scale
            }
        }

        @JvmStatic
        fun getProfileLevelWeight(value: Float): Float {
            // Same buckets as getChatLevelWeight, using the PROFILE layout factor. For example,
            // 0.05 gives LEVEL10 × PROFILE.
            return when (value) {
                in 0.0f..<0.1f -> {
                    ZoomLevel.LEVEL10.scale * LayoutMode.PROFILE.scale
                }
                in 0.1f..<0.2f -> {
                    ZoomLevel.LEVEL9.scale * LayoutMode.PROFILE.scale
                }
                in 0.2f..<0.3f -> {
                    ZoomLevel.LEVEL8.scale * LayoutMode.PROFILE.scale
                }
                in 0.3f..<0.4f -> {
                    ZoomLevel.LEVEL7.scale * LayoutMode.PROFILE.scale
                }
                in 0.4f..<0.5f -> {
                    ZoomLevel.LEVEL6.scale * LayoutMode.PROFILE.scale
                }
                in 0.5f..<0.6f -> {
                    ZoomLevel.LEVEL5.scale * LayoutMode.PROFILE.scale
                }
                in 0.6f..<0.7f -> {
                    ZoomLevel.LEVEL4.scale * LayoutMode.PROFILE.scale
                }
                in 0.7f..<0.8f -> {
                    ZoomLevel.LEVEL3.scale * LayoutMode.PROFILE.scale
                }
                in 0.8f..<0.9f -> {
                    ZoomLevel.LEVEL2.scale * LayoutMode.PROFILE.scale
                }
                in 0.9f..<1.0f -> {
                    ZoomLevel.LEVEL1.scale * LayoutMode.PROFILE.scale
                }
                else -> ZoomLevel.NONE.scale
            }
        }

        @JvmStatic
        fun getDefaultProfileWeight(): Float {
            // Equals getProfileLevelWeight for a value in [0.1, 0.2).
            return ZoomLevel.LEVEL9.scale * LayoutMode.PROFILE.scale
        }

        @JvmStatic
        fun combineFlags(a: Boolean, b: Boolean): Int {
            // Bit 0 holds a and bit 1 holds b. For example, (false, true) gives 2 and (true, true)
            // gives 3.
            return (if (a) {
                1 shl 0
            } else {
                0 shl 0
            } or if (b) 1 shl 1 else 0 shl 1)
        }

        /* library internal (decompiled), out of the build: its types are not in the app
        /**
         * Returns a [RectF] from `this` [Offset] and the provided [size].
         */
        @JvmStatic
        fun Offset.toRect(size: Size): RectF {
            // For example, offset (2, 3) with size 4×5 gives (2, 3, 6, 8).
            return RectF(x, y, x + size.width, y + size.height)
        }

        */
        /**
         * Walks the [ContextWrapper] chain of [context] until an [Application] is found.
         */
        @JvmStatic
        fun findApplication(context: Context?): Application {
            // Application is itself a ContextWrapper, so without this check the loop would step
            // past it to its base context. A null context skips the loop and throws.
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        @Composable
        fun mapProfileDetails(user: User?): Map<String, String?> {
            // Entries keep insertion order, so the order of the checks below is the display order.
            // Each field is added only when its lookup with an empty default gives non-empty text.
            val map = mutableMapOf<String, String?>()
            if (StringArrayUtil.getEducationValue(user?.education, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_education)] =
                StringArrayUtil.getEducationValue(user?.education).first
            if (StringArrayUtil.getLookingForValue(user?.lookingFor, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_looking_for)] =
                StringArrayUtil.getLookingForValue(user?.lookingFor).first
            // The job row appears when either the title or the company is set. Both branches write
            // the same key and value, so there is at most one job row.
            if (user != null && !user.jobTitle.isNullOrEmpty()) map[stringResource(R.string.text_subheader_profile_job)] =
                joinWithPreposition(
                    user.jobTitle,
                    user.company,
                    stringResource(R.string.text_profile_edit_job_name_preposition)
                ) else {
                if (user != null && !user.company.isNullOrEmpty()) map[stringResource(R.string.text_subheader_profile_job)] =
                    joinWithPreposition(
                        user.jobTitle,
                        user.company,
                        stringResource(R.string.text_profile_edit_job_name_preposition)
                    )
            }
            if (StringArrayUtil.getIncomeValue(user?.income, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_income)] =
                StringArrayUtil.getIncomeValue(user?.income).first
            if (StringArrayUtil.getHeightValue(user?.height, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_height)] =
                StringArrayUtil.getHeightValue(user?.height).first
            if (StringArrayUtil.getBodyTypeValue(user?.bodyType, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_body_type)] =
                StringArrayUtil.getBodyTypeValue(user?.bodyType).first
            if (StringArrayUtil.getMarriageValue(user?.marriage, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_marriage)] =
                StringArrayUtil.getMarriageValue(user?.marriage).first
            if (StringArrayUtil.getKidsValue(user?.kids, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_kids)] =
                StringArrayUtil.getKidsValue(user?.kids).first
            if (StringArrayUtil.getFamilyValue(user?.family, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_family)] =
                StringArrayUtil.getFamilyValue(user?.family).first
            if (StringArrayUtil.getDayOffValue(user?.dayOff, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_day_off)] =
                StringArrayUtil.getDayOffValue(user?.dayOff).first
            if (StringArrayUtil.getDrinkingValue(user?.drinking, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_drinking)] =
                StringArrayUtil.getDrinkingValue(user?.drinking).first
            if (StringArrayUtil.getSmokingValue(user?.smoking, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_smoking)] =
                StringArrayUtil.getSmokingValue(user?.smoking).first
            if (user != null && !user.zodiac.isNullOrEmpty()) map[stringResource(R.string.text_subheader_profile_zodiac)] =
                user.zodiac
            if (user != null && !user.religion.isNullOrEmpty()) map[stringResource(R.string.text_subheader_profile_religion)] =
                user.religion
            if (StringArrayUtil.getPoliticsValue(user?.politics, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_politics)] =
                StringArrayUtil.getPoliticsValue(user?.politics).first
            if (StringArrayUtil.getCovidVaccineValue(user?.covidVaccine, "").first.isNotEmpty()) map[stringResource(R.string.text_subheader_profile_covid_vaccine)] =
                StringArrayUtil.getCovidVaccineValue(user?.covidVaccine).first
            if (user != null && !user.personalityType.isNullOrEmpty()) map[stringResource(R.string.text_subheader_profile_personality_type)] =
                user.personalityType
            return map
        }

        /**
         * Copies the contents of the given [Matrix] into the given float array of
         * size >= 16.
         *
         * Implementation note: the Matrix class is based on 3 x 3 matrices which can be used to apply
         * 2D geometric transforms to points in 2D space. OpenGL is based on 4 x 4 Matrices, which
         * can be used to perform 3D geometric transforms. The mapping from Matrix to
         * a OpenGL matrix is straightforward.
         *
         * A matrix m maps a point p as follows:
         * |     |       |   |
         * | m0  m1  m2  |   | x |
         * | m3  m4  m5  | * | y |
         * | m6  m7  m8  |   | 1 |
         * |     |       |   |
         *
         * It is assumed that 2D transformations will rely only on the x, y and translation
         * components of the matrices and that z will be a constant. Thus, the x, y and translate
         * elements of a 3D matrix are stored using the following layout:
         *
         * {
         *     m0 m1 0 m2
         *     m3 m4 0 m5
         *      0  0 1  0
         *     m6 m7 0 m8
         * }
         *
         * Parameters:
         * setFrom the float array of at least size 16 to copy the matrix values into
         *
         * matrix the matrix to copy
         */
        @JvmStatic
        inline fun toGlMatrix(setFrom: FloatArray, matrix: Matrix) {
            // getValues fills only indices 0..8. All nine are read into locals first, because the
            // writes below overwrite indices that are still needed. An array shorter than 16
            // throws when index 9 is written.
            matrix.getValues(setFrom)

            val p0 = setFrom[0]
            val p1 = setFrom[1]
            val p2 = setFrom[2]
            val p3 = setFrom[3]
            val p4 = setFrom[4]
            val p5 = setFrom[5]
            val p6 = setFrom[6]
            val p7 = setFrom[7]
            val p8 = setFrom[8]

            // The values are stored column-major, the transpose of the layout above. For a
            // translate(tx, ty) matrix, getValues gives [1,0,tx, 0,1,ty, 0,0,1], so tx lands at
            // 12, ty at 13 and 1 at 15.
            setFrom[0] = p0
            setFrom[1] = p3
            setFrom[2] = 0f
            setFrom[3] = p6

            setFrom[4] = p1
            setFrom[5] = p4
            setFrom[6] = 0f
            setFrom[7] = p7

            setFrom[8] = 0f
            setFrom[9] = 0f
            setFrom[10] = 1f
            setFrom[11] = 0f

            setFrom[12] = p2
            setFrom[13] = p5
            setFrom[14] = 0f
            setFrom[15] = p8
        }

        /* library internal (decompiled), out of the build: its types are not in the app
        /**
         * Runs [block] directly on this scope and returns its completed value, or
         * [COROUTINE_SUSPENDED] when the block or the scope's children have not finished yet.
         */
        @JvmStatic
        fun <T, R> SuspendScope.runSuspendCatching(receiver: R, block: suspend R.() -> T): Any? {
            // A suspend lambda takes its continuation as the last argument, so passing this scope
            // makes the scope receive the block's completion. A throw is wrapped in FailureResult
            // so it goes through the same completion path as a normal value.
            val result: Any? = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<R, SuspendScope, Any?>).invoke(receiver, this)
            } catch (e: Throwable) {
                FailureResult(e)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // The block finished synchronously, but the scope may still be waiting for child jobs.
            // In that case the caller is told to suspend.
            val state = makeCompletingOnce(result)
            if (state === CoroutineResults.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // A failure, whether from the block or from completion, is rethrown to the caller
            // here. It is not returned as a value.
            if (state is FailureResult) {
                throw state.cause
            }
            return CoroutineResults.unboxState(state)
        }

        */
        /**
         * Sums the hash codes of the elements, counting null as 0.
         */
        @JvmStatic
        fun hashSetSum(set: Set<*>): Int {
            // Addition does not depend on iteration order, so equal sets give equal sums. Int
            // overflow wraps around.
            var hash = 0
            for (element in set) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        /* library internal (decompiled), out of the build: its types are not in the app
        @JvmStatic
        fun newTextHolder(text: String): TextHolder {
            return TextHolder(text)
        }
        */
    }
}
