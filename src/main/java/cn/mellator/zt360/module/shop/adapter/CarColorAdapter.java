/*
 * Shows a list of car colours with one highlighted choice and reports the chosen colour through a
 * callback. Each time new data arrives, setNewData clamps the selected index, moves it to the
 * entry matching the user's saved model id and colour name when one exists, and reports that entry
 * before the list is replaced. Row clicks report a newly chosen entry and redraw the old and new
 * rows, and convert marks only the row at the selected index with the ic_color_use image. The
 * callback must be set before setNewData for the initial choice to be reported.
 */
package cn.mellator.zt360.module.shop.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import cn.mellator.zt360.library.common.bean.CarColorBean;
import cn.mellator.zt360.library.common.helper.ImageHelper;
import cn.mellator.zt360.modular.service.ModularServiceProvider;
import cn.mellator.zt360.modular.service.zt360.IUserSetting;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.status.CarColorUIStatus;
import cn.mellator.zt360.module.shop.databinding.ItemCarColorBinding;
import cn.mellator.zt360.module.shop.helper.callback.CarColorCallback;

import com.blankj.utilcode.util.ThrowableUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.log.GlobalLogger;
import text.StringUtil;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarColorAdapter extends BaseQuickAdapter<CarColorUIStatus, BaseDataBindingHolder<ItemCarColorBinding>> {
   private static final String sTag = "CarColorAdapter";
   private CarColorCallback carColorCallback;
   /**
    * Index into the current data of the highlighted colour; starts at the first entry, and -1 is
    * treated as no selection.
    */
   private int selected = 0;
   private boolean isFirstSetNewData = true;

   public CarColorAdapter(List<CarColorUIStatus> list) {
      super(R.layout.item_car_color, list);
   }

   /**
    * Moves selected to the first entry matching both saved values; if the list is empty, the
    * service is absent or throws, either value is empty, or nothing matches, selected keeps its
    * value.
    */
   private void setDefaultSelectedPosition(List<CarColorBean> carColorBeans) {
      if (carColorBeans.size() != 0) {
         String defaultModelId = null;
         String defaultModelColorName = null;

         try {
            IUserSetting userSetting = (IUserSetting)ModularServiceProvider.INSTANCE.fetchService(IUserSetting.class);
            if (userSetting == null) {
               String warning = "setDefaultSelectedPosition -> userSetting == null";
               Object[] warningArgs = new Object[0];
               GlobalLogger.INSTANCE.warn("CarColorAdapter", warning, warningArgs);
            } else {
               defaultModelId = userSetting.getUserModelId();
               defaultModelColorName = userSetting.getUserModelColorName();
            }
         } catch (Exception e) {
            CommonUtils.logError("CarColorAdapter", "setDefaultSelectedPosition -> " + ThrowableUtils.getFullStackTrace(e));
         } finally {
            // Runs even after a failure, so missing values end up empty rather than null before
            // the comparisons below.
            defaultModelId = TextUtils.isEmpty(defaultModelId) ? "" : StringUtil.orDefault(defaultModelId, "");
            defaultModelColorName = TextUtils.isEmpty(defaultModelColorName) ? "" : StringUtil.orDefault(defaultModelColorName, "");
         }

         String message = "setDefaultSelectedPosition -> modelId:" + defaultModelId + ", colorName:" + defaultModelColorName;
         Object[] messageArgs = new Object[0];
         GlobalLogger.INSTANCE.info("CarColorAdapter", message, messageArgs);
         if (!TextUtils.isEmpty(defaultModelId) && !TextUtils.isEmpty(defaultModelColorName)) {
            for(int i = 0; i < carColorBeans.size(); ++i) {
               CarColorBean carColorBean = (CarColorBean)carColorBeans.get(i);
               String modelId = carColorBean.getModelId();
               String colorName = carColorBean.getColorName();
               if (!TextUtils.isEmpty(modelId) && !TextUtils.isEmpty(colorName) && modelId.equals(defaultModelId) && colorName.equals(defaultModelColorName)) {
                  this.selected = i;
                  String message1 = "set default selected position:" + this.selected;
                  Object[] selectedArgs = new Object[0];
                  GlobalLogger.INSTANCE.info("CarColorAdapter", message1, selectedArgs);
                  break;
               }
            }

         }
      }
   }

   public void setCarColorCallback(CarColorCallback carColorCallback) {
      this.carColorCallback = carColorCallback;
   }

   public void setNewData(List<CarColorUIStatus> data) {
      if (data != null) {
         List<CarColorBean> carColorBeans = new ArrayList();

         for (CarColorUIStatus carColorUIStatus : data) {
            carColorBeans.add(carColorUIStatus.getCarColorBean());
         }

         // An index left over from a longer list is reset, e.g. selected 5 with 3 new entries
         // becomes 0, so the get below stays in range.
         if (this.selected >= data.size()) {
            this.selected = 0;
         }
         // Runs before the callback so a saved preference overrides the kept index.
         this.setDefaultSelectedPosition(carColorBeans);
         if (this.carColorCallback != null) {
            if (data.size() > 0) {
               CarColorBean carColorBean = ((CarColorUIStatus)data.get(this.selected)).getCarColorBean();
               this.carColorCallback.onCallback(carColorBean);
            }
         }
      }

      // The list is swapped only after the callback fired, so the callback works from the data
      // argument, not getData().
      super.setNewData(data);
   }

   public void convert(BaseDataBindingHolder<ItemCarColorBinding> holder, final CarColorUIStatus carColorUI) {
      ItemCarColorBinding bind = holder.getDataBinding();
      bind.setViewModel(carColorUI);
      // Taken once at bind time from the item's index in the data and captured by the click
      // listener below.
      final int position = this.getItemPosition(carColorUI);
      bind.llRoot.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            if (CarColorAdapter.this.carColorCallback != null) {
               // Clicking the already selected row does not report again but still redraws it.
               if (CarColorAdapter.this.selected != position) {
                  String message = "onClick " + position;
                  Object[] clickArgs = new Object[0];
                  GlobalLogger.INSTANCE.info("CarColorAdapter", message, clickArgs);
                  CarColorBean carColorBean = ((CarColorUIStatus)CarColorAdapter.this.getData().get(position)).getCarColorBean();
                  CarColorAdapter.this.carColorCallback.onCallback(carColorBean);
               }
            }

            // Rebinds the previous row so it loses its mark, then the new one so it gains it.
            if (CarColorAdapter.this.selected != -1) {
               CarColorAdapter.this.notifyItemChanged(CarColorAdapter.this.selected);
            }

            CarColorAdapter.this.selected = position;
            CarColorAdapter.this.notifyItemChanged(position);
            CarColorAdapter.this.isFirstSetNewData = false;
         }
      });
      if (this.selected != -1 && this.selected == position) {
         ImageHelper.load(bind.ivSelected, R.drawable.ic_color_use);
      } else {
         bind.ivSelected.setImageDrawable((Drawable)null);
      }

   }
}
