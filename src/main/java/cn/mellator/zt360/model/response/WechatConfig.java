package cn.mellator.zt360.model.response;

import java.io.Serializable;

/**
 * The "resultMap" object that ResultMap carries; nothing reads its fields, so it declares none.
 */
public class WechatConfig implements Serializable {
}
