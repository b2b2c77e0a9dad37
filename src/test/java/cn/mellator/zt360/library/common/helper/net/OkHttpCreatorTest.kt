package cn.mellator.zt360.library.common.helper.net

import android.os.Looper
import backend.Backend
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.bean.ParameterUpLoadBean
import cn.mellator.zt360.module.shop.activity.ShopHomeRepo
import cn.mellator.zt360.module.shop.base.BasePageBean
import cn.mellator.zt360.module.shop.bean.response.CarModelListResponse
import cn.mellator.zt360.ui.activity.mycar.MyCarRepo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The calls of the app's OkHttpCreator client (helper/net), answered by the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class OkHttpCreatorTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() {
            Backend.start()
        }
    }

    private fun poll(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theShopCatalogueIsFilteredByCategoryAndPaged() = runBlocking {
        RuntimeEnvironment.getApplication()
        val categories = ShopHomeRepo().fetchClassificationInfo().first() as Result.Success
        assertEquals(3, categories.data.size)
        val first = ShopHomeRepo().fetchCarModelInfo("1", BasePageBean("0", "", "2", "", "0")).first()
        val page1 = (first as Result.Success<CarModelListResponse>).data
        assertEquals(listOf("101", "102"), page1.modelList.map { it.modelId })
        assertEquals("0", page1.basePage.nextFlag)
        val second = ShopHomeRepo().fetchCarModelInfo("1", page1.basePage).first()
        val page2 = (second as Result.Success<CarModelListResponse>).data
        assertEquals(listOf("103"), page2.modelList.map { it.modelId })
        assertEquals("1", page2.basePage.nextFlag)
    }

    @Test
    fun myCarListsOnlyTheModelsTheDeviceOwns() = runBlocking {
        RuntimeEnvironment.getApplication()
        val mine = MyCarRepo().fetchMyCar() as Result.Success
        assertEquals(listOf("101"), mine.data.map { it.modelId })
        assertTrue(MyCarRepo().fetchDeviceInfo("device") is Result.Success)
    }

    @Test
    fun theParameterFileGoesUpAndComesBack() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val file = File(dir, "params.bin").apply { writeText("calibration") }
        var url: String? = null
        ParameterFileNetworkUtil.uploadParameterFile(file, { url = (it.body as ParameterUpLoadBean).data }, { throw it })
        poll { url != null }
        var info: ParameterUpLoadBean? = null
        ParameterFileNetworkUtil.getDownLoadFileInfo({ info = it.body as ParameterUpLoadBean }, { throw AssertionError(it) })
        poll { info != null }
        assertEquals(url, info!!.data)
        val back = File(dir, "back.bin")
        ParameterFileNetworkUtil.downloadFile(info!!.data, back.path) {}
        poll { back.isFile && back.readText() == "calibration" }
    }
}
