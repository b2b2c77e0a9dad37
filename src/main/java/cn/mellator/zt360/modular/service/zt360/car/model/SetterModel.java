/*
 * Three car setter modes, each tied to a fixed lowercase string key that getKey returns.
 */
package cn.mellator.zt360.modular.service.zt360.car.model;

public enum SetterModel {
    WAREHOUSING("warehousing"), //正装车
    WAREHOUSING_AND_REFIT("warehousing_and_refit"),
    REFIT("refit"); //后加装车
    private final String key;

    SetterModel(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
