/*
 * Maps the shop module's layout resources to their generated data-binding classes for the androidx
 * data-binding runtime. A layout id is first translated by INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local id, then the switch in getDataBinder checks the root view's tag string and builds the
 * matching binding. LayoutNameMap supplies the reverse path from tag string to layout id, and
 * BrIdNameMap turns the variable ids from BR into names. collectDependencies lists further mappers
 * for layouts and ids this one does not hold.
 */
package cn.mellator.zt360.module.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.module.shop.databinding.ActivityShopDetailBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ActivityShopDetailBindingPortImpl;
import cn.mellator.zt360.module.shop.databinding.DialogConsumerBindingImpl;
import cn.mellator.zt360.module.shop.databinding.DialogDownloadCheckBindingImpl;
import cn.mellator.zt360.module.shop.databinding.DialogPayBindingImpl;
import cn.mellator.zt360.module.shop.databinding.DialogStateBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemCarColorBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemCarPlantBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemCarPlantGroupBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemLetterBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemShopAdBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemShopCenterBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemShopLeftBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ItemShopRightBindingImpl;
import cn.mellator.zt360.module.shop.databinding.ViewClassificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 1;

  private static final int LAYOUT_DIALOGCONSUMER = 2;

  private static final int LAYOUT_DIALOGDOWNLOADCHECK = 3;

  private static final int LAYOUT_DIALOGPAY = 4;

  private static final int LAYOUT_DIALOGSTATE = 5;

  private static final int LAYOUT_ITEMCARCOLOR = 6;

  private static final int LAYOUT_ITEMCARPLANT = 7;

  private static final int LAYOUT_ITEMCARPLANTGROUP = 8;

  private static final int LAYOUT_ITEMLETTER = 9;

  private static final int LAYOUT_ITEMSHOPAD = 10;

  private static final int LAYOUT_ITEMSHOPCENTER = 11;

  private static final int LAYOUT_ITEMSHOPLEFT = 12;

  private static final int LAYOUT_ITEMSHOPRIGHT = 13;

  private static final int LAYOUT_VIEWCLASSIFICATION = 14;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; capacity 14 matches the
   * fourteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // The default and portrait variants of activity_shop_detail share this one resource id, so
    // only the view tag tells them apart later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.dialog_consumer, LAYOUT_DIALOGCONSUMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.dialog_download_check, LAYOUT_DIALOGDOWNLOADCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.dialog_state, LAYOUT_DIALOGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_car_color, LAYOUT_ITEMCARCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_car_plant, LAYOUT_ITEMCARPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_car_plant_group, LAYOUT_ITEMCARPLANTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_letter, LAYOUT_ITEMLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_shop_ad, LAYOUT_ITEMSHOPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_shop_center, LAYOUT_ITEMSHOPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_shop_left, LAYOUT_ITEMSHOPLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.item_shop_right, LAYOUT_ITEMSHOPRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.module.shop.R.layout.view_classification, LAYOUT_VIEWCLASSIFICATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, returned so that layouts and ids owned by those
    // packages can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.mellator.zt360.library.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id comes back as 0 from SparseIntArray.get, fails the > 0 check and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant, for example "layout/dialog_pay_0"; a null
      // tag is thrown as an error rather than returning null, since only the tag confirms which
      // binding fits.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // activity_shop_detail is the one layout with two variants:
        // "layout/activity_shop_detail_0" builds ActivityShopDetailBindingImpl, while
        // "layout-port/activity_shop_detail_0" builds ActivityShopDetailBindingPortImpl.
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(bindingComponent, view);
          }
          if("layout-port/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingPortImpl(bindingComponent, view);
          }
          // A known layout id with any other tag throws; each case below follows the same pattern
          // with a single accepted tag.
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSUMER: {
          if("layout/dialog_consumer_0".equals(tag)) {
            return new DialogConsumerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consumer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADCHECK: {
          if("layout/dialog_download_check_0".equals(tag)) {
            return new DialogDownloadCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATE: {
          if("layout/dialog_state_0".equals(tag)) {
            return new DialogStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARCOLOR: {
          if("layout/item_car_color_0".equals(tag)) {
            return new ItemCarColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARPLANT: {
          if("layout/item_car_plant_0".equals(tag)) {
            return new ItemCarPlantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARPLANTGROUP: {
          if("layout/item_car_plant_group_0".equals(tag)) {
            return new ItemCarPlantGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car_plant_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTER: {
          if("layout/item_letter_0".equals(tag)) {
            return new ItemLetterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPAD: {
          if("layout/item_shop_ad_0".equals(tag)) {
            return new ItemShopAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCENTER: {
          if("layout/item_shop_center_0".equals(tag)) {
            return new ItemShopCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPLEFT: {
          if("layout/item_shop_left_0".equals(tag)) {
            return new ItemShopLeftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPRIGHT: {
          if("layout/item_shop_right_0".equals(tag)) {
            return new ItemShopRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_right is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLASSIFICATION: {
          if("layout/view_classification_0".equals(tag)) {
            return new ViewClassificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_classification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each known case
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // Example: both "layout/activity_shop_detail_0" and "layout-port/activity_shop_detail_0" give
    // R.layout.activity_shop_detail; an unmapped tag gives null, turned into 0 by the check.
    Integer tmpVal = LayoutNameMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout this mapper owns, only the first view's tag is checked and a missing tag
    // throws; with a tag present, or for an unknown layout, the method still returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name for a BR id; any id other than 0 or 1 gives null from SparseArray.get.
    return BrIdNameMap.brNames.get(localId);
  }

  public static class BrIdNameMap {
    /**
     * Holds the two BR ids and their names, matching the constants in BR.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {

      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }

  }

  public static class LayoutNameMap {
    /**
     * Reverse of the layout lookup, from tag string to resource id; fifteen keys because
     * activity_shop_detail has two tags.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(15);

    static {
      // Read once into a local so the same id is stored under both the default and the portrait
      // tag.
      final int gen_layout_activity_shop_detail = R.layout.activity_shop_detail;
      layoutIds.put("layout/activity_shop_detail_0", gen_layout_activity_shop_detail);
      layoutIds.put("layout-port/activity_shop_detail_0", gen_layout_activity_shop_detail);
      layoutIds.put("layout/dialog_consumer_0", R.layout.dialog_consumer);
      layoutIds.put("layout/dialog_download_check_0", R.layout.dialog_download_check);
      layoutIds.put("layout/dialog_pay_0", R.layout.dialog_pay);
      layoutIds.put("layout/dialog_state_0", R.layout.dialog_state);
      layoutIds.put("layout/item_car_color_0", R.layout.item_car_color);
      layoutIds.put("layout/item_car_plant_0", R.layout.item_car_plant);
      layoutIds.put("layout/item_car_plant_group_0", R.layout.item_car_plant_group);
      layoutIds.put("layout/item_letter_0", R.layout.item_letter);
      layoutIds.put("layout/item_shop_ad_0", R.layout.item_shop_ad);
      layoutIds.put("layout/item_shop_center_0", R.layout.item_shop_center);
      layoutIds.put("layout/item_shop_left_0", R.layout.item_shop_left);
      layoutIds.put("layout/item_shop_right_0", R.layout.item_shop_right);
      layoutIds.put("layout/view_classification_0", R.layout.view_classification);
    }
  }
}
