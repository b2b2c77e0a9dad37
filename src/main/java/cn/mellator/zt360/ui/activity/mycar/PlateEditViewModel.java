/*
 * Backs the plate editing screen: it builds the region list and the per-region plate background
 * list, and stores the chosen plate in SPHelper preferences. getAllPlateRegion returns region
 * beans with one marked selected, taken from the saved region, the device country or a United
 * States fallback. The caller then passes a region bean to selectPlateRegion, which publishes that
 * region's plate types through the LiveData. savePlateNumber writes the three preference keys that
 * both builders read back, so a saved type and region become the preselected entries next time.
 * Plate types appear only when getTargetPlateTypeIconResource supplies a drawable for them.
 */
package cn.mellator.zt360.ui.activity.mycar;

import kotlin.Lazy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import cn.mellator.zt360.R;
import cn.mellator.zt360.bean.PlateBgBean;
import cn.mellator.zt360.bean.PlateRegionBean;
import cn.mellator.zt360.library.common.base.BaseViewModelKt;
import cn.mellator.zt360.util.SPHelper;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;

import plate.PlateRegion;
import plate.PlateRegistry;
import plate.PlateType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.log.GlobalLogger;

public final class PlateEditViewModel extends BaseViewModelKt {

    public static final Companion Companion = new Companion(null);

    /**
     * Preference keys written by savePlateNumber and read by the methods below. Region and type
     * are stored as their toString text and later matched against toString again, so that text
     * must stay the same between runs.
     */
    private static final String SP_PLATE_REGION = "sp_plate_region";

    private static final String SP_PLATE_TYPE = "sp_plate_type";

    private static final String SP_PLATE_NUMBER = "sp_plate_number";

    private static final String TAG = "PlateEditViewModel";

    /**
     * Set only by selectPlateRegion through setValue, which LiveData requires on the main thread;
     * exposed read-only by getPlateTypeIconLiveData.
     */
    private final MutableLiveData<List<PlateBgBean>> _plateTypeIconLiveData;

    public final LiveData<List<PlateBgBean>> getPlateTypeIconLiveData() {
        return this._plateTypeIconLiveData;
    }

    public final String getCachePlateNumber() {
        // Returns null until a number has been saved, because null is passed as the default.
        return SPHelper.getStringValue(SP_PLATE_NUMBER, null);
    }

    /**
     * plateType must not be null, because its region is read. The region stored comes from the
     * type itself, so the saved type and region never disagree after this call.
     */
    public final void savePlateNumber(final PlateType plateType, final String plateNumber) {
        final GlobalLogger logger = GlobalLogger.INSTANCE;
        logger.d(TAG, "保存的车牌地区 " + plateType + " 车牌类型 " + plateType.region + " 车牌号 " + plateNumber, new Object[0]);
        SPHelper.setString(SP_PLATE_TYPE, plateType.toString());
        SPHelper.setString(SP_PLATE_REGION, plateType.region.toString());
        SPHelper.setString(SP_PLATE_NUMBER, plateNumber);
    }

    public final List<PlateRegionBean> getAllPlateRegion() {
        ArrayList<PlateRegionBean> list = new ArrayList<>();
        final String cachedRegion = SPHelper.getStringValue(SP_PLATE_REGION, null);
        // Country code of the system locale, for example "SG", compared with the codes assigned in
        // the switch below.
        final String country = LanguageUtils.getSystemLanguage().getCountry();
        final GlobalLogger logger = GlobalLogger.INSTANCE;
        // getValue on the Lazy builds the region list the first time it is used and returns that
        // same list afterwards.
        for (Object element : (List) ((Lazy) PlateRegistry.supportedRegions).getValue()) {
            final PlateRegion region = (PlateRegion) element;
            logger.d(TAG, "支持的地区 " + region + " 当前地区 " + country, new Object[0]);
            final int nameRes;
            final int iconRes;
            final String countryCode;
            // Maps the region ordinal to its label, flag drawable and country code. Ordinals
            // without a case here fall to default and continue, so those regions are left out of
            // the list and can never be selected.
            switch (region.ordinal()) {
                case 0:
                    nameRes = R.string.cn;
                    iconRes = R.drawable.china;
                    countryCode = "CN";
                    break;
                case 1:
                    nameRes = R.string.cn_hk;
                    iconRes = R.drawable.hongkong;
                    countryCode = "HK";
                    break;
                case 4:
                    nameRes = R.string.us;
                    iconRes = R.drawable.unitedstates;
                    countryCode = "US";
                    break;
                case 5:
                    nameRes = R.string.signapore;
                    iconRes = R.drawable.singapore;
                    countryCode = "SG";
                    break;
                case 6:
                    nameRes = R.string.malay;
                    iconRes = R.drawable.malaysia;
                    countryCode = "MY";
                    break;
                case 7:
                    nameRes = R.string.vietnamese;
                    iconRes = R.drawable.vietnam;
                    countryCode = "VN";
                    break;
                case 8:
                    nameRes = R.string.russian;
                    iconRes = R.drawable.russia;
                    countryCode = "RU";
                    break;
                default:
                    continue;
            }
            final String name = StringUtils.getString(nameRes);
            final PlateRegionBean bean = new PlateRegionBean(region, iconRes, name, false, 8, null);
            // Without a cached region the device country decides the selection
            final boolean noCache = cachedRegion == null || cachedRegion.length() == 0;
            // Example: with no saved region and country "SG", only the Singapore bean is selected.
            // With a saved region, the device country is ignored and only the bean whose
            // region.toString() equals the saved text is selected.
            if (noCache && Intrinsics.areEqual(countryCode, country)) {
                bean.setSelected(true);
            } else if (Intrinsics.areEqual(cachedRegion, region.toString())) {
                bean.setSelected(true);
            }
            list.add(bean);
        }
        // Fallback when neither the saved region nor the device country matched, for example
        // country "FR" with nothing saved: the United States bean is selected. If that region is
        // not in the list, the list comes back with nothing selected.
        boolean hasSelected = false;
        for (PlateRegionBean bean : list) {
            if (bean.isSelected()) {
                hasSelected = true;
            }
        }
        if (!hasSelected) {
            for (PlateRegionBean bean : list) {
                if (bean.getPlateType() == PlateRegion.UnitedStates) {
                    logger.d(TAG, "无匹配到地区，默认英文", new Object[0]);
                    bean.setSelected(true);
                }
            }
        }
        return list;
    }

