/*
 * Turns a stored profile choice index into the text and color shown for that field in a Compose
 * UI. Each getter looks the index up in its own string array resource: a non-empty entry is paired
 * with the theme's text color, while a null, out-of-range or empty result falls back to a prompt
 * string paired with the theme's placeholder color. Every getter must run during composition with
 * the active Composer, and it opens and closes replaceable groups and optional trace events in
 * matched pairs around that lookup. The same class also acts as a Play services task continuation
 * that turns a Bundle result into a completed Task, dropping bundles that carry the
 * "google.messenger" key.
 */
package app.common.utils;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import c0.x2_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import jp.nornevik.slo.R;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import app.slo.SloColors;
import theme.SloThemeLocals;

/**
 * Every getter is static and the class declares no instance fields, so instances carry no state.
 * The two instances differ only in identity, and either behaves the same when passed where a
 * SuccessContinuation or Continuation is expected.
 */
public final class StringArrayUtil implements SuccessContinuation, Continuation {
    /**
     * Shared instance for the continuation methods; with no fields, reusing it across tasks
     * carries nothing from one call to the next.
     */
    public static final StringArrayUtil INSTANCE = new StringArrayUtil();
    /**
     * A second, separate instance that behaves exactly like INSTANCE; only code comparing
     * references can tell them apart.
     */
    public static final StringArrayUtil OTHER_INSTANCE = new StringArrayUtil();

