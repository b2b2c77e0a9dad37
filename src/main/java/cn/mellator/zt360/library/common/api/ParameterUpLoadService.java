package cn.mellator.zt360.library.common.api;

import aa.d0_2;
import aa.g0_2;
import aa.v_2;

import cn.mellator.zt360.library.common.bean.ParameterUpLoadBean;

import g8.b_2;

import za.f_2;
import za.l_2;
import za.o_2;
import za.q_2;
import za.t_2;
import za.w_2;
import za.y_2;

/**
 * @Description Api接口
 */
public interface ParameterUpLoadService {

    /**
     * 查询文件信息
     */
    @f_2("/panoramic/api/modeluser/getFileInfo")
    wa.b_2<ParameterUpLoadBean> getFileInfo(@t_2("imeiTwo") String imeiTwo);

    /**
     * 下载文件
     */
    @f_2
    @w_2
    b_2<g0_2> downloadFile(@y_2 String url);

    /**
     * 上传参数
     */
    @l_2
    @o_2("/panoramic/api/modeluser/uploadFile")
    wa.b_2<ParameterUpLoadBean> uploadParameter(
            @q_2("imeiTwo") d0_2 imeiTwo,
            @q_2("uploadType") d0_2 uploadType,
            @q_2 v_2.b_2 file
    );

    /**
     * 上传参数
     */
    @l_2
    @o_2("/panoramic/api/modeluser/uploadFile")
    wa.b_2<ParameterUpLoadBean> uploadParameter2(
            @q_2("imeiTwo") String imeiTwo,
            @q_2("uploadType") String uploadType,
            @q_2 v_2.b_2 file
    );



}
