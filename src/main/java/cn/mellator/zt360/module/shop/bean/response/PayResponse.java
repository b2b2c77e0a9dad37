package cn.mellator.zt360.module.shop.bean.response;

import j6.b_2;

import java.io.Serializable;

@lombok.Data
public class PayResponse implements Serializable {
    private static final long serialVersionUID = -6675150174281530623L;

    @b_2("aliQrcode")
    private String aliQrcode;
    @b_2("orderNum")
    private String orderNum;
    @b_2("wxQrcode")
    private String wxQrcode;

    /**
     * Lombok's generated equals calls this on the other object, so only PayResponse instances can
     * compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof PayResponse;
    }
}
