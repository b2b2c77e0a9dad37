package cn.mellator.zt360.module.shop.bean.request;

import j6.b_2;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok supplies the accessors. business and pollKey both start null.
 */
@Data
public class PayPollingRequest implements Serializable {
    private static final long serialVersionUID = -8824517349064494951L;

    @b_2("business")
    private String business;
    @b_2("pollKey")
    private String pollKey;
}