    /** 身長 */
    public static final Pair<String, Color> getHeightValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        // Opens the group that encloses the whole call; it is closed just before returning. Every
        // path in between must leave start and end calls balanced, or the composer's group
        // structure falls out of step with the next recomposition.
        composer.startReplaceableGroup(-325262452);
        // Bit value 2 in defaults marks preselectedText as not supplied, so whatever was passed is
        // replaced with null. For example, defaults 2 or 3 clears it, while defaults 0 or 1 keeps
        // the caller's value.
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        // Tracing runs only while a composition trace is active. This start is matched by the end
        // just before the outer group closes, so both checks must stay in place together.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-325262452, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getHeightValue (StringArrayUtil.kt:16)");
        }
        // A null selectedValue becomes index -1, and getOrNull returns null for any index below
        // zero or at or past the array length instead of throwing. Example: with a five-entry
        // array, 4 yields the last entry, while 5, -1 or a null selectedValue all yield null.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_height, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        // Null and empty entries are treated alike. Both show the prompt rather than a blank
        // value, so an array item left as an empty string renders as unselected.
        if (text == null || text.length() == 0) {
            // Outer group for the unselected branch, closed after the pair is built. The else
            // branch opens a group with a different key, so the composer can tell which branch ran
            // in the previous composition.
            composer.startReplaceableGroup(-1052815995);
            // Inner group wrapping only the conditional prompt lookup, closed right after it, so
            // that read sits in its own slot whether or not it runs.
            composer.startReplaceableGroup(-1052815959);
            // A non-null preselectedText takes priority over the shared select string. An empty
            // preselectedText is kept as it is and shows as empty text in the placeholder color.
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            // Reads the color set from the theme's composition local. Each branch reads it on its
            // own, and the cast throws ClassCastException if the provided value is not a
            // SloColors.
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The placeholder color marks the field as unset. The long is the packed color value
            // that Color wraps on the next line.
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            // Closes the unselected-branch group. The inner group was already closed, so the
            // nesting unwinds in reverse order of opening.
            composer.endReplaceableGroup();
        } else {
            // Group for the selected branch. Its key differs from the unselected branch's, so
            // switching between the two replaces the group contents rather than reusing them.
            composer.startReplaceableGroup(-1052815793);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The regular text color sets a chosen value apart from the placeholder prompt shown
            // when nothing is chosen.
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        // Matches the trace start near the top. It runs after both branches, so every traced call
        // ends exactly once.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outermost group; it must be the last composer call before the return.
        composer.endReplaceableGroup();
        // Returns the pair built by whichever branch ran, so the label and its styling always come
        // from the same decision.
        return pair;
    }

    /** 飲酒 */
    public static final Pair<String, Color> getDrinkingValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1986450223);
        // Example: a caller passing defaults 2 with any preselectedText still gets the shared
        // select string, because the value is cleared here before the null check in the fallback
        // branch.
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1986450223, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getDrinkingValue (StringArrayUtil.kt:50)");
        }
        // Example: selectedValue 0 picks the first entry of the drinking array if that entry is
        // non-empty. An index past the end falls to the prompt rather than raising an exception.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_drinking, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(1742127394);
            composer.startReplaceableGroup(1742127430);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            // The theme colors are consumed inside the branch, so the group layout differs between
            // branches; moving this read above the branch would change the slot layout of both
            // paths.
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1742127596);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 最終学歴 */
    public static final Pair<String, Color> getEducationValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(162585661);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(162585661, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getEducationValue (StringArrayUtil.kt:34)");
        }
        // An index taken from a different array or from an older array layout still resolves
        // without error here. It either shows whatever entry sits at that position or falls back
        // to the prompt when it is out of range.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_education, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(1448784717);
            composer.startReplaceableGroup(1448784753);
            // The select string is read through the composer only when no preselectedText
            // survives, so callers that pass their own prompt skip that resource read.
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1448784919);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** タバコ */
    public static final Pair<String, Color> getSmokingValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1735024385);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1735024385, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getSmokingValue (StringArrayUtil.kt:68)");
        }
        // Example: with a three-entry array, indexes 0 to 2 give entries, and both 3 and -1 give
        // the prompt in the placeholder color.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_smoking, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            // Each nested start in this branch has its own end, the inner one after the prompt
            // read and the outer one after the pair. Adding an early return between them would
            // leave groups open.
            composer.startReplaceableGroup(-952258083);
            composer.startReplaceableGroup(-952258047);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-952257881);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** お子様 */
    public static final Pair<String, Color> getKidsValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(953785298);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(953785298, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getKidsValue (StringArrayUtil.kt:86)");
        }
        // Boxed Integer lets callers pass null for "never answered", which this line maps to -1 so
        // it takes the same path as an out-of-range index.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_kids, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-450182071);
            composer.startReplaceableGroup(-450182035);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            // The same composition local is consumed in both branches, so a theme change
            // recomposes this call whichever branch is active.
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-450181869);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 探しています */
    public static final Pair<String, Color> getLookingForValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(411418571);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(411418571, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getLookingForValue (StringArrayUtil.kt:104)");
        }
        // Only the array resource differs from the other getters. Changing the order of entries in
        // that array changes which text a stored index shows, because the index is used directly
        // as a position.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_looking_for, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-610327122);
            composer.startReplaceableGroup(-610327086);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-610326920);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 年収 */
    public static final Pair<String, Color> getIncomeValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1321356046);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1321356046, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getIncomeValue (StringArrayUtil.kt:140)");
        }
        // Example: a stored index of 0 shows the first income entry. If that entry is an empty
        // string, the field renders as unselected with the placeholder color.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_income, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-615611525);
            composer.startReplaceableGroup(-615611489);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-615611323);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 結婚歴 */
    public static final Pair<String, Color> getMarriageValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1855204271);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1855204271, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getMarriageValue (StringArrayUtil.kt:194)");
        }
        // The array is looked up on every call rather than cached in a field, so a configuration
        // change that swaps resources is reflected on the next composition.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_marriage, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(1326844622);
            composer.startReplaceableGroup(1326844658);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1326844824);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 家族 */
    public static final Pair<String, Color> getFamilyValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(247507785);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(247507785, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getFamilyValue (StringArrayUtil.kt:176)");
        }
        // Example: a selectedValue of -3 is passed through as-is and getOrNull treats it like any
        // other negative index, returning null and selecting the prompt branch.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_family, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-276159);
            composer.startReplaceableGroup(-276123);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-275957);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 休日 */
    public static final Pair<String, Color> getDayOffValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-28436328);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-28436328, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getDayOffValue (StringArrayUtil.kt:212)");
        }
        // Example: with a seven-entry array, index 6 shows the last entry and index 7 shows the
        // prompt.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_day_off, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-122087653);
            composer.startReplaceableGroup(-122087617);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-122087451);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 体型 */
    public static final Pair<String, Color> getBodyTypeValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1946724895);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1946724895, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getBodyTypeValue (StringArrayUtil.kt:158)");
        }
        // The lookup result is checked only for null or empty. Text consisting only of spaces
        // counts as a real choice and gets the text color.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_body_type, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-812563402);
            composer.startReplaceableGroup(-812563366);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-812563200);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 政治思想 */
    public static final Pair<String, Color> getPoliticsValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(805088966);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(805088966, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getPoliticsValue (StringArrayUtil.kt:230)");
        }
        // Example: selectedValue null with defaults 0 and a caller prompt shows that prompt in the
        // placeholder color; with defaults 2 it shows the shared select string instead.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_politics, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-66880400);
            composer.startReplaceableGroup(-66880364);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-66880198);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** コロナワクチン */
    public static final Pair<String, Color> getCovidVaccineValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-406995019);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-406995019, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getCovidVaccineValue (StringArrayUtil.kt:248)");
        }
        // Example: with a four-entry array, index 3 gives the last entry and index 4 gives the
        // prompt, and in neither case does the lookup throw.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_covid_vaccine, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-1464003377);
            composer.startReplaceableGroup(-1464003341);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1464003175);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 前の恋人 */
    public static final Pair<String, Color> getLastRelationshipValue(Integer selectedValue, Composer composer) {
        composer.startReplaceableGroup(-1369367341);
        if (ComposerKt.isTraceInProgress()) {
            // With no changed parameter of its own, a fixed value of 384 is handed to the trace
            // event in its place.
            ComposerKt.traceEventStart(-1369367341, 384, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getLastRelationshipValue (StringArrayUtil.kt:266)");
        }
        // Same null-to-minus-one mapping and bounds-tolerant lookup as the other getters, so null,
        // negative and too-large indexes all reach the prompt branch.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_last_relationship, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(831954341);
            composer.startReplaceableGroup(831954377);
            // No caller prompt exists here, so the select string is read unconditionally inside
            // the inner group. This keeps the group nesting identical to the sibling methods.
            String stringResource = x2_2.i(R.string.text_profile_edit_details_select, composer);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(stringResource, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(831954543);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** 恋人の数 */
    public static final Pair<String, Color> getNumOfSexualRelationshipValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1885800828);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1885800828, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getNumOfSexualRelationshipValue (StringArrayUtil.kt:284)");
        }
        // Example: selectedValue 2 picks the third entry when the array has at least three
        // non-empty items; otherwise the prompt is shown.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_num_of_sexual_relationship, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-1962135902);
            composer.startReplaceableGroup(-1962135866);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1962135700);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return pair;
    }

    /** デートをする時間帯 */
    public static final Pair<String, Color> getPreferredDatingTimeValue(Integer selectedValue, String preselectedText, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1117517774);
        if ((defaults & 2) != 0) {
            preselectedText = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1117517774, changed, -1, "jp.nornevik.slo.common.utils.StringArrayUtil.getPreferredDatingTimeValue (StringArrayUtil.kt:302)");
        }
        // Example: an index saved while the array had more entries than it has now simply falls
        // back to the prompt, instead of failing, once the array is shorter.
        String text = ArraysKt.getOrNull(x2_2.h(R.array.profile_preferred_dating_time, composer), selectedValue != null ? selectedValue.intValue() : -1);
        Pair<String, Color> pair;
        if (text == null || text.length() == 0) {
            composer.startReplaceableGroup(-2126434133);
            composer.startReplaceableGroup(-2126434097);
            if (preselectedText == null) {
                preselectedText = x2_2.i(R.string.text_profile_edit_details_select, composer);
            }
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long placeholderColor = colors.getPlaceholderColor();
            Color color = new Color(placeholderColor);
            pair = new Pair<>(preselectedText, color);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-2126433931);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)");
            }
            SloColors colors = (SloColors) composer.consume(SloThemeLocals.LocalSloColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = colors.getTextColor();
            Color color = new Color(textColor);
            pair = new Pair<>(text, color);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The final end balances the start at the top of this method, leaving the caller's group
        // depth unchanged after the return.
        composer.endReplaceableGroup();
        return pair;
    }

    /**
     * Success continuation for a task whose result is a Bundle: it returns a Task already
     * completed with either the bundle or null. It performs no waiting and starts no further work.
     */
    @Override
    public Task then(Object result) {
        // The cast throws ClassCastException if the result is not a Bundle; a null result passes
        // through as null.
        BaseBundle bundle = (Bundle) result;
        // Read only for its side effect of initializing MessengerRpc.
        int counter = MessengerRpc.counter;
        // Example: a bundle containing the "google.messenger" key yields a task completed with
        // null; any other bundle yields a task completed with that same bundle, and a null result
        // yields a task completed with null.
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    /**
     * Continuation callback that ignores the finished task and returns null for every input, so
     * chained work receives null whatever the task's outcome.
     */
    @Override
    public Object then(Task task) {
        return null;
    }
}
