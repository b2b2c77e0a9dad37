package me.jessyan.retrofiturlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The base-URL switch that HttpHelper sets up: the Domain-Name header picks the host. */
public class DomainSwitchTest {

    @Test
    public void registeredDomainReplacesSchemeHostAndPortAndDropsTheHeader() throws Exception {
        List<Request> seen = new ArrayList<>();
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        builder.addInterceptor(chain -> {
            seen.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
        });
        RetrofitUrlManager.getInstance().putDomain("active", "http://127.0.0.1:8123");
        OkHttpClient client = builder.build();

        client.newCall(new Request.Builder().url("https://panoramic.example/plat/active?id=7")
                .header("Domain-Name", "active").build()).execute();
        client.newCall(new Request.Builder().url("https://panoramic.example/plat/info")
                .header("Domain-Name", "unknown").build()).execute();

        assertEquals("http://127.0.0.1:8123/plat/active?id=7", seen.get(0).url().toString());
        assertNull(seen.get(0).header("Domain-Name"));
        assertEquals("https://panoramic.example/plat/info", seen.get(1).url().toString());
    }
}
