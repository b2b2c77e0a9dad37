package cn.mellator.zt360.module.shop.activity;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.ui.activity.RecordActivity;

/** The shop's home: categories from the server, the picker, the paged grid and the kept category. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ShopHomeActivity> controller;

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Before
    public void noKeptCategory() {
        // the shop's cache outlives a test
        DBHelper.clearClassification();
    }

    private ShopHomeActivity open() throws Exception {
        controller = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        return controller.get();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCategoryIsPickedAndItsModelsArePagedAndTheCategoryIsKept() throws Exception {
        ShopHomeActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_car_model);
        ShopHomeAdapter adapter = (ShopHomeAdapter) grid.getAdapter();
        TextView title = activity.findViewById(R.id.tv_car_plant);
        // the last navigation category is the default: Cedar, twelve a page; the grid's end asks
        // for the second page, the last one
        waitFor("both pages", () -> adapter.getData().size() == 14 && "Cedar".contentEquals(title.getText()));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        activity.findViewById(R.id.layer_car_plant).performClick();
        View picker = activity.findViewById(R.id.view_classification);
        assertEquals(View.VISIBLE, picker.getVisibility());
        waitFor("letter groups", () -> find(picker, "Aster") != null);
        ((View) find(picker, "Aster").getParent()).performClick();
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals("Aster", title.getText().toString());
        waitFor("Aster's models", () -> adapter.getData().size() == 3);
        assertEquals("1", DBHelper.getClassification());
        // a tap on a model opens its detail, once the network check passes
        grid.getChildAt(0).performClick();
        Intent[] detail = {null};
        waitFor("detail", () -> detail[0] != null || (detail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ShopDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals("101", ((CarModelBean) detail[0].getBundleExtra("key_car_model").getSerializable("key_car_model")).getModelId());

        // opened again, the shop starts on the kept category
        close();
        ShopHomeAdapter again = (ShopHomeAdapter) ((RecyclerView) open().findViewById(R.id.rv_car_model)).getAdapter();
        waitFor("kept category", () -> again.getData().size() == 3);
    }

    @Test
    public void aSignedInUsersAvatarLeadsToMyCar() throws Exception {
        SPUtils.getInstance().put("UserInfoData", "{\"userFacePath\":\"" + Backend.start() + "/files/img/face.png\"}");
        open().findViewById(R.id.iv_avatar).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("toMyCar", false));
        SPUtils.getInstance().remove("UserInfoData");
    }

    @Test
    public void aCategoryDeepLinkOpensTheShopOnThatCategory() throws Exception {
        Intent link = new Intent(app, ShopHomeActivity.class).setData(Uri.parse("zt360://shop?classification_id=2"));
        controller = Robolectric.buildActivity(ShopHomeActivity.class, link).setup();
        TextView title = controller.get().findViewById(R.id.tv_car_plant);
        ShopHomeAdapter adapter = (ShopHomeAdapter) ((RecyclerView) controller.get().findViewById(R.id.rv_car_model)).getAdapter();
        waitFor("Birch's models", () -> "Birch".contentEquals(title.getText()) && adapter.getData().size() == 1);
        assertEquals("2", DBHelper.getClassification());
    }
}
