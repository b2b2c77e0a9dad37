/*
 * Holds one DAO per entity table for a single session, all sharing the database passed in. For
 * each table, the constructor copies the master's DaoConfig so the identity scope chosen for this
 * session belongs to it alone. It then builds the DAO on that copy and registers it against its
 * entity class, which lets the generic session methods route each entity to the right DAO.
 */
package cn.mellator.zt360.library.common.helper.db;

import cn.mellator.zt360.library.common.bean.CarColorBean;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig carColorBeanDaoConfig;
    private final DaoConfig carModelBeanDaoConfig;
    private final DaoConfig carModelCategoryBeanDaoConfig;

    private final CarColorBeanDao carColorBeanDao;
    private final CarModelBeanDao carModelBeanDao;
    private final CarModelCategoryBeanDao carModelCategoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Copying keeps the identity caches of different sessions apart. The map entries come from
        // DaoMaster's registerDaoClass calls.
        carColorBeanDaoConfig = new DaoConfig(daoConfigMap.get(CarColorBeanDao.class));
        carColorBeanDaoConfig.initIdentityScope(type);

        carModelBeanDaoConfig = new DaoConfig(daoConfigMap.get(CarModelBeanDao.class));
        carModelBeanDaoConfig.initIdentityScope(type);

        carModelCategoryBeanDaoConfig = new DaoConfig(daoConfigMap.get(CarModelCategoryBeanDao.class));
        carModelCategoryBeanDaoConfig.initIdentityScope(type);

        carColorBeanDao = new CarColorBeanDao(carColorBeanDaoConfig, this);
        carModelBeanDao = new CarModelBeanDao(carModelBeanDaoConfig, this);
        carModelCategoryBeanDao = new CarModelCategoryBeanDao(carModelCategoryBeanDaoConfig, this);

        registerDao(CarColorBean.class, carColorBeanDao);
        registerDao(CarModelBean.class, carModelBeanDao);
        registerDao(CarModelCategoryBean.class, carModelCategoryBeanDao);
    }
    
    public void clear() {
        // Empties only the in-memory identity caches; rows in the database stay.
        carColorBeanDaoConfig.clearIdentityScope();
        carModelBeanDaoConfig.clearIdentityScope();
        carModelCategoryBeanDaoConfig.clearIdentityScope();
    }

    public CarColorBeanDao getCarColorBeanDao() {
        return carColorBeanDao;
    }

    public CarModelBeanDao getCarModelBeanDao() {
        return carModelBeanDao;
    }

    public CarModelCategoryBeanDao getCarModelCategoryBeanDao() {
        return carModelCategoryBeanDao;
    }

}