    /**
     * Builds the plate backgrounds for one region and publishes them; from the bean it uses only
     * the region returned by getPlateType.
     */
    public final void selectPlateRegion(final PlateRegionBean plateRegionBean) {
        ArrayList<PlateBgBean> list = new ArrayList<>();
        final List plateTypes = (List) ((Lazy) PlateRegistry.plateTypes).getValue();
        // One saved type is shared by all regions. When the user opens a region other than the
        // saved one, nothing matches and the first type is chosen below.
        final String cachedType = SPHelper.getStringValue(SP_PLATE_TYPE, null);
        int index = 0;
        final int size = plateTypes.size();
        while(index < size) {
            final PlateType type = (PlateType)plateTypes.get(index);
            // Runs for every registered type, including those of other regions, before the region
            // filter is applied.
            PlateRegistry.INSTANCE.validate(type);
            if(type.region == plateRegionBean.getPlateType()) {
                final GlobalLogger logger = GlobalLogger.INSTANCE;
                logger.d(TAG, plateRegionBean.getPlateType() + " 地区的车牌类型" + type + " 缓存" + cachedType, new Object[0]);
                final Integer iconRes = getTargetPlateTypeIconResource(type);
                // Types without a drawable, such as the Unlisted ones, get no entry. An entry is
                // marked selected only when its type's toString equals the saved type.
                if(iconRes != null) {
                    list.add(new PlateBgBean(iconRes, type, Intrinsics.areEqual(type.toString(), cachedType)));
                }
            }
            ++index;
        }
        Iterator<PlateBgBean> iterator = list.iterator();
        boolean hasSelected = false;
        while(iterator.hasNext()) {
            if(iterator.next().isSelected()) {
                hasSelected = true;
                break;
            }
        }
        // Both branches publish the same list; only the else branch changes it first. On an empty
        // list, first throws NoSuchElementException, so a region with no drawable-backed types
        // cannot be published.
        if(hasSelected) {
            _plateTypeIconLiveData.setValue(list);
            return;
        } else {
            // Nothing cached for this region, so the first plate type becomes the default
            CollectionsKt.first(list).setSelected(true);

            _plateTypeIconLiveData.setValue(list);
        }
    }

    /**
     * Finds a plate type's background drawable by comparing it with each known singleton in turn.
     * Black and white variants of Russia, Euro, Classic, Simple and Basic reuse the Hong Kong
     * black and white backgrounds, while Russia and Euro Standard have their own. Unlisted types,
     * and any type not named here, give null, and selectPlateRegion then leaves them out.
     */
    private final Integer getTargetPlateTypeIconResource(final PlateType type) {
        if(Intrinsics.areEqual(type, PlateType.HongKong.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.HongKong.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.HongKong.Yellow.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_yellow_bg);
        } else if(Intrinsics.areEqual(type, PlateType.China.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_cn_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.China.Yellow.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_cn_yellow_bg);
        } else  if(Intrinsics.areEqual(type, PlateType.China.Blue.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_cn_blue_bg);
        } else if(Intrinsics.areEqual(type, PlateType.China.Green.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_cn_green_bg);
        } else  if(Intrinsics.areEqual(type, PlateType.Russia.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Russia.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Russia.Standard.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_rus_1_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Euro.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Euro.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Euro.Standard.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_eu_1_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Classic.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Classic.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Simple.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Simple.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Basic.Black.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_black_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Basic.White.INSTANCE)) {
            return Integer.valueOf(R.drawable.plate_hk_white_bg);
        } else if(Intrinsics.areEqual(type, PlateType.Unlisted.Black.INSTANCE)) {
            return null;
        } else {
            Intrinsics.areEqual(type, PlateType.Unlisted.White.INSTANCE);
            return null;
        }
    }

    /**
     * The LiveData starts with no value, so observers receive nothing until selectPlateRegion
     * runs.
     */
    public PlateEditViewModel() {
        this._plateTypeIconLiveData = new MutableLiveData<>();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
