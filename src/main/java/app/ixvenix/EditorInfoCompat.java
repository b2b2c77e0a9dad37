/*
 * Stores an editor's surrounding text and selection in EditorInfo extras under the AndroidX compat
 * keys. It also checks for surrogate chars and forwards sub-text to the API 30 platform method.
 */
package app.ixvenix;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence sourceText, int cursor, int anchor) {
        // A fresh EditorInfo may have no extras bundle, so one is created before the puts.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The SpannableStringBuilder copies the text, so later edits to the source do not change
        // what is stored. The whole text is stored, untrimmed.
        final CharSequence limitedText = sourceText != null ? new SpannableStringBuilder(sourceText) : null;

        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", limitedText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursor);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchor);
    }


    // surrogateType 0 checks for a low surrogate, 1 for a high surrogate
    public static boolean isSurrogateAt(CharSequence text, int index, int surrogateType) {
        // The index must lie within text, or charAt throws IndexOutOfBoundsException. Any type
        // other than 0 or 1 gives false.
        return switch (surrogateType) {
            case 0 -> Character.isLowSurrogate(text.charAt(index));
            case 1 -> Character.isHighSurrogate(text.charAt(index));
            default -> false;
        };
    }

    public static class SurroundingTextApi30 {
        public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence subText, int subTextStart) {
            // EditorInfo.setInitialSurroundingSubText exists from API 30, so callers must check
            // the SDK level first.
            editorInfo.setInitialSurroundingSubText(subText, subTextStart);
        }
    }
}
