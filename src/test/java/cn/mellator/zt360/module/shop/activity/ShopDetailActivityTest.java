package cn.mellator.zt360.module.shop.activity;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.megaview.avm.AvmController;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.library.common.helper.download.DownloadHelper;
import cn.mellator.zt360.library.common.helper.download.DownloadRetryHelper;
import cn.mellator.zt360.module.shop.widget.dialog.DownloadDialog;
import cn.mellator.zt360.service.DownloadMultiModelsService;
import com.fvsm.module_mycar.manager.CarModelData;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.module.shop.databinding.ActivityShopDetailBinding;
import cn.mellator.zt360.module.shop.widget.ExchangeSuccessView;
import cn.mellator.zt360.module.shop.widget.dialog.StateDialog;

/** A model's detail: colours and price, paying by QR, download and apply, redeeming, the service QR. The buy/apply button is tapped where it is drawn at 1024x600. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.HEAD_UNIT)
public class ShopDetailActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private ActivityController<ShopDetailActivity> controller;

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        Backend.paid = false;
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    /** Opened as the home screen opens it, with the model in a bundle. */
    private ActivityShopDetailBinding open(String modelId, String name) throws Exception {
        CarModelBean bean = new CarModelBean();
        bean.setModelId(modelId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_car_model", bean);
        Intent intent = new Intent(application, ShopDetailActivity.class).putExtra("key_car_model", bundle);
        controller = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        ActivityShopDetailBinding binding = controller.get().getBinding();
        waitFor("details", () -> name.contentEquals(binding.tvName.getText()));
        return binding;
    }

    @Test
    public void theDetailShowsColoursAndPriceWithTheSavedColourFirst() throws Exception {
        SPUtils.getInstance().put("CarModelData", "{\"modelId\":\"201\",\"colorName\":\"grey\"}");
        ActivityShopDetailBinding binding = open("201", "Birch Coupe");
        RecyclerView colours = binding.rvCarColor;
        waitFor("colour rows", () -> colours.getChildCount() == 2);
        assertNull(((ImageView) colours.getChildAt(0).findViewById(R.id.iv_selected)).getDrawable());
        assertNotNull(((ImageView) colours.getChildAt(1).findViewById(R.id.iv_selected)).getDrawable());
        // not a mainland device: dollars
        assertTrue(binding.tvReductionPrice.getText().toString(), binding.tvReductionPrice.getText().toString().contains("$29.9"));
        assertTrue(binding.tvOriginPrice.getText().toString().contains("$39.9"));
        // the details are stored for the shop's cache
        assertEquals("Birch Coupe", DBHelper.getDaoSession().getCarModelBeanDao().load("201").getModelName());
    }

    @Test
    public void buyingShowsTheQrAndPollingKeepsItUnpaid() throws Exception {
        // The locale set on the system resources the region check reads, not by @Config: a poll the
        // test before left running can read them between tests, and Robolectric then builds them
        // from that test's locale.
        RuntimeEnvironment.setQualifiers("+en-rUS");
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        Start.tap(binding.llBtn);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        View qr = pay.findViewById(R.id.pay_qrcode_oversea_iv);
        waitFor("QR", () -> qr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.progress_bar_oversea).getVisibility());
        // polled at once and after 3 s: unpaid, the dialog stays
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pay.isShowing());
        assertFalse(controller.get().isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void closingThePayDialogBeforeItsQrComesStartsNoPolling() throws Exception {
        RuntimeEnvironment.setQualifiers("+en-rUS"); // as in the test above
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        // clicked, shown and closed without the main looper running, so the QR's answer comes after
        binding.llBtn.performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        Dialog pay = ShadowDialog.getLatestDialog();
        View qr = pay.findViewById(R.id.pay_qrcode_oversea_iv);
        assertTrue(pay.isShowing());
        assertEquals(View.INVISIBLE, qr.getVisibility());
        pay.findViewById(R.id.iv_close).performClick();
        assertFalse(pay.isShowing());
        // a poll, at once or 3 s on, would now find it paid and show the success dialog
        Backend.paid = true;
        waitFor("QR", () -> qr.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertSame("no poll, no payment carried on", pay, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onAMainlandDeviceBothQrCodesShowInYuanAndPollingKeepsItUnpaid() throws Exception {
        RuntimeEnvironment.setQualifiers("+zh-rCN"); // as in the test above
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        assertTrue(binding.tvReductionPrice.getText().toString().contains("¥"));
        Start.tap(binding.llBtn);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, pay.findViewById(R.id.pay_qrcode_oversea_layout).getVisibility());
        waitFor("both QR codes", () -> pay.findViewById(R.id.ll_wechat_parent).getVisibility() == View.VISIBLE
                && pay.findViewById(R.id.ll_ali_parent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.progress_bar).getVisibility());
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pay.isShowing());
    }

    @Test
    public void aBoughtModelIsDownloadedAndApplied() throws Exception {
        Backend.paid = true;
        // the system creates the manifest's providers at start; Robolectric only on first use
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "Launcher";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(home, launcher);
        ActivityShopDetailBinding binding = open("103", "Aster Van");
        int before = Backend.downloads.containsKey("103") ? Backend.downloads.get("103").get() : 0;
        waitFor("label", () -> binding.tvReductionPrice.getText().length() > 0);
        Start.tap(binding.llBtn);
        waitFor("applied", () -> "103_silver".equals(AvmController.getCurrentModel()));
        boolean[] wentHome = {false};
        waitFor("home", () -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            return wentHome[0] |= next != null && next.hasCategory(Intent.CATEGORY_HOME);
        });
        // the start (40) and the end (100) are logged
        waitFor("logged", () -> Backend.downloads.get("103").get() == before + 2);
        // the download's record, which an error report sends with state 10
        assertEquals("103", DownloadHelper.getDownloadInfo(Backend.start() + "/files/models/1031.zip", null).get("modelId"));
        // opened again, the pack is kept as downloaded: the button only sets it
        close();
        Backend.paid = true;
        ActivityShopDetailBinding again = open("103", "Aster Van");
        waitFor("set label", () -> application.getString(R.string.setting).contentEquals(again.tvReductionPrice.getText()));
    }

    @Test
    public void aFailedDownloadIsRetriedInTheBackgroundAndReported() throws Exception {
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        open("102", "Aster Sport");
        ShopDetailActivity activity = controller.get();
        String missing = Backend.start() + "/files/models/9001.zip";
        DownloadDialog dialog = new DownloadDialog(activity).observeLoadTask(activity);
        dialog.setSCarModelData(new CarModelData(0L, "900", "Missing", "900", "white", "9001", null, missing, "9001.zip", "1", "0"));
        dialog.startLoadTask();
        waitFor("failure", () -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(application.getString(R.string.tv_download_unfinished), toast.getText().toString());
        assertFalse(dialog.isShowing());
        // handed on to the background service
        JobScheduler jobs = application.getSystemService(JobScheduler.class);
        assertEquals(DownloadMultiModelsService.class.getName(), jobs.getPendingJob(20200116).getService().getClassName());
        jobs.cancelAll();
        DownloadMultiModelsService service = Robolectric.setupService(DownloadMultiModelsService.class);
        service.onHandleWork(new Intent().putExtra(DownloadMultiModelsService.DOWNLOAD_URL, missing));
        // failed again: counted, queued once more, and the end reported after the start (40)
        waitFor("report", () -> Backend.downloads.containsKey("900") && Backend.downloads.get("900").get() == 2);
        assertEquals(1, DownloadRetryHelper.getInstance().getRetryCount(missing));
        assertNotNull(jobs.getPendingJob(20200116));
    }

    @Test
    public void redeemingIsRefusedAndATapOpensTheExchange() throws Exception {
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        binding.ivExchange.performLongClick();
        waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(application.getString(R.string.shop_no_rights), ShadowToast.getTextOfLatestToast());
        binding.ivExchange.performClick();
        assertEquals("zt360://exchange", shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void theServiceQrFallsBackToTheBundledImageWithoutAds() throws Exception {
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        binding.ivConsumer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View image = dialog.findViewById(R.id.iv_content);
        waitFor("QR image", () -> image.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void theStatusDialogLoadsTheSalesQrAndClosesItselfAndTheExchangeDialogLeadsToSetting() throws Exception {
        ActivityShopDetailBinding binding = open("102", "Aster Sport");
        ShopDetailActivity activity = controller.get();
        MyDialogFragment.Builder<?> failed = new StateDialog.Builder(activity).setType(6);
        failed.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(application.getString(R.string.tv_car_model_setting_failed), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_customer_service).getVisibility());
        // shown for two seconds, then closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(dialog.isShowing());

        boolean[] setting = {false};
        BaseDialog exchanged = new BaseDialog(activity, new ExchangeSuccessView("Birch Coupe", 30, () -> setting[0] = true));
        exchanged.show();
        assertTrue(((TextView) exchanged.findViewById(R.id.app_name_tv)).getText().toString().endsWith("\"Birch Coupe\""));
        assertEquals("【30】", ((TextView) exchanged.findViewById(R.id.exchange_remain_time)).getText().toString());
        exchanged.findViewById(R.id.go_set_exchange_success).performClick();
        assertTrue(setting[0]);
        assertFalse(exchanged.isShowing());
    }
}
