/*
 * Shows car-model categories grouped by initial letter, with a letter index that scrolls the
 * grouped list, and switches between loading, empty, network-error and list states. setData builds
 * both adapters' lists from one category list and picks the visible state, while load switches to
 * the loading state beforehand. show registers the view for network changes and dismiss
 * unregisters it. On reconnect, or when the error button is tapped while connected, the
 * ReloadCallback is asked to fetch again. Choosing a car hides the view before the caller's
 * CarModelCallback runs.
 */
package cn.mellator.zt360.module.shop.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.adapter.CarPlantAdapter;
import cn.mellator.zt360.module.shop.adapter.LetterAdapter;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;
import cn.mellator.zt360.module.shop.bean.CarPlantGroupBean;
import cn.mellator.zt360.module.shop.bean.LetterBean;
import cn.mellator.zt360.module.shop.databinding.ViewClassificationBinding;
import cn.mellator.zt360.module.shop.helper.callback.CarModelCallback;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.log.GlobalLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ViewUtils2;

public class ClassificationView extends FrameLayout implements NetworkUtils.OnNetworkStatusChangedListener {
    private ViewClassificationBinding binding;
    private CarPlantAdapter carPlantAdapter;
    private LetterAdapter letterAdapter;
    /**
     * Last list passed to setData, null until then; onConnected treats null as "nothing loaded
     * yet" and getCarModelCategoryBeanById searches it.
     */
    private List<CarModelCategoryBean> dataList;
    /**
     * Written only by networkErrorLayout and read by the error button to choose between reloading
     * and opening settings.
     */
    private boolean isNetWorkConnect;
    private ReloadCallback mReloadCallback;

    public ClassificationView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Initials distinct ignoring case, each kept in the case first seen, in String natural order,
     * which is case-sensitive. For example, "b", "A",
     * "b" gives ["A", "b"], and every uppercase letter sorts before any lowercase one.
     */
    private List<String> getAllLetter(List<CarModelCategoryBean> dataList) {
        List<String> headerList = new ArrayList<>();
        for (CarModelCategoryBean model : dataList) {
            boolean seen = false;
            for (String header : headerList) {
                if (header.equalsIgnoreCase(model.getCategoryInitials())) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                headerList.add(model.getCategoryInitials());
            }
        }
        Collections.sort(headerList);//从小到大排列
        return headerList;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a null parent nothing is attached during inflation, so the root is added to this
        // layout on the next step.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_classification, null
                , true);

        addView(binding.getRoot());

