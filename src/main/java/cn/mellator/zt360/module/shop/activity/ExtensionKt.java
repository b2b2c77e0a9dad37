/*
 * Small View helpers that read or switch Android visibility (0 visible, 4 invisible, 8 gone), plus
 * a check of a car category's navigation flag.
 */
package cn.mellator.zt360.module.shop.activity;

import android.view.View;

import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;

public final class ExtensionKt {
   public static final void gone(View v) {
      // Setting only on a change skips a redundant setVisibility call.
      if (v.getVisibility() != 8) {
         v.setVisibility(8);
      }
   }

   public static final void invisible(View v) {
      if (v.getVisibility() != 4) {
         v.setVisibility(4);
      }
   }

   // Navigation is available only when the status is exactly "1".
   public static final boolean isNavigation(CarModelCategoryBean bean) {
      return bean.getNavStatus() != null && bean.getNavStatus().length() != 0 && "1".equals(bean.getNavStatus());
   }

   public static final boolean isVisible(View view) {
      return view.getVisibility() == 0;
   }

   public static final void toggle(View view) {
      // Both invisible and gone count as hidden and become visible; a visible view becomes gone,
      // never invisible.
      view.setVisibility(view.getVisibility() == 8 || view.getVisibility() == 4 ? 0 : 8);
   }

   public static final void visible(View v) {
      if (v.getVisibility() != 0) {
         v.setVisibility(0);
      }
   }
}
