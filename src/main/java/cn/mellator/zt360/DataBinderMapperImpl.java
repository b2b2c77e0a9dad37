/*
 * Turns an Android data binding request for one of this package's layouts into the right binding
 * object. It also turns a root view's tag string back into a layout resource id. A layout resource
 * id is first mapped through a static sparse table to a small local index, and a switch on that
 * index checks the root view's tag and picks the binding class. The tag also decides between
 * variants of a layout, as for the portrait copy of the car model activity. Two static nested
 * tables give the reverse tag-to-id lookup and the names of the binding variable ids. All tables
 * are filled in static initializers and only read afterwards.
 */
package cn.mellator.zt360;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.databinding.ActivityCameraTestBindingImpl;
import cn.mellator.zt360.databinding.ActivityFmBindingImpl;
import cn.mellator.zt360.databinding.ActivityMyCarModelBindingImpl;
import cn.mellator.zt360.databinding.ActivityMyCarModelBindingPortImpl;
import cn.mellator.zt360.databinding.ActivityPlateEditBindingImpl;
import cn.mellator.zt360.databinding.ActivityRecordBindingImpl;
import cn.mellator.zt360.databinding.CameraDirectionViewBindingImpl;
import cn.mellator.zt360.databinding.CameraItemViewBindingImpl;
import cn.mellator.zt360.databinding.DialogAdjustmentBindingImpl;
import cn.mellator.zt360.databinding.DialogDamageVideoBindingImpl;
import cn.mellator.zt360.databinding.DialogDeleteTipBindingImpl;
import cn.mellator.zt360.databinding.DialogEsnmBindingImpl;
import cn.mellator.zt360.databinding.DialogFloatingDescBindingImpl;
import cn.mellator.zt360.databinding.DialogFloatingSettingBindingImpl;
import cn.mellator.zt360.databinding.DialogLoadStateBindingImpl;
import cn.mellator.zt360.databinding.DialogLogoBindingImpl;
import cn.mellator.zt360.databinding.DialogPasswordBindingImpl;
import cn.mellator.zt360.databinding.DialogProjectSettingBindingImpl;
import cn.mellator.zt360.databinding.DialogRebootBindingImpl;
import cn.mellator.zt360.databinding.DialogStaffServiceBindingImpl;
import cn.mellator.zt360.databinding.DialogUDiskErrorBindingImpl;
import cn.mellator.zt360.databinding.FragmentCameraScreentBindingImpl;
import cn.mellator.zt360.databinding.FragmentLicensePlateBindingImpl;
import cn.mellator.zt360.databinding.FragmentSettingDialogBindingImpl;
import cn.mellator.zt360.databinding.FragmentSoftwareBindingImpl;
import cn.mellator.zt360.databinding.FragmentSoftwareSettingBindingImpl;
import cn.mellator.zt360.databinding.FragmentTopViewBindingImpl;
import cn.mellator.zt360.databinding.FragmentVideoSettingBindingImpl;
import cn.mellator.zt360.databinding.FragmentViewRangeBindingImpl;
import cn.mellator.zt360.databinding.FragmentViewSettingBindingImpl;
import cn.mellator.zt360.databinding.ImageButtonBindingImpl;
import cn.mellator.zt360.databinding.ItemDebugModeBindingImpl;
import cn.mellator.zt360.databinding.ItemMineCarModelBindingImpl;
import cn.mellator.zt360.databinding.ItemPlateBgBindingImpl;
import cn.mellator.zt360.databinding.ItemPlateRegionBindingImpl;
import cn.mellator.zt360.databinding.ItemSingleBindingImpl;
import cn.mellator.zt360.databinding.ItemSoftwareFuncBindingImpl;
import cn.mellator.zt360.databinding.ViewCameraSignBindingImpl;
import cn.mellator.zt360.databinding.ViewFloatMenuBindingImpl;
import cn.mellator.zt360.databinding.ViewKeywordBindingImpl;
import cn.mellator.zt360.databinding.ViewPasswordBindingImpl;
import cn.mellator.zt360.databinding.ViewSingleBindingImpl;
import cn.mellator.zt360.databinding.ViewToggleBindingImpl;
import cn.mellator.zt360.databinding.ViewToolbarHBindingImpl;
import cn.mellator.zt360.databinding.ViewToolbarVBindingImpl;
import cn.mellator.zt360.databinding.ViewTypeViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, since every table they read is static.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 45, one per layout, in the alphabetical order of the layout names.
   * Index 0 is never used because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder methods treat 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMERATEST = 1;

  private static final int LAYOUT_ACTIVITYFM = 2;

  /**
   * One index covers both the default and the portrait variant of this layout; the root view's
   * tag, not the index, tells them apart.
   */
  private static final int LAYOUT_ACTIVITYMYCARMODEL = 3;

  private static final int LAYOUT_ACTIVITYPLATEEDIT = 4;

  private static final int LAYOUT_ACTIVITYRECORD = 5;

  private static final int LAYOUT_CAMERADIRECTIONVIEW = 6;

  private static final int LAYOUT_CAMERAITEMVIEW = 7;

  private static final int LAYOUT_DIALOGADJUSTMENT = 8;

  private static final int LAYOUT_DIALOGDAMAGEVIDEO = 9;

  private static final int LAYOUT_DIALOGDELETETIP = 10;

  private static final int LAYOUT_DIALOGESNM = 11;

  private static final int LAYOUT_DIALOGFLOATINGDESC = 12;

  private static final int LAYOUT_DIALOGFLOATINGSETTING = 13;

  private static final int LAYOUT_DIALOGLOADSTATE = 14;

  private static final int LAYOUT_DIALOGLOGO = 15;

  private static final int LAYOUT_DIALOGPASSWORD = 16;

  private static final int LAYOUT_DIALOGPROJECTSETTING = 17;

  private static final int LAYOUT_DIALOGREBOOT = 18;

  private static final int LAYOUT_DIALOGSTAFFSERVICE = 19;

  private static final int LAYOUT_DIALOGUDISKERROR = 20;

  private static final int LAYOUT_FRAGMENTCAMERASCREENT = 21;

  private static final int LAYOUT_FRAGMENTLICENSEPLATE = 22;

  private static final int LAYOUT_FRAGMENTSETTINGDIALOG = 23;

  private static final int LAYOUT_FRAGMENTSOFTWARE = 24;

  private static final int LAYOUT_FRAGMENTSOFTWARESETTING = 25;

  private static final int LAYOUT_FRAGMENTTOPVIEW = 26;

  private static final int LAYOUT_FRAGMENTVIDEOSETTING = 27;

  private static final int LAYOUT_FRAGMENTVIEWRANGE = 28;

  private static final int LAYOUT_FRAGMENTVIEWSETTING = 29;

  private static final int LAYOUT_IMAGEBUTTON = 30;

  private static final int LAYOUT_ITEMDEBUGMODE = 31;

  private static final int LAYOUT_ITEMMINECARMODEL = 32;

  private static final int LAYOUT_ITEMPLATEBG = 33;

  private static final int LAYOUT_ITEMPLATEREGION = 34;

  private static final int LAYOUT_ITEMSINGLE = 35;

  private static final int LAYOUT_ITEMSOFTWAREFUNC = 36;

  private static final int LAYOUT_VIEWCAMERASIGN = 37;

  private static final int LAYOUT_VIEWFLOATMENU = 38;

  private static final int LAYOUT_VIEWKEYWORD = 39;

  private static final int LAYOUT_VIEWPASSWORD = 40;

  private static final int LAYOUT_VIEWSINGLE = 41;

  private static final int LAYOUT_VIEWTOGGLE = 42;

  private static final int LAYOUT_VIEWTOOLBARH = 43;

  private static final int LAYOUT_VIEWTOOLBARV = 44;

  /**
   * This highest index equals both the number of layouts and the capacity of the lookup table
   * below. Adding a layout therefore needs a new index, a new lookup entry, a new switch case and
   * a new tag entry, all kept in step.
   */
  private static final int LAYOUT_VIEWTYPEVIEW = 45;

  /**
   * Maps R.layout resource ids, which are large and not contiguous, to the small local indices
   * above, so that getDataBinder can switch on a dense range. The initial capacity of 45 matches
   * the number of entries put in below, so filling it never needs to grow the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // This table is filled once at class initialisation, before any instance method can run, so
    // the dispatch methods always see it complete. A layout left out here is never resolved even
    // if its switch case exists: the lookup yields 0 and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.activity_camera_test, LAYOUT_ACTIVITYCAMERATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.activity_fm, LAYOUT_ACTIVITYFM);
    // There is only one entry for this layout name, because resource variants in other folders
    // share the same R.layout id. The portrait copy therefore needs no row of its own here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.activity_my_car_model, LAYOUT_ACTIVITYMYCARMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.activity_plate_edit, LAYOUT_ACTIVITYPLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.camera_direction_view, LAYOUT_CAMERADIRECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.camera_item_view, LAYOUT_CAMERAITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_adjustment, LAYOUT_DIALOGADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_damage_video, LAYOUT_DIALOGDAMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_delete_tip, LAYOUT_DIALOGDELETETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_esnm, LAYOUT_DIALOGESNM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_floating_desc, LAYOUT_DIALOGFLOATINGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_floating_setting, LAYOUT_DIALOGFLOATINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_load_state, LAYOUT_DIALOGLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_logo, LAYOUT_DIALOGLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_project_setting, LAYOUT_DIALOGPROJECTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_reboot, LAYOUT_DIALOGREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_staff_service, LAYOUT_DIALOGSTAFFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.dialog_u_disk_error, LAYOUT_DIALOGUDISKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_camera_screent, LAYOUT_FRAGMENTCAMERASCREENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_license_plate, LAYOUT_FRAGMENTLICENSEPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_setting_dialog, LAYOUT_FRAGMENTSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_software, LAYOUT_FRAGMENTSOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_software_setting, LAYOUT_FRAGMENTSOFTWARESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_top_view, LAYOUT_FRAGMENTTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_video_setting, LAYOUT_FRAGMENTVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_view_range, LAYOUT_FRAGMENTVIEWRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.fragment_view_setting, LAYOUT_FRAGMENTVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.image_button, LAYOUT_IMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_debug_mode, LAYOUT_ITEMDEBUGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_mine_car_model, LAYOUT_ITEMMINECARMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_plate_bg, LAYOUT_ITEMPLATEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_plate_region, LAYOUT_ITEMPLATEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_single, LAYOUT_ITEMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.item_software_func, LAYOUT_ITEMSOFTWAREFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_camera_sign, LAYOUT_VIEWCAMERASIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_float_menu, LAYOUT_VIEWFLOATMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_keyword, LAYOUT_VIEWKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_password, LAYOUT_VIEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_single, LAYOUT_VIEWSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_toggle, LAYOUT_VIEWTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_toolbar_h, LAYOUT_VIEWTOOLBARH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_toolbar_v, LAYOUT_VIEWTOOLBARV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.mellator.zt360.R.layout.view_type_view, LAYOUT_VIEWTYPEVIEW);
  }

  /**
   * Builds a fresh list on each call, holding new mapper instances for four other packages in the
   * order added. The capacity of 4 matches those four entries exactly, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.mellator.zt360.library.common.DataBinderMapperImpl());
    result.add(new cn.mellator.zt360.module.shop.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a layout with a single root view. It looks up the local index for the
   * R.layout id and requires the root view to carry a tag. It then compares that tag with the
   * strings the layout's variants are known by and constructs the matching binding class. For
   * example, R.layout.activity_fm gives index 2, and a root tagged "layout/activity_fm_0" yields
   * an ActivityFmBindingImpl. An id outside this package returns null, but a known id with a null
   * or mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layout id absent from the table, including 0 or a negative value, gives 0 here. That
    // skips the whole block and ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch, so a missing tag fails with the same message
      // for every known layout. Without this check it would reach the equality tests, all of which
      // would fail and report an invalid tag instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal rather than on the tag, so the comparison
      // cannot throw even though tag is typed Object. A tag that is not a String never matches and
      // ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERATEST: {
          // The expected tag joins the resource folder name and the layout name with a _0 suffix,
          // and it must match exactly. Renaming the layout file or moving it to another folder
          // changes the expected string, both here and in LayoutTagMap.
          if ("layout/activity_camera_test_0".equals(tag)) {
            return new ActivityCameraTestBindingImpl(bindingComponent, view);
          }
          // Reaching this line means the view was passed with this layout's id but carries a tag
          // for some other layout or folder. The received tag is put into the message to show
          // which one it was.
          throw new IllegalArgumentException("The tag for activity_camera_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFM: {
          if ("layout/activity_fm_0".equals(tag)) {
            return new ActivityFmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fm is invalid. Received: " + tag);
        }
        // This is the only case that accepts two tags: the default-folder layout and the
        // layout-port version, each with its own binding class. The two strings differ, so the
        // order in which they are tried never changes the result.
        case  LAYOUT_ACTIVITYMYCARMODEL: {
          if ("layout/activity_my_car_model_0".equals(tag)) {
            return new ActivityMyCarModelBindingImpl(bindingComponent, view);
          }
          if ("layout-port/activity_my_car_model_0".equals(tag)) {
            // The portrait binding class is chosen by the tag alone. A root tagged with the
            // layout-port string gets ActivityMyCarModelBindingPortImpl even though layoutId is
            // the same as for the default file.
            return new ActivityMyCarModelBindingPortImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_car_model is invalid. Received: " + tag);
        }
        // Every case other than the car model activity follows this one-tag pattern: one accepted
        // string, one binding class, and otherwise an exception naming the layout.
        case  LAYOUT_ACTIVITYPLATEEDIT: {
          if ("layout/activity_plate_edit_0".equals(tag)) {
            return new ActivityPlateEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_plate_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERADIRECTIONVIEW: {
          if ("layout/camera_direction_view_0".equals(tag)) {
            return new CameraDirectionViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_direction_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAITEMVIEW: {
          if ("layout/camera_item_view_0".equals(tag)) {
            return new CameraItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADJUSTMENT: {
          if ("layout/dialog_adjustment_0".equals(tag)) {
            return new DialogAdjustmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adjustment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAMAGEVIDEO: {
          if ("layout/dialog_damage_video_0".equals(tag)) {
            return new DialogDamageVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_damage_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETETIP: {
          if ("layout/dialog_delete_tip_0".equals(tag)) {
            return new DialogDeleteTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGESNM: {
          if ("layout/dialog_esnm_0".equals(tag)) {
            return new DialogEsnmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_esnm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATINGDESC: {
          if ("layout/dialog_floating_desc_0".equals(tag)) {
            return new DialogFloatingDescBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_floating_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATINGSETTING: {
          if ("layout/dialog_floating_setting_0".equals(tag)) {
            return new DialogFloatingSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_floating_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADSTATE: {
          if ("layout/dialog_load_state_0".equals(tag)) {
            return new DialogLoadStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGO: {
          if ("layout/dialog_logo_0".equals(tag)) {
            return new DialogLogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logo is invalid. Received: " + tag);
        }
        // dialog_password and view_password are separate layouts with indices 16 and 40. A root
        // tagged for one but passed with the other's id is rejected, because each case accepts
        // only its own tag.
        case  LAYOUT_DIALOGPASSWORD: {
          if ("layout/dialog_password_0".equals(tag)) {
            return new DialogPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROJECTSETTING: {
          if ("layout/dialog_project_setting_0".equals(tag)) {
            return new DialogProjectSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREBOOT: {
          if ("layout/dialog_reboot_0".equals(tag)) {
            return new DialogRebootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reboot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAFFSERVICE: {
          if ("layout/dialog_staff_service_0".equals(tag)) {
            return new DialogStaffServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_staff_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUDISKERROR: {
          if ("layout/dialog_u_disk_error_0".equals(tag)) {
            return new DialogUDiskErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_u_disk_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASCREENT: {
          if ("layout/fragment_camera_screent_0".equals(tag)) {
            return new FragmentCameraScreentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_screent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEPLATE: {
          if ("layout/fragment_license_plate_0".equals(tag)) {
            return new FragmentLicensePlateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDIALOG: {
          if ("layout/fragment_setting_dialog_0".equals(tag)) {
            return new FragmentSettingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOFTWARE: {
          if ("layout/fragment_software_0".equals(tag)) {
            return new FragmentSoftwareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_software is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOFTWARESETTING: {
          if ("layout/fragment_software_setting_0".equals(tag)) {
            return new FragmentSoftwareSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_software_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPVIEW: {
          if ("layout/fragment_top_view_0".equals(tag)) {
            return new FragmentTopViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSETTING: {
          if ("layout/fragment_video_setting_0".equals(tag)) {
            return new FragmentVideoSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWRANGE: {
          if ("layout/fragment_view_range_0".equals(tag)) {
            return new FragmentViewRangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_range is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWSETTING: {
          if ("layout/fragment_view_setting_0".equals(tag)) {
            return new FragmentViewSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_setting is invalid. Received: " + tag);
        }
        // For example, image_button maps to index 30. A root tagged "layout/image_button_0" gives
        // an ImageButtonBindingImpl, and any other non-null tag throws with image_button in the
        // message.
        case  LAYOUT_IMAGEBUTTON: {
          if ("layout/image_button_0".equals(tag)) {
            return new ImageButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBUGMODE: {
          if ("layout/item_debug_mode_0".equals(tag)) {
            return new ItemDebugModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_debug_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECARMODEL: {
          if ("layout/item_mine_car_model_0".equals(tag)) {
            return new ItemMineCarModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_car_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATEBG: {
          if ("layout/item_plate_bg_0".equals(tag)) {
            return new ItemPlateBgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATEREGION: {
          if ("layout/item_plate_region_0".equals(tag)) {
            return new ItemPlateRegionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLE: {
          if ("layout/item_single_0".equals(tag)) {
            return new ItemSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOFTWAREFUNC: {
          if ("layout/item_software_func_0".equals(tag)) {
            return new ItemSoftwareFuncBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_software_func is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERASIGN: {
          if ("layout/view_camera_sign_0".equals(tag)) {
            return new ViewCameraSignBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_camera_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATMENU: {
          if ("layout/view_float_menu_0".equals(tag)) {
            return new ViewFloatMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_float_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYWORD: {
          if ("layout/view_keyword_0".equals(tag)) {
            return new ViewKeywordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPASSWORD: {
          if ("layout/view_password_0".equals(tag)) {
            return new ViewPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_password is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSINGLE: {
          if ("layout/view_single_0".equals(tag)) {
            return new ViewSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_single is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOGGLE: {
          if ("layout/view_toggle_0".equals(tag)) {
            return new ViewToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toggle is invalid. Received: " + tag);
        }
        // The horizontal and vertical toolbar layouts are separate resources with their own ids
        // and indices, 43 and 44. This differs from the car model layout, whose two variants share
        // one id.
        case  LAYOUT_VIEWTOOLBARH: {
          if ("layout/view_toolbar_h_0".equals(tag)) {
            return new ViewToolbarHBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_h is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBARV: {
          if ("layout/view_toolbar_v_0".equals(tag)) {
            return new ViewToolbarVBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_v is invalid. Received: " + tag);
        }
        // This is the last case, for index 45. The switch has no default branch, but each index
        // from 1 to 45 has a case that either returns or throws. Control therefore reaches the
        // final null return only for ids missing from the lookup table.
        case  LAYOUT_VIEWTYPEVIEW: {
          if ("layout/view_type_view_0".equals(tag)) {
            return new ViewTypeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_type_view is invalid. Received: " + tag);
        }
      }
    }
    // Null here means only that the layout id is not one of this package's layouts; no exception
    // is raised for that.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id, using LayoutTagMap. A null tag and
   * an unknown tag both give 0, so callers cannot tell those two apart. Both variant tags of the
   * car model activity give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null at once, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a miss comes back as null and must be checked before
    // unboxing. Returning tmpVal directly on a miss would throw a NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Counterpart of getDataBinder for layouts whose root is several views. The array is checked
   * first. Then, as in the single-view method, only known layout ids go further, and the tag is
   * read from the first view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout id is even looked up. This ordering
    // keeps the views[0] access below from going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on any other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view is tagged falls through to
      // the null return. The method thus returns null for every input except a known id whose
      // first view has no tag, which throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks the id up in BrIdNames. Ids 0 and 1 give their names, and any other id gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdNames.namesById.get(localizedId);
  }

  /**
   * Table from binding variable ids to their names, sized for exactly its two entries. It is
   * filled once at class initialisation and read by convertBrIdToString.
   */
  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(2);
    static {
      // Id 0 is the data binding library's _all entry, which refers to every variable at once; id
      // 1 is the only named variable, viewModel.
      namesById.put(0, "_all");
      namesById.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It has 46 entries for 45 layouts because
   * activity_my_car_model appears once per folder. HashMap rounds the capacity of 46 up to a table
   * of 64 with a resize threshold of 48 at the default load factor, so all 46 entries fit without
   * rehashing. The keys must match, string for string, the tags that getDataBinder accepts;
   * otherwise one method would accept a tag the other does not know.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(46);
    static {
      layoutIdsByTag.put("layout/activity_camera_test_0", cn.mellator.zt360.R.layout.activity_camera_test);
      layoutIdsByTag.put("layout/activity_fm_0", cn.mellator.zt360.R.layout.activity_fm);
      layoutIdsByTag.put("layout/activity_my_car_model_0", cn.mellator.zt360.R.layout.activity_my_car_model);
      // This second key points at the same resource id, because both folder variants share
      // R.layout.activity_my_car_model. getLayoutId returns one id for either tag, and
      // getDataBinder then reads the tag again to pick the class.
      layoutIdsByTag.put("layout-port/activity_my_car_model_0", cn.mellator.zt360.R.layout.activity_my_car_model);
      layoutIdsByTag.put("layout/activity_plate_edit_0", cn.mellator.zt360.R.layout.activity_plate_edit);
      layoutIdsByTag.put("layout/activity_record_0", cn.mellator.zt360.R.layout.activity_record);
      layoutIdsByTag.put("layout/camera_direction_view_0", cn.mellator.zt360.R.layout.camera_direction_view);
      layoutIdsByTag.put("layout/camera_item_view_0", cn.mellator.zt360.R.layout.camera_item_view);
      layoutIdsByTag.put("layout/dialog_adjustment_0", cn.mellator.zt360.R.layout.dialog_adjustment);
      layoutIdsByTag.put("layout/dialog_damage_video_0", cn.mellator.zt360.R.layout.dialog_damage_video);
      layoutIdsByTag.put("layout/dialog_delete_tip_0", cn.mellator.zt360.R.layout.dialog_delete_tip);
      layoutIdsByTag.put("layout/dialog_esnm_0", cn.mellator.zt360.R.layout.dialog_esnm);
      layoutIdsByTag.put("layout/dialog_floating_desc_0", cn.mellator.zt360.R.layout.dialog_floating_desc);
      layoutIdsByTag.put("layout/dialog_floating_setting_0", cn.mellator.zt360.R.layout.dialog_floating_setting);
      layoutIdsByTag.put("layout/dialog_load_state_0", cn.mellator.zt360.R.layout.dialog_load_state);
      layoutIdsByTag.put("layout/dialog_logo_0", cn.mellator.zt360.R.layout.dialog_logo);
      layoutIdsByTag.put("layout/dialog_password_0", cn.mellator.zt360.R.layout.dialog_password);
      layoutIdsByTag.put("layout/dialog_project_setting_0", cn.mellator.zt360.R.layout.dialog_project_setting);
      layoutIdsByTag.put("layout/dialog_reboot_0", cn.mellator.zt360.R.layout.dialog_reboot);
      layoutIdsByTag.put("layout/dialog_staff_service_0", cn.mellator.zt360.R.layout.dialog_staff_service);
      layoutIdsByTag.put("layout/dialog_u_disk_error_0", cn.mellator.zt360.R.layout.dialog_u_disk_error);
      layoutIdsByTag.put("layout/fragment_camera_screent_0", cn.mellator.zt360.R.layout.fragment_camera_screent);
      layoutIdsByTag.put("layout/fragment_license_plate_0", cn.mellator.zt360.R.layout.fragment_license_plate);
      layoutIdsByTag.put("layout/fragment_setting_dialog_0", cn.mellator.zt360.R.layout.fragment_setting_dialog);
      layoutIdsByTag.put("layout/fragment_software_0", cn.mellator.zt360.R.layout.fragment_software);
      layoutIdsByTag.put("layout/fragment_software_setting_0", cn.mellator.zt360.R.layout.fragment_software_setting);
      layoutIdsByTag.put("layout/fragment_top_view_0", cn.mellator.zt360.R.layout.fragment_top_view);
      layoutIdsByTag.put("layout/fragment_video_setting_0", cn.mellator.zt360.R.layout.fragment_video_setting);
      layoutIdsByTag.put("layout/fragment_view_range_0", cn.mellator.zt360.R.layout.fragment_view_range);
      layoutIdsByTag.put("layout/fragment_view_setting_0", cn.mellator.zt360.R.layout.fragment_view_setting);
      layoutIdsByTag.put("layout/image_button_0", cn.mellator.zt360.R.layout.image_button);
      layoutIdsByTag.put("layout/item_debug_mode_0", cn.mellator.zt360.R.layout.item_debug_mode);
      layoutIdsByTag.put("layout/item_mine_car_model_0", cn.mellator.zt360.R.layout.item_mine_car_model);
      layoutIdsByTag.put("layout/item_plate_bg_0", cn.mellator.zt360.R.layout.item_plate_bg);
      layoutIdsByTag.put("layout/item_plate_region_0", cn.mellator.zt360.R.layout.item_plate_region);
      layoutIdsByTag.put("layout/item_single_0", cn.mellator.zt360.R.layout.item_single);
      layoutIdsByTag.put("layout/item_software_func_0", cn.mellator.zt360.R.layout.item_software_func);
      layoutIdsByTag.put("layout/view_camera_sign_0", cn.mellator.zt360.R.layout.view_camera_sign);
      layoutIdsByTag.put("layout/view_float_menu_0", cn.mellator.zt360.R.layout.view_float_menu);
      layoutIdsByTag.put("layout/view_keyword_0", cn.mellator.zt360.R.layout.view_keyword);
      layoutIdsByTag.put("layout/view_password_0", cn.mellator.zt360.R.layout.view_password);
      layoutIdsByTag.put("layout/view_single_0", cn.mellator.zt360.R.layout.view_single);
      layoutIdsByTag.put("layout/view_toggle_0", cn.mellator.zt360.R.layout.view_toggle);
      layoutIdsByTag.put("layout/view_toolbar_h_0", cn.mellator.zt360.R.layout.view_toolbar_h);
      layoutIdsByTag.put("layout/view_toolbar_v_0", cn.mellator.zt360.R.layout.view_toolbar_v);
      // This is the last entry. The keys follow the same alphabetical order as the local indices,
      // which keeps the tables easy to compare line by line when a layout is added or renamed.
      layoutIdsByTag.put("layout/view_type_view_0", cn.mellator.zt360.R.layout.view_type_view);
    }
  }
}
