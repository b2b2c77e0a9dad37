package itemviews;

import android.view.View;


/**
 * Binding of a one-text key item: its root and its text view.
 */
public final class ItemBinding<R extends View, T extends View> {
    public final R root;
    public final T textView;

    public ItemBinding(R root, T textView) {
        this.root = root;
        this.textView = textView;
    }
}
