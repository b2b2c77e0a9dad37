/*
 * Links a SingleView to a one-of-many setting: construction shows the position from getPosition(),
 * and each click maps the clicked position through node.getValue and passes the result to
 * setPosition.
 */
package cn.mellator.zt360.ui.fragment.setting;

import cn.mellator.zt360.ui.fragment.setting.node.AbsNode;
import cn.mellator.zt360.ui.fragment.setting.subview.ISingle;
import cn.mellator.zt360.widget.SingleView;

public abstract class AbsSingle implements ISingle {

    private final SingleView singleView;
    public AbsNode node;

    public AbsSingle(SingleView singleView, AbsNode node) {
        this.singleView = singleView;
        this.node = node;
        singleView.setPosition(getPosition());

        singleView.setOnMyClickListener(new SingleView.OnMyClickListener() {
            @Override
            public void onClick(int position, String value) {
                // The clicked label string is ignored; only the position, translated by the node,
                // reaches setPosition.
                setPosition(node.getValue(position));
            }
        });
    }

}
