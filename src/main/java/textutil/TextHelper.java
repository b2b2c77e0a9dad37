package textutil;

import android.text.Editable;
import android.text.Selection;

/**
 * Text positions for the plate keyboard.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * Index of the character just before the cursor (the one a backspace removes); negative when
     * there is no cursor or it is at the start.
     */
    public static Integer cursorPosition(Editable editable) {
        int end = Selection.getSelectionEnd(editable);
        return end < 0 ? -1 : end - 1;
    }
}
