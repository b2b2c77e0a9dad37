/*
 * Maps layout resources to data-binding classes for the two download dialogs. A static lookup
 * turns a resource id into the local constant 1 or 2, and getDataBinder checks the root view's tag
 * against the matching "layout/..._0" string before building the binding. getLayoutId goes the
 * other way, from tag to resource id through LayoutTags, and convertBrIdToString reads names from
 * BrIds. collectDependencies adds the base-adapters mapper so its layouts can be resolved as well.
 */
package cn.mellator.zt360.library.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.library.common.databinding.DialogDownload2BindingImpl;
import cn.mellator.zt360.library.common.databinding.DialogDownloadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGDOWNLOAD = 1;

  private static final int LAYOUT_DIALOGDOWNLOAD2 = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so any layout not put here gives 0, which the
   * "> 0" checks below treat as not handled by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download2, LAYOUT_DIALOGDOWNLOAD2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from elsewhere skips the tag checks and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what tells which layout variant the inflated view came from, so an untagged
        // root cannot be bound at all.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          // A registered layout whose tag differs from the expected string is an error, not a null
          // result.
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD2: {
          if ("layout/dialog_download2_0".equals(tag)) {
            return new DialogDownload2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Null or unknown tags both give 0, the same "not found" value the layout lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is put into BrIds, so any other id returns null from SparseArray.get.
    String tmpVal = BrIds.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null; otherwise only the first view's tag is read, and a
    // missing tag throws for a registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      }
      return null;
    }

    public static class BrIds {
      public static final SparseArray<String> idToName = new SparseArray<String>(1);
      static {
        idToName.put(0, "_all");
      }
    }

    public static class LayoutTags {
      public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
      static {
        tagToLayoutId.put("layout/dialog_download_0", R.layout.dialog_download);
        tagToLayoutId.put("layout/dialog_download2_0", R.layout.dialog_download2);
      }
    }
  }
