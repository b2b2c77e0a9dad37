/*
 * Supplies a three-page key set to the editor dialog and adjusts how it handles input. Page 0
 * holds letters, page 1 numbers and page 2 symbols, each wrapped as an enabled KeyboardItem, and
 * any other index yields null. Typed keys pass through onTextInput, where the layout's space label
 * becomes a real space before the base dialog handles it. Input is capped at 11 characters, and
 * arrows are re-enabled while the text is under that cap.
 */
package app.keyboard;

import android.text.Editable;

import kotlin.collections.CollectionsKt;

import keyboarddata.KeyboardLayoutSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FullKeyboardMode extends BaseEditorDialog {
    @Override
    public List<KeyboardItem> getItemsAt(int pageIndex) {
        ArrayList<KeyboardItem> list;
        if (pageIndex != 0) {
            if (pageIndex != 1) {
                if (pageIndex != 2) {
                    list = null;
                } else {
                    Iterable symbols = KeyboardLayoutSource.symbols.getValue();
                    // Capacity is the source's size, or 10 when it is not a Collection. Mask 2
                    // makes every item enabled despite the false argument.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
                    for (String title : (Iterable<String>) symbols) {
                        list.add(new KeyboardItem(title, false, 2));
                    }
                }
            } else {
                Iterable numbers = KeyboardLayoutSource.numbers;
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numbers, 10));
                for (String title : (Iterable<String>) numbers) {
                    list.add(new KeyboardItem(title, false, 2));
                }
            }
        } else {
            Iterable letters = KeyboardLayoutSource.letters;
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(letters, 10));
            for (String title : (Iterable<String>) letters) {
                list.add(new KeyboardItem(title, false, 2));
            }
        }
        return list;
    }

    @Override
    public void updateInputState(Editable text, int textLength) {
        super.updateInputState(text, textLength);
        // After the base update, arrows are turned back on whenever there is room left, for
        // example at 10 of 11 characters.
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
