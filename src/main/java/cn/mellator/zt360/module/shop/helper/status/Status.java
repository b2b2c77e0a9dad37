/*
 * Groups source-retained typedef annotations that lint uses to check fields and parameters against
 * fixed string or int values. Each nested annotation also holds its own constants, so callers
 * write values such as Status.NextFlag.MORE. With RetentionPolicy.SOURCE the annotations are
 * dropped on compilation and leave nothing at runtime.
 */
package cn.mellator.zt360.module.shop.helper.status;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Status {

    /**
     * Values are the strings "1" and "0", not ints, so comparisons need string equality.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NavStatus.SHOW_IN_NAV, NavStatus.NONE})
    public @interface NavStatus {

        String SHOW_IN_NAV = "1";
        String NONE = "0";
    }


    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Reduction.COUPON, Reduction.DISCOUNT})
    public @interface Reduction {

        // Coupon is "0" and discount is "1".
        String COUPON = "0";

        /**
         * 折扣
         */
        String DISCOUNT = "1";
    }

    /**
     * 分页功能，数据是否还可以继续加载更多
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NextFlag.MORE, NextFlag.NONE_MORE})
    public @interface NextFlag {

        /**
         * 还可以加载更多
         */
        String MORE = "0";


        // The flag is inverted from what it might suggest: "0" means more pages can load, and "1"
        // means paging has reached the end.
        String NONE_MORE = "1";
    }

    /**
     * 商城的广告
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AdType.APP, AdType.H5, AdType.IMAGE, AdType.MP4})
    public @interface AdType {

        /**
         * 系统应用附件
         */
        String APP = "app";

        /**
         * h5附件
         */
        String H5 = "h5";

        /**
         * 图片附件
         */
        String IMAGE = "image";

        /**
         * mp4真实资源文件
         */
        String MP4 = "mp4";
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShopItemType.SHOP_LEFT, ShopItemType.SHOP_CENTER, ShopItemType.SHOP_RIGHT, ShopItemType.SHOP_AD})
    public @interface ShopItemType {
        // Item types are numbered 1 to 4.
        int SHOP_LEFT = 1;
        int SHOP_CENTER = 2;
        int SHOP_RIGHT = 3;
        int SHOP_AD = 4;

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DialogType.DIALOG_PAY_SUCCESS,
            DialogType.DIALOG_FEEDBACK,
            DialogType.DIALOG_ERROR,
            DialogType.DIALOG_SET_CAR_MODEL_ERROR,
            DialogType.DIALOG_DEFAULT,
            DialogType.DIALOG_DOWNLOAD_FAILED,
            DialogType.DIALOG_DOWNLOAD_ING})
    public @interface DialogType {
        // Codes run from 1 to 7 with no gaps; the IntDef list order differs from the numeric
        // order, which does not affect the check.
        int DIALOG_PAY_SUCCESS = 1;
        int DIALOG_FEEDBACK = 2;
        int DIALOG_ERROR = 3;
        int DIALOG_DOWNLOAD_FAILED = 4;
        int DIALOG_DEFAULT = 5;
        int DIALOG_SET_CAR_MODEL_ERROR = 6;
        int DIALOG_DOWNLOAD_ING = 7;
    }

}
