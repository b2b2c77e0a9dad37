/*
 * Lays out a two-column grid of three 100x40 items in a 400x400 RecyclerView. A
 * SpaceItemDecoration built with 12 then gives each item's offsets. Items 0 and 1 form the first
 * row and item 2 starts the second, so the results cover the first column, the second column and a
 * later row. The second test repeats this under an Arabic locale to check that the gap moves to
 * the right.
 */
package cn.mellator.zt360.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The two-column settings grids: the second column gets the gap, on the side the layout direction gives. */
@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Before
    public void setUp() {
        // the utility library keeps the application it was given; each test has a new one
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Measuring and laying out at 400x400 creates the three children that getChildAt returns;
     * without it there would be no child views to pass in.
     */
    private Rect[] offsets() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three items in two columns: positions 0 and 1 fill row one, and position 2
                // starts row two.
                return 3;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 400);
        SpaceItemDecoration decoration = new SpaceItemDecoration(12);
        Rect[] out = new Rect[3];
        for (int i = 0; i < 3; i++) {
            out[i] = new Rect();
            decoration.getItemOffsets(out[i], rv.getChildAt(i), rv, new RecyclerView.State());
        }
        return out;
    }

    @Test
    public void secondColumnGetsTheGapOnTheLeftAndRowsAfterTheFirstGetATopGap() {
        Rect[] r = offsets();
        assertEquals(new Rect(0, 0, 0, 0), r[0]);
        // Only the second column gets the 12, as its left offset.
        assertEquals(new Rect(12, 0, 0, 0), r[1]);
        assertEquals(0, r[2].left);
        // The row gap is not the 12 passed in but 5 dp rounded to pixels with the display density;
        // at density 2, for example, it would be 10.
        assertEquals(Math.round(5 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density), r[2].top);
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftLocalePutsTheGapOnTheRight() {
        Rect[] r = offsets();
        assertEquals(new Rect(0, 0, 12, 0), r[1]);
    }
}
