/*
 * Binds each car plant in a group to one grid cell through data binding; click handling is
 * attached by the owning CarPlantAdapter.
 */
package cn.mellator.zt360.module.shop.adapter;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;
import cn.mellator.zt360.module.shop.databinding.ItemCarPlantGroupBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

public class CarPlantGroupAdapter extends BaseQuickAdapter<CarPlantBean, BaseDataBindingHolder<ItemCarPlantGroupBinding>> {
   public CarPlantGroupAdapter(List<CarPlantBean> dataList) {
      super(R.layout.item_car_plant_group, dataList);
   }

   /**
    * No per-item state is kept; the cell's display comes entirely from the bound plant.
    */
   protected void convert(BaseDataBindingHolder<ItemCarPlantGroupBinding> holder, CarPlantBean carPlantBean) {
      holder.getDataBinding().setViewModel(carPlantBean);
   }
}
