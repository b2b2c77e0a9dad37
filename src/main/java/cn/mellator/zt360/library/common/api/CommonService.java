package cn.mellator.zt360.library.common.api;

import cn.mellator.zt360.library.common.base.BaseResult;

import g8.f_2;

import java.util.Map;

import za.a_2;
import za.o_2;

/**
 * @Description Api接口
 */
public interface CommonService {

    /**
     * Keys and values are both strings, so the caller formats any numbers before adding them.
     */
    @o_2("/panoramic/api/model/saveModelLog")
    f_2<BaseResult> saveModelLog(@a_2 Map<String, String> data);

}
