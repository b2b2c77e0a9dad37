package cn.mellator.zt360.module.shop.bean.status;

import java.io.Serializable;

/**
 * 即类似UI属性状态的实体类
 */
public interface UIStatus extends Serializable {
}
