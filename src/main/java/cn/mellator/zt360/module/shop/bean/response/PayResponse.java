/*
 * Payment response carrying an order number and two QR-code strings, bound by @SerializedName.
 */
package cn.mellator.zt360.module.shop.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@lombok.Data
public class PayResponse implements Serializable {
    private static final long serialVersionUID = -6675150174281530623L;

    @SerializedName("aliQrcode")
    private String aliQrcode;
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("wxQrcode")
    private String wxQrcode;

    /**
     * Lombok's generated equals calls canEqual, and Lombok does not generate a method that is
     * already declared.
     */
    public boolean canEqual(Object o) {
        return o instanceof PayResponse;
    }
}
