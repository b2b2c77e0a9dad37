package cn.mellator.zt360.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.mellator.zt360.bean.VideoFile;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A VideoFile inserted through one session of "dvr.db" is found by type and path in a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoFileDaoTest {

    @Test
    public void insertsAndQueriesVideoFilesInDvrDb() {
        Context context = RuntimeEnvironment.getApplication();
        Database db = new DaoMaster.DevOpenHelper(context, "dvr.db").getWritableDb();
        VideoFileDao dao = new DaoMaster(db).newSession().getVideoFileDao();

        VideoFile front = new VideoFile(null, "f_1.mp4", "f_1", "/usb1/MEGAVIEW/front/f_1.mp4", "60", "00:01:00", 0);
        VideoFile locked = new VideoFile(null, "lock_f_2.mp4", "lock_f_2", "/usb1/MEGAVIEW/lock/lock_f_2.mp4", "60", "00:01:00", 4);
        dao.insertInTx(front, locked);
        assertNotNull(front.getId());
        assertTrue(context.getDatabasePath("dvr.db").exists());

        VideoFileDao fresh = new DaoMaster(db).newSession().getVideoFileDao();
        List<VideoFile> lockedRows = fresh.queryBuilder().where(VideoFileDao.Properties.Type.eq(4)).list();
        assertEquals(1, lockedRows.size());
        assertEquals("lock_f_2.mp4", lockedRows.get(0).getName());

        VideoFile byPath = fresh.queryBuilder()
                .where(VideoFileDao.Properties.Path.eq("/usb1/MEGAVIEW/front/f_1.mp4")).unique();
        assertEquals(front, byPath);
    }
}
