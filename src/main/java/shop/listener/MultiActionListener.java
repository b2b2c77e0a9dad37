/*
 * Routes callbacks from several listener interfaces to static handlers of the shop, exchange, file
 * and setting screens, passing the receiver and argument captured at construction. Each
 * constructor fixes kind by its receiver and argument types. accept and onItemClick branch on
 * kind; the other callbacks ignore it and cast both fields to the types of one particular
 * constructor, so they expect an instance built by that constructor.
 */
package shop.listener;

import android.view.View;

import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.model.response.ConvertResult;
import cn.mellator.zt360.module.shop.activity.ShopDetailActivity;
import cn.mellator.zt360.module.shop.activity.ShopDetailActivity$showSetCarModelErrorDialog$builder$1;
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.module.shop.adapter.CarPlantAdapter;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;
import cn.mellator.zt360.module.shop.helper.callback.CarModelCallback;
import cn.mellator.zt360.module.shop.widget.ClassificationView;
import cn.mellator.zt360.module.shop.widget.ExchangeSuccessView;
import cn.mellator.zt360.ui.activity.ModelExchangeActivity;
import cn.mellator.zt360.ui.activity.file.FMActivity;
import cn.mellator.zt360.ui.activity.file.FMAdapter;
import cn.mellator.zt360.ui.activity.file.FMData;
import cn.mellator.zt360.ui.activity.helper.TimerHelper;
import cn.mellator.zt360.ui.fragment.setting.AbsToggle;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;
import cn.mellator.zt360.ui.fragment.video.VideoModel;
import cn.mellator.zt360.widget.ToggleView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for several callbacks; {@code kind} tells which of them this instance serves.
 */
public final class MultiActionListener implements Utils.Consumer,
        OnItemClickListener,
        CarModelCallback,
        ExchangeSuccessView.IStatusListener,
        TimerHelper.timerListener,
        ToggleView.OnSelectedCallback {
    /**
     * Set only by the constructors: 0 and 1 serve accept, 2 and 6 serve onItemClick, 3 onClick, 4
     * onChangeCarModel, 5 onResult and 7 onSelected.
     */
    public final int kind;
    /**
     * Typed Object so one class can hold every pairing; each handler casts receiver and argument
     * back to the types its constructor took.
     */
    public final Object receiver;
    public final Object argument;

    public MultiActionListener(ShopDetailActivity receiver, Exception argument) {
        this.kind = 0;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(ShopHomeActivity receiver, CarModelBean argument) {
        this.kind = 1;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(CarPlantAdapter receiver, List argument) {
        this.kind = 2;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(ClassificationView receiver, CarModelCallback argument) {
        this.kind = 3;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(ModelExchangeActivity receiver, ConvertResult argument) {
        this.kind = 4;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(ModelExchangeActivity receiver, String argument) {
        this.kind = 5;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(FMAdapter receiver, FMActivity argument) {
        this.kind = 6;
        this.receiver = receiver;
        this.argument = argument;
    }

    public MultiActionListener(AbsToggle receiver, SettingToggleView argument) {
        this.kind = 7;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void accept(Object obj) {
        // Kind 0 goes to the shop detail handler with the captured exception; any other kind goes
        // to the shop home handler, which expects the kind 1 pairing. In both branches obj must be
        // a Boolean, or the cast throws.
        switch (kind) {
            case 0:
                ShopDetailActivity$showSetCarModelErrorDialog$builder$1.handleLogUploadResult((ShopDetailActivity) receiver, (Exception) argument, (Boolean) obj);
                return;
            default:
                ShopHomeActivity.onCarPermissionResult((ShopHomeActivity) receiver, (CarModelBean) argument, (Boolean) obj);
        }
    }

    @Override
    public void onChangeCarModel() {
        // Does not check kind; receiver and argument must hold the kind 4 pairing of exchange
        // activity and convert result.
        ModelExchangeActivity.finishAfterExchange((ModelExchangeActivity) receiver, (ConvertResult) argument);
    }

    @Override
    public void onClick(int position, CarPlantBean bean) {
        // Expects the kind 3 pairing; the clicked position and bean are passed along unchanged
        // with the stored callback.
        ClassificationView.onCarPlantClick((ClassificationView) receiver, (CarModelCallback) argument, position, bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 2 goes to the car plant adapter with its captured list; every other kind runs the
        // file-list handler below, which expects the kind 6 pairing of file adapter and file
        // activity.
        switch (kind) {
            case 2:
                CarPlantAdapter.onPlantItemClick((CarPlantAdapter) receiver, (List) argument, baseQuickAdapter, view, position);
                return;
            default:
                FMAdapter fileAdapter = (FMAdapter) receiver;
                FMActivity fileActivity = (FMActivity) argument;
                // Each check throws if its value is null, naming the parameter, before any item is
                // read.
                Intrinsics.checkNotNullParameter(fileAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fileActivity, "this$0");
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // position indexes the adapter's data list, so it must be within its bounds.
                FMData item = fileAdapter.getData().get(position);
                // In edit mode a click flips the item's checked flag, writes the item back at the
                // same position and calls onUpdateCB on the activity; otherwise it plays the video
                // at the item's path.
                if (fileActivity.sIsEditMode) {
                    item.setChecked(true ^ item.isChecked());
                    fileAdapter.setData(position, item);
                    fileActivity.onUpdateCB();
                } else {
                    VideoModel.playVideo(fileActivity, item.getPath());
                }
                // Runs in both modes, after either the toggle or the playback call.
                fileAdapter.onUpdateItem(position, item);
        }
    }

    @Override
    public void onResult(int result) {
        // Expects the kind 5 pairing; the stored string and the result code are handed to the
        // activity's timeout handler.
        ModelExchangeActivity.handleErrorTimeoutAction((ModelExchangeActivity) receiver, (String) argument, result);
    }

    @Override
    public void onSelected(boolean bl) {
        // Expects the kind 7 pairing; the new selected state is passed so the toggle's value
        // follows the view.
        AbsToggle.syncValueFromToggle((AbsToggle) receiver, (SettingToggleView) argument, bl);
    }
}
