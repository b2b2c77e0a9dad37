/*
 * Body for the payment polling POST in ShopService, pairing a business string with a poll key;
 * Lombok @Data generates the accessors.
 */
package cn.mellator.zt360.module.shop.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayPollingRequest implements Serializable {
    private static final long serialVersionUID = -8824517349064494951L;

    @SerializedName("business")
    private String business;
    @SerializedName("pollKey")
    private String pollKey;
}
