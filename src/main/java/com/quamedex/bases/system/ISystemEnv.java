package com.quamedex.bases.system;

/**
 * The platform as SystemEnv sees it: every {@link ISystem} query plus whether it is a TopWay
 * head unit.
 */
public interface ISystemEnv extends ISystem {

    boolean isTopWaySystemInternal();
}
