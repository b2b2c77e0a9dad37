/*
 * Supplies the editor dialog with numbers on page 1 and symbols on page 2, each as an enabled
 * KeyboardItem, and has no letter page: page 0 and any other index return null. Input handling
 * matches the full mode. The layout's space label is typed as a real space, input is capped at 11
 * characters, and arrows are re-enabled while the text is under that cap.
 */
package app.keyboard;

import android.text.Editable;

import kotlin.collections.CollectionsKt;

import keyboarddata.KeyboardLayoutSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PartialKeyboardMode extends BaseEditorDialog {
    @Override
    public List<KeyboardItem> getItemsAt(int pageIndex) {
        if (pageIndex != 0) {
            ArrayList<KeyboardItem> list;
            if (pageIndex == 1) {
                Iterable numbers = KeyboardLayoutSource.numbers;
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numbers, 10));
                for (String item : (Iterable<String>) numbers) {
                    list.add(new KeyboardItem(item, false, 2));
                }
                return list;
            }
            if (pageIndex == 2) {
                // symbols is read through getValue(), unlike the plain numbers list. Mask 2 makes
                // each item enabled.
                Iterable symbols = KeyboardLayoutSource.symbols.getValue();
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
                for (String item : (Iterable<String>) symbols) {
                    list.add(new KeyboardItem(item, false, 2));
                }
                return list;
            }
        }
        return null;
    }

    @Override
    public void updateInputState(android.text.Editable text, int textLength) {
        super.updateInputState(text, textLength);
        // With 11 characters nothing is re-enabled here, so the arrows keep whatever state the
        // base update left.
        if (textLength < getMaxLength()) {
            setArrowsEnabled(true);
        }
    }

    @Override
    public void onTextInput(String key) {
        Intrinsics.checkNotNullParameter(key, "text");
        if (Intrinsics.areEqual(KeyboardLayoutSource.spaceText, key)) {
            key = " ";
        }
        super.onTextInput(key);
    }

    @Override
    public int getMaxLength() {
        return 11;
    }

    @Override
    public int getSaveThreshold() {
        return -1;
    }
}
