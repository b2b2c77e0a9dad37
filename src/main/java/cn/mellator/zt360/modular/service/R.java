package cn.mellator.zt360.modular.service;

public final class R {
    private R(){}
}
