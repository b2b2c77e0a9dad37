/*
 * Binds a mixed list of shop items into one shared row layout: type 1 rows show an ad drawable,
 * and every other type shows a car name, image and optional discount badge loaded from URL-encoded
 * addresses. The item type picks which ShopType subclass the row's payload is cast to, and
 * load-more support comes from the implemented LoadMoreModule.
 */
package cn.mellator.zt360.module.shop.activity;

import android.widget.ImageView;

import cn.mellator.zt360.library.common.helper.ImageHelper;
import cn.mellator.zt360.module.shop.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public final class ShopHomeAdapter extends BaseMultiItemQuickAdapter<ShopItem, BaseViewHolder> implements LoadMoreModule {
   public ShopHomeAdapter(List<ShopItem> list) {
      super(list);
      // Both types inflate the same layout; convert decides which layer inside it is used.
      this.addItemType(1, R.layout.item_shop);
      this.addItemType(2, R.layout.item_shop);
   }

   public void convert(BaseViewHolder holder, ShopItem item) {
      try {
         // The casts require type 1 items to carry ShopType.Ad and any other type ShopType.Car; a
         // mismatch throws ClassCastException, which is not caught here.
         if (item.getItemType() == 1) {
            ShopType.Ad type = (ShopType.Ad)item.getType();
            holder.setVisible(R.id.layer_ad, true);
            holder.setVisible(R.id.layer_car, false);
            holder.setImageDrawable(R.id.iv_ad, type.getImage());
         } else {
            ShopType.Car type = (ShopType.Car)item.getType();
            holder.setText(R.id.tv_car, type.getText());
            ImageHelper.load((ImageView)holder.getView(R.id.iv_car), URLDecoder.decode(type.getUrl(), "utf-8"));
            String discount = type.getDiscount();
            if (discount != null) {
               ImageHelper.load((ImageView)holder.getView(R.id.iv_discount_url), URLDecoder.decode(discount, "utf-8"));
            }
         }
      } catch (UnsupportedEncodingException e) {
         // UTF-8 is a charset every Java platform must support, so this checked exception is just
         // rethrown unchecked to satisfy the compiler.
         throw sneakyThrow(e);
      } catch (IllegalArgumentException e) {
         // A stray '%' in a URL fails the decoding: the image is not loaded.
         e.printStackTrace();
      }
   }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
