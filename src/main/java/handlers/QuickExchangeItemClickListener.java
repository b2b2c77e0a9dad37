package handlers;

import android.view.View;

import cn.mellator.zt360.ui.adapter.QuickExchangeCodeAdapter;

/**
 * Click on one quick exchange code row: hands the row's position to the adapter, which moves the
 * highlight and reports the code.
 */
public final class QuickExchangeItemClickListener implements View.OnClickListener {
    private final QuickExchangeCodeAdapter adapter;
    private final int position;

    public QuickExchangeItemClickListener(QuickExchangeCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        QuickExchangeCodeAdapter.dispatchItemClick(adapter, position, view);
    }
}
