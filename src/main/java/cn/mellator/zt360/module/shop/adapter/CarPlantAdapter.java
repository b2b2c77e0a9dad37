/*
 * Lists car plants in letter groups, one row per group, each holding a nested wrapping grid of the
 * group's plants. itemSelect moves a single highlight between groups, which convert shows by
 * colouring the selected group's letter blue and the others white. Taps on a nested plant go to
 * the CarModelCallback with the plant's index within its own group.
 */
package cn.mellator.zt360.module.shop.adapter;

import android.graphics.Color;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;
import cn.mellator.zt360.module.shop.bean.CarPlantGroupBean;
import cn.mellator.zt360.module.shop.databinding.ItemCarPlantBinding;
import cn.mellator.zt360.module.shop.databinding.ItemCarPlantGroupBinding;
import cn.mellator.zt360.module.shop.helper.callback.CarModelCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CarPlantAdapter extends BaseQuickAdapter<CarPlantGroupBean, BaseDataBindingHolder<ItemCarPlantBinding>> {
   private CarModelCallback carModelCallback;
   /**
    * Index of the highlighted group, or -1 before the first itemSelect call.
    */
   private int lastSelectedPosition = -1;

   public CarPlantAdapter(List<CarPlantGroupBean> list) {
      super(R.layout.item_car_plant, list);
   }

   /**
    * Appends two copies of the list's current contents, so 4 plants become 12.
    */
   private void addTestData(List<CarPlantBean> carPlants) {
      List<CarPlantBean> tempList = new ArrayList();
      tempList.addAll(carPlants);
      carPlants.addAll(tempList);
      carPlants.addAll(tempList);
   }

   /**
    * Clears the old group's flag and redraws it, then sets and redraws the new one; selecting the
    * current group again changes nothing. position must be a valid index into getData().
    */
   public void itemSelect(int position) {
      if (this.lastSelectedPosition >= 0) {
         if (this.lastSelectedPosition != position) {
            ((CarPlantGroupBean)this.getData().get(this.lastSelectedPosition)).setSelected(false);
            this.notifyItemChanged(this.lastSelectedPosition);
         }
      }

      if (this.lastSelectedPosition != position) {
         ((CarPlantGroupBean)this.getData().get(position)).setSelected(true);
         this.notifyItemChanged(position);
      }

      this.lastSelectedPosition = position;
   }

   public void setCarModelCallback(CarModelCallback carModelCallback) {
      this.carModelCallback = carModelCallback;
   }

   public void convert(BaseDataBindingHolder<ItemCarPlantBinding> holder, CarPlantGroupBean carPlantGroupBean) {
      ItemCarPlantBinding dataBinding = (ItemCarPlantBinding)holder.getDataBinding();
      if (holder.getDataBinding() != null) {
         if (carPlantGroupBean.isSelected()) {
            ((ItemCarPlantBinding)holder.getDataBinding()).tvLetter.setTextColor(Color.parseColor("#00A2F9"));
         } else {
            ((ItemCarPlantBinding)holder.getDataBinding()).tvLetter.setTextColor(Color.parseColor("#FFFFFF"));
         }
      }

      List<CarPlantBean> groupCars = carPlantGroupBean.getGroupCars();
      // A new child adapter is built on every bind, so its click listener refers to this group's
      // list.
      BaseQuickAdapter<CarPlantBean, BaseDataBindingHolder<ItemCarPlantGroupBinding>> carPlantChildAdapter = new CarPlantGroupAdapter(groupCars);
      carPlantChildAdapter.setOnItemClickListener((adapter, view, pos) -> {
         if (this.carModelCallback != null) {
            this.carModelCallback.onClick(pos, (CarPlantBean)groupCars.get(pos));
         }
      });
      // Direction 0 and justify 0 are FlexboxLayoutManager's row and flex-start: plants flow left
      // to right and wrap to new lines.
      FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(dataBinding.getRoot().getContext());
      layoutManager.setFlexDirection(0);
      layoutManager.setJustifyContent(0);
      dataBinding.rvCarPlant.setLayoutManager(layoutManager);
      dataBinding.rvCarPlant.setAdapter(carPlantChildAdapter);
      dataBinding.setViewModel(carPlantGroupBean);
   }
}
