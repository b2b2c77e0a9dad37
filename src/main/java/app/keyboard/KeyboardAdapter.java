/*
 * Feeds a fixed list of KeyboardItem keys into a RecyclerView, one inflated text button per item.
 * A full bind sets the label and then calls KeyViewHolder.bind, which applies the enabled state,
 * dims disabled keys and attaches a throttled click listener that calls onItemClickListener with
 * the item. A partial bind carrying ClickPayload skips the label and only reruns bind, so enabled
 * changes apply without resetting text. The listener is read at bind time, so holders bound before
 * it is assigned keep the one they were given.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.quamedex.plate.R;

import kotlin.jvm.functions.Function1;

import itemviews.ItemBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class KeyboardAdapter extends RecyclerView.Adapter {
    public final List<KeyboardItem> items;
    /**
     * Nullable. Each ThrottledClickListener captures it when a holder is bound, and a null value
     * makes clicks do nothing.
     */
    public Function1<? super KeyboardItem, Unit> onItemClickListener;

    public KeyboardAdapter(List<KeyboardItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.plate_editor_keyboard_item, parent, false);
        int id = R.id.tv_license_editor_btn;
        TextView textId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // The item layout must contain the label view; otherwise creation fails with an exception
        // naming the missing resource ID.
        if (textId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        KeyViewHolder viewHolder = new KeyboardAdapter.KeyViewHolder(new ItemBinding<>((LinearLayout) view, textId));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyViewHolder viewHolder = (KeyViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        KeyboardItem item = this.items.get(position);
        ((TextView) viewHolder.binding.textView).setText(item.title);
        viewHolder.bind(item, this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        KeyViewHolder viewHolder = (KeyViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, RecyclerView.Adapter's default implementation delegates to the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            KeyboardItem item = this.items.get(position);
            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                // Each ClickPayload in the list triggers a rebind of the enabled state and click
                // listener; other payloads are ignored.
                if (Intrinsics.areEqual(iterator.next(), KeyPayload.ClickPayload.INSTANCE)) {
                    viewHolder.bind(item, this.onItemClickListener);
                }
            }
        }
    }

    public static final class KeyViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public KeyViewHolder(ItemBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }

        /**
         * Enabled keys get alpha 1.0 and a listener that ignores repeat clicks within 100 ms.
         * Disabled keys are dimmed to 0.3 and, being disabled, receive no clicks.
         */
        public final void bind(KeyboardItem item, Function1<? super KeyboardItem, Unit> clickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) this.binding.textView;
            boolean enabled = item.enabled;
            if (textView != null) {
                textView.setEnabled(enabled);
            }
            if (textView != null) {
                float alpha;
                if (enabled) {
                    alpha = 1.0F;
                } else {
                    alpha = 0.3F;
                }
                textView.setAlpha(alpha);
            }
            if (item.enabled) {
                Intrinsics.checkNotNullExpressionValue(textView, "");
                long delayMillis = 100L;
                textView.setOnClickListener(new ThrottledClickListener(delayMillis, clickListener, item));
            }
        }
    }

    /**
     * Payload markers for partial rebinds. ClickPayload is one shared instance, so the equality
     * check in the payload loop matches it.
     */
    public abstract static class KeyPayload {

        public KeyPayload(DefaultConstructorMarker marker) {
        }


        public static final class ClickPayload extends KeyPayload {
            public static final ClickPayload INSTANCE = new ClickPayload();

            public ClickPayload() {
                super(null);
            }
        }

    }
}
