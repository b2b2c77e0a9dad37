/*
 * Serializable row state for a shop list. Lombok supplies the accessors, equality, toString and
 * both constructors, and the generated getItemType is what MultiItemEntity exposes for choosing a
 * row type.
 */
package cn.mellator.zt360.module.shop.bean.status;

import cn.mellator.zt360.library.common.bean.CarModelBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ShopItemUIStatus implements UIStatus, Serializable, MultiItemEntity {

    private static final long serialVersionUID = 4272324402981653642L;

    private String title;
    private String url;
    private String discountUrl;
    /**
     * 1 applies only to no-arg construction; the all-args constructor takes its own value, and 4
     * means an ad, per isAd.
     */
    private int itemType = 1;
    private CarModelBean carModelBean;

    public boolean isAd() {
        return itemType == 4;
    }

}
