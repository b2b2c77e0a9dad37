package cn.mellator.zt360.module.shop.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.mellator.zt360.library.common.api.CommonService;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.model.ActiveApi;
import cn.mellator.zt360.model.response.ActiveImeiTwoScanCodeRequest;
import cn.mellator.zt360.model.response.ExchangeCarModelRequest;
import cn.mellator.zt360.module.shop.bean.request.CarModelDetailsRequest;
import cn.mellator.zt360.module.shop.bean.request.CarModelDownloadCheckRequest;
import cn.mellator.zt360.module.shop.bean.request.PayPollingRequest;
import cn.mellator.zt360.module.shop.bean.request.PayRequest;
import cn.mellator.zt360.module.shop.bean.request.PreOrderRequest;
import cn.mellator.zt360.module.shop.bean.response.DownloadLimitResponse;
import cn.mellator.zt360.module.shop.bean.response.PayResponse;

/** The shop's calls through the app's HttpHelper client, answered by the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopServiceTest {

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    private static ShopService shop() {
        RuntimeEnvironment.getApplication(); // the app's start configures HttpHelper
        return HttpHelper.getInstance().getRetrofitService(ShopService.class);
    }

    @Test
    public void aModelsDetailsCarryItsColoursAndArchives() {
        CarModelDetailsRequest request = new CarModelDetailsRequest();
        request.setModelId("201");
        BaseResult<CarModelBean> result = shop().getCarModelDetails(request).blockingFirst();
        assertTrue(result.isSuccess());
        assertEquals("Birch Coupe", result.getData().getModelName());
        assertEquals(2, result.getData().getColorList().size());
        assertTrue(result.getData().getColorList().get(0).getAddress().endsWith("/files/models/2011.zip"));
        assertFalse(result.getData().getUseModel());
        request.setModelId("999");
        assertEquals("CD001009", shop().getCarModelDetails(request).blockingFirst().getCode());
    }

    @Test
    public void aPurchaseStaysUnpaidAndNotBought() {
        CarModelDownloadCheckRequest check = new CarModelDownloadCheckRequest();
        check.setModelId("102");
        DownloadLimitResponse limit = shop().modelDownloadCheck(check).blockingFirst().getData();
        assertFalse(limit.getHasBought());
        assertFalse(limit.getHasVip());
        PayResponse pay = shop().createQRCode(new PayRequest()).blockingFirst().getData();
        PayPollingRequest polling = new PayPollingRequest();
        polling.setPollKey(pay.getOrderNum());
        assertFalse(shop().polling(polling).blockingFirst().isSuccess());
        assertFalse(shop().overseasPolling("device").blockingFirst().isSuccess());
        Backend.paid = true;
        try {
            assertTrue(shop().polling(polling).blockingFirst().isSuccess());
        } finally {
            Backend.paid = false;
        }
    }

    @Test
    public void exchangeAndPreOrderCodesAreRefusedAndActivationNeverPasses() {
        ExchangeCarModelRequest exchange = new ExchangeCarModelRequest("ABCD-1234", "user", "device", "en");
        ActiveApi active = HttpHelper.getInstance().getRetrofitService(ActiveApi.class);
        assertEquals("CD001009", active.convertUseModel(exchange).blockingFirst().getCode());
        assertEquals("CD015007", shop().exchangePreOrder(PreOrderRequest.create("102", "0", "0")).blockingFirst().getCode());
        assertEquals("false", active.queryActive("device", "en").blockingFirst().getData());
        assertEquals("CD001009", active.activeImeiTwoScanCode(new ActiveImeiTwoScanCodeRequest("02", "ABCD-1234", "device", "en")).blockingFirst().getCode());
    }

    @Test
    public void theSalesQrComesFromTheConfigAndDownloadsAreCounted() {
        Map<String, Object> config = new HashMap<>();
        assertTrue(shop().consumerQR(config).blockingFirst().getData().getKvData().getSalesqrcode().endsWith("/files/img/sales.png"));
        Map<String, String> log = new HashMap<>();
        log.put("modelId", "301");
        int before = Backend.downloads.containsKey("301") ? Backend.downloads.get("301").get() : 0;
        assertTrue(HttpHelper.getInstance().getRetrofitService(CommonService.class).saveModelLog(log).blockingFirst().isSuccess());
        assertEquals(before + 1, Backend.downloads.get("301").get());
    }
}
