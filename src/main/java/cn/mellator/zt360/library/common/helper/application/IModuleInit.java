/*
 * Contract for a module that sets itself up from the Application.
 */
package cn.mellator.zt360.library.common.helper.application;

import android.app.Application;

public interface IModuleInit {
    void init(Application application);
}
