/*
 * Collapsible single-choice picker: a title row shows the current choice as hint text, and tapping
 * it shows or hides a three-column grid of options while the icMore icon turns. The options and
 * the starting choice come from XML attributes read in init, which builds the adapter through
 * setRvData. Tapping an option goes from RVViewHolder to the private listener, which closes the
 * grid, updates the hint and passes the position and text to the listener set by
 * setOnMyClickListener. setPosition changes only the hint, using the adapter's list.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.GlobalLogger;
import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ItemSingleBinding;
import cn.mellator.zt360.databinding.ViewSingleBinding;

import java.util.ArrayList;
import java.util.List;

public class SingleView extends FrameLayout {

    private static final String TAG = "SingleView";
    /**
     * Inflated and attached to this view in init; every other method reads its child views, so it
     * is ready once any constructor returns.
     */
    private ViewSingleBinding binding;

    /**
     * Replaced by each setRvData call; setPosition reads its list to turn a position into hint
     * text, and returns early while it is null.
     */
    private RVAdapter adapter;

    public SingleView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_single, this, true);

        // sv_texts must hold at least one entry and sv_checked must be below its length, otherwise
        // the IllegalArgumentException below is thrown; with three texts, sv_checked 3 fails while
        // 2 makes the third text the hint.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SingleView, defStyleAttr, 0);
        String title = ta.getString(R.styleable.SingleView_sv_title);
        int index = ta.getInteger(R.styleable.SingleView_sv_checked, 0);
        CharSequence[] textArray = ta.getTextArray(R.styleable.SingleView_sv_texts);

        if (textArray.length == 0 || index >= textArray.length)
            throw new IllegalArgumentException("The array or index is invalid.");

        binding.tvTitle.setText(title);
        binding.clTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed here, so a grid that is VISIBLE or INVISIBLE is
                // hidden by this click.
                setRvVisibility(binding.rv.getVisibility() == GONE);
            }
        });

        // The texts are copied into a new list, which the adapter then holds and setPosition later
        // reads.
        List<CharSequence> datas = new ArrayList<>();
        for (CharSequence cs : textArray) {
            GlobalLogger.INSTANCE.info(TAG, "init: " + cs);
            datas.add(cs);
        }
        setRvData(datas);
        // Only the hint reflects sv_checked; no grid item is marked as chosen.
        setHintText(textArray[index].toString());

        ta.recycle();
    }

    private void setHintText(String hint) {
        binding.tvHint.setText(hint);
    }

    /**
     * Shows or hides the option grid and turns icMore with it, from 0 to 90 degrees when opening
     * and from 90 back to 0 when closing, about its centre.
     */
    private void setRvVisibility(boolean isVisibility) {
        binding.rv.setVisibility(isVisibility ? VISIBLE : GONE);

        RotateAnimation rotateAnimation;
        if (isVisibility) {
            rotateAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        //设置动画效果
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Keeps icMore at the end angle after the 180 ms run, so it stays turned while the grid is
        // open.
        rotateAnimation.setFillAfter(true);
        //动画的重复次数
        rotateAnimation.setRepeatCount(0);
        //动画的持续时间
        rotateAnimation.setDuration(180);
        binding.icMore.startAnimation(rotateAnimation);
    }

    /**
     * Receives the tapped item's adapter position and its text as a String.
     */
    public interface OnMyClickListener {
        void onClick(int position, String text);
    }

    public static class RVViewHolder extends RecyclerView.ViewHolder {
        public ItemSingleBinding binding;

        public RVViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the binding already attached to itemView, so the view must come from
            // DataBindingUtil.inflate, as it does in onCreateViewHolder.
            binding = DataBindingUtil.getBinding(itemView);
        }

        public void index(int position, CharSequence text, OnMyClickListener onMyClickListener) {
            GlobalLogger.INSTANCE.info(TAG, "index -> text:" + text);
            binding.tvText.setText(text);
            // The click listener is replaced on each bind and captures the position passed in, so
            // a tap reports the position from this holder's latest bind.
            binding.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMyClickListener != null)
                        onMyClickListener.onClick(position, text.toString());
                }
            });
        }
    }

    /**
     * Item taps end here: with the grid open the visibility check yields false, so the grid
     * closes; then the hint takes the tapped text and the outside listener, if set, is told.
     */
    private final OnMyClickListener onMyClickListener = new OnMyClickListener() {
        @Override
        public void onClick(int position, String text) {
            setRvVisibility(binding.rv.getVisibility() == GONE);
            setHintText(text);

            if (sOnMyClickListener != null)
                sOnMyClickListener.onClick(position, text);
        }
    };

    /**
     * Binds each text to an item view; it keeps the list it is given without copying it.
     */
    public static class RVAdapter extends RecyclerView.Adapter<RVViewHolder> {
        private final List<CharSequence> datas;
        private final OnMyClickListener onMyClickListener;

        public RVAdapter(List<CharSequence> datas, OnMyClickListener onMyClickListener) {
            this.datas = datas;
            this.onMyClickListener = onMyClickListener;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RVViewHolder holder, int position) {
            holder.index(position, datas.get(position), onMyClickListener);
        }

        @NonNull
        @Override
        public RVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the item view itself.
            ItemSingleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_single, parent, false);
            return new RVViewHolder(binding.getRoot());
        }
    }

    /**
     * Outside listener set through setOnMyClickListener; while it is null, item taps only update
     * this view.
     */
    private OnMyClickListener sOnMyClickListener;

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.sOnMyClickListener = listener;
    }

    /**
     * Updates only the hint, not the grid or any listener; an index outside the list falls back to
     * the first text, so with three texts, position 5 or -1 shows text 0.
     */
    public void setPosition(int position) {
        if (adapter == null) return;
        if (adapter.datas == null) return;
        if (adapter.datas.size() <= 0) return;
        if (position < adapter.datas.size() && position >= 0)
            setHintText(adapter.datas.get(position).toString());
        else
            setHintText(adapter.datas.get(0).toString());
    }

    public void setRvData(List<CharSequence> datas) {
        // Each call replaces the layout manager and adapter with a three-column grid over datas;
        // the hint is left as it was.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        adapter = new RVAdapter(datas, this.onMyClickListener);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
    }

    /**
     * Every constructor hands its arguments to init, so views built from XML and from code share
     * one setup.
     */
    public SingleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SingleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