        // When the network is up the failure was not connectivity, so the button asks the owner to
        // reload; otherwise it sends the user to wireless settings.
        binding.openNetwork.setOnClickListener(v -> {
            if (isNetWorkConnect) {
                if (mReloadCallback != null) {
                    mReloadCallback.reload();
                }
            } else {
                //打开无线网络设置
                Utils.getApp().startActivity(new Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        // Goes through dismiss so the network listener is unregistered as well as the view hidden.
        binding.close.setOnClickListener(v -> dismiss());
        // Both adapters are created here with empty lists, so setData and the letter click handler
        // always find them non-null.
        initLetterAdapter();
        initCarPlantAdapter();

    }

    private void initCarPlantAdapter() {
        List<CarPlantGroupBean> groupList = new ArrayList<>();
        carPlantAdapter = new CarPlantAdapter(groupList);
        binding.rvCarPlant.setNestedScrollingEnabled(false);
        // Keeps up to 1000 off-screen group rows bound instead of sending them to the recycled
        // pool.
        binding.rvCarPlant.setItemViewCacheSize(1000);
        final RecyclerView.RecycledViewPool recycledViewPool =
                new RecyclerView.RecycledViewPool();
        binding.rvCarPlant.setRecycledViewPool(recycledViewPool);
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        groupLayoutManager.setAutoMeasureEnabled(true);
        binding.rvCarPlant.setLayoutManager(groupLayoutManager);
        binding.rvCarPlant.setAdapter(carPlantAdapter);
    }

    //初始化适配器
    private void initLetterAdapter() {
        List<LetterBean> LetterList = new ArrayList<>();
        letterAdapter = new LetterAdapter(LetterList);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        binding.rvIndex.setLayoutManager(flexboxLayoutManager);
        binding.rvIndex.setAdapter(letterAdapter);
        // Marks the tapped letter, then scrolls the grouped list to the first group whose letter
        // matches ignoring case; this is needed because group letters are upper-cased in setData
        // while letter items keep their original case, e.g. letter "b" matches group "B".
        letterAdapter.setOnItemClickListener((adapter, view, position) -> {
            letterAdapter.itemSelect(position);
            LetterBean item = letterAdapter.getData().get(position);
            if (ObjectUtils.isEmpty(carPlantAdapter)) {
                return;
            }
            carPlantAdapter.itemSelect(position);
            for (int i = 0; i < carPlantAdapter.getData().size(); i++) {
                if (carPlantAdapter.getData().get(i).getLetter().equalsIgnoreCase(item.getLetter())) {
                    RecyclerView.LayoutManager layoutManager = binding.rvCarPlant.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取可视的最后一个和第一个view
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = linearLayoutManager.getItemCount() - 1;
                        // When the whole list already fits on screen no scroll is done, e.g. three
                        // groups all visible give first 0, last 2 and total 2.
                        if (lastItemPosition == totalItemCount && firstItemPosition <= 0) {

                        } else {
                            // Puts group i flush with the top edge of the list.
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        }
                        GlobalLogger.INSTANCE.debug("ClassificationView", "lastVisibleItem=" + lastItemPosition + ",firstVisibleItem=" + firstItemPosition + ",totalItemCount=" + totalItemCount, new Object[0]);
                    }
                    break;
                }
            }
        });
    }
    //初始化适配器结束

    public interface ReloadCallback {
        void reload();
    }

    /**
     * Shows the error panel with wording that matches the connection: connected means data came
     * back empty despite a network, so the button reloads; disconnected means the button opens
     * settings.
     */
    private void networkErrorLayout() {
        ViewUtils2.show(binding.netErrorCl);
        ViewUtils2.hide(binding.classificationRl, binding.loadingCl, binding.emptyResource);
        if (NetworkUtils.isConnected()) {
            isNetWorkConnect = true;
            binding.openNetwork.setText(StringUtils.getString(R.string.shop_reload));
            binding.netNotOpen.setText(StringUtils.getString(R.string.shop_network_bad));
        } else {
            isNetWorkConnect = false;
            binding.openNetwork.setText(StringUtils.getString(R.string.shop_open_network));
            binding.netNotOpen.setText(StringUtils.getString(R.string.shop_network_not_open));
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Pair with dismiss so network listener registration stays balanced.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    public void dismiss() {
        setVisibility(View.GONE);
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    /**
     * Case-insensitive lookup returning the first match, or null for a null or empty id, before
     * any setData, or when nothing matches.
     */
    public CarModelCategoryBean getCarModelCategoryBeanById(String categoryId) {
        if (categoryId == null || categoryId.isEmpty() || dataList == null) {
            return null;
        }
        for (CarModelCategoryBean item : dataList) {
            if (categoryId.equalsIgnoreCase(item.getCategoryId())) {
                return item;
            }
        }
        return null;
    }

    //加载
    public void load() {
        // Only shows the spinner state; a later setData call replaces it with the list, empty or
        // error state.
        binding.loadingIcon.start();
        ViewUtils2.show(binding.loadingCl);
        ViewUtils2.hide(binding.classificationRl, binding.netErrorCl, binding.emptyResource);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        GlobalLogger.INSTANCE.debug("ClassificationView", "onConnected", new Object[0]);
        // Reloads only while no list has ever been set; after setData with an empty list dataList
        // is non-null, so reconnecting does not trigger a reload.
        if (dataList == null) {
            if (mReloadCallback != null) {
                mReloadCallback.reload();
            }
        }
    }

    @Override
    public void onDisconnected() {

    }

    public void setCarPlantClickCallback(CarModelCallback carModelCallback) {
        // Wraps the caller's callback so the list hides itself first, by setVisibility alone,
        // which leaves the network listener registered unlike dismiss.
        carPlantAdapter.setCarModelCallback((position, item) -> {
            setVisibility(GONE);
            if (carModelCallback != null) {
                carModelCallback.onClick(position, item);
            }
        });
    }

    public void setData(List<CarModelCategoryBean> list) {
        dataList = list;
        // Null and empty lists are treated alike: with a connection the empty-resource state
        // shows, without one the network error state does.
        if (list == null || list.size() == 0) {
            if (NetworkUtils.isConnected()) {
                ViewUtils2.show(binding.emptyResource);
                ViewUtils2.hide(binding.classificationRl, binding.loadingCl, binding.netErrorCl);
            } else {
                networkErrorLayout();
            }
        } else {
            ViewUtils2.show(binding.classificationRl);
            ViewUtils2.hide(binding.netErrorCl, binding.loadingCl, binding.emptyResource);

            // Builds one group per distinct initial in the sorted order from getAllLetter; e.g.
            // initials "a", "B", "A" give letters ["B", "a"] and groups "B" with one car and "A"
            // with two.
            List<CarPlantGroupBean> adapterList = new ArrayList<>();
            List<String> letterAllList = getAllLetter(list);
            for (String firstLetter : letterAllList) {
                List<CarPlantBean> otherList = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    CarModelCategoryBean item2 = list.get(j);
                    // Ignoring case pulls in entries whose initial differs only in case from the
                    // group's letter, so "a" and "A" land in one group.
                    if (item2.getCategoryInitials().equalsIgnoreCase(firstLetter)) {
                        otherList.add(new CarPlantBean(item2.getCategoryName(), item2));
                    }
                }
                adapterList.add(new CarPlantGroupBean(otherList, firstLetter.toUpperCase()));
            }
            List<LetterBean> list1 = new ArrayList<>();
            for (String item : letterAllList) {
                // Every letter starts unselected and keeps its original case.
                list1.add(new LetterBean(item, false));
            }
            // Both lists come from the same letter list in the same order, so index i names the
            // same initial in both adapters.
            carPlantAdapter.setList(adapterList);
            letterAdapter.setList(list1);
        }
    }

    public void setReloadCallback(ReloadCallback callback) {
        this.mReloadCallback = callback;
    }
}
