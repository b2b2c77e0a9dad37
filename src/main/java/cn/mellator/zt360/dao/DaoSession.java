/*
 * Holds one DAO per entity for a single session. The constructor copies each config from
 * DaoMaster's map and gives it an identity scope of the requested type. It then builds the DAO on
 * that copy and registers it under its entity class, so the session's generic methods can find it.
 * clear empties all four identity scopes, and the getters return the DAOs built once here.
 */
package cn.mellator.zt360.dao;

import cn.mellator.zt360.bean.CarModelResponse;
import cn.mellator.zt360.bean.ColorListBean;
import cn.mellator.zt360.bean.ColorListBeanAddId;
import cn.mellator.zt360.bean.VideoFile;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig carModelResponseDaoConfig;
    private final DaoConfig colorListBeanDaoConfig;
    private final DaoConfig colorListBeanAddIdDaoConfig;
    private final DaoConfig videoFileDaoConfig;

    private final CarModelResponseDao carModelResponseDao;
    private final ColorListBeanDao colorListBeanDao;
    private final ColorListBeanAddIdDao colorListBeanAddIdDao;
    private final VideoFileDao videoFileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Copying the master's config keeps this session's identity scope separate from other
        // sessions that share the same map.
        carModelResponseDaoConfig = new DaoConfig(daoConfigMap.get(CarModelResponseDao.class));
        // The type decides caching: None keeps no cache, while Session caches loaded entities in
        // this config.
        carModelResponseDaoConfig.initIdentityScope(type);

        colorListBeanDaoConfig = new DaoConfig(daoConfigMap.get(ColorListBeanDao.class));
        colorListBeanDaoConfig.initIdentityScope(type);

        colorListBeanAddIdDaoConfig = new DaoConfig(daoConfigMap.get(ColorListBeanAddIdDao.class));
        colorListBeanAddIdDaoConfig.initIdentityScope(type);

        videoFileDaoConfig = new DaoConfig(daoConfigMap.get(VideoFileDao.class));
        videoFileDaoConfig.initIdentityScope(type);

        // The configs must be fully set up before this point, because each DAO keeps the config it
        // is given.
        carModelResponseDao = new CarModelResponseDao(carModelResponseDaoConfig, this);
        colorListBeanDao = new ColorListBeanDao(colorListBeanDaoConfig, this);
        colorListBeanAddIdDao = new ColorListBeanAddIdDao(colorListBeanAddIdDaoConfig, this);
        videoFileDao = new VideoFileDao(videoFileDaoConfig, this);

        // Maps the entity class to its DAO, so session calls on an entity object, such as insert
        // or delete, pick the right DAO.
        registerDao(CarModelResponse.class, carModelResponseDao);
        registerDao(ColorListBean.class, colorListBeanDao);
        registerDao(ColorListBeanAddId.class, colorListBeanAddIdDao);
        registerDao(VideoFile.class, videoFileDao);
    }
    
    /**
     * Drops only cached entities; database rows are untouched and are read again on the next load.
     */
    public void clear() {
        carModelResponseDaoConfig.clearIdentityScope();
        colorListBeanDaoConfig.clearIdentityScope();
        colorListBeanAddIdDaoConfig.clearIdentityScope();
        videoFileDaoConfig.clearIdentityScope();
    }

    public CarModelResponseDao getCarModelResponseDao() {
        return carModelResponseDao;
    }

    public ColorListBeanDao getColorListBeanDao() {
        return colorListBeanDao;
    }

    public ColorListBeanAddIdDao getColorListBeanAddIdDao() {
        return colorListBeanAddIdDao;
    }

    public VideoFileDao getVideoFileDao() {
        return videoFileDao;
    }

}
