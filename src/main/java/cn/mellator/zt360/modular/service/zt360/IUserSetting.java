package cn.mellator.zt360.modular.service.zt360;

/**
 * Read-only accessors. The interface declares no setter and no null rule for the returned strings.
 */
public interface IUserSetting {
    /**
     * @return 获取用户昵称
     */
    String getNickName();

    /**
     * @return 返回头像地址
     */
    String getAvatarUrl();

    /**
     * @return 返回zt360用户选择的车型id
     */
    String getUserModelId();

    /**
     * @return 返回zt360用户选择的车辆颜色名称
     */
    String getUserModelColorName();

    /**
     * @return 判断zt360用户是否登录
     */
    boolean hasLogin();

}
