package cn.mellator.zt360.util.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.mellator.zt360.bean.VideoFile;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;

/** The video-file database of the front and lock folders, on files of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File front;

    private String clip(String name, int kib) throws Exception {
        front.mkdirs();
        File file = new File(front, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(kib * 1024L);
        }
        return file.getAbsolutePath();
    }

    @Before
    public void recordPath() throws Exception {
        DVRPreference.getInstance(app).setRecordPath(folder.getRoot().getPath());
        front = new File(DVRPreference.getInstance(app).getFrontVideoPath());
        for (int i = 0; i < 100 && DVRApplication.getInstance().getDaoSession() == null; i++) {
            Thread.sleep(50); // the start-up task opens the database
        }
    }

    @Test
    public void theScanRecordsTheFilesAndTheRecheckRewritesChangedAndMissingOnes() throws Exception {
        String kept = clip("f_1.ts", 2000); // 4 s at the default 4 Mbit/s
        String gone = clip("f_2.ts", 2000);
        String bad = clip("f_3.ts", 100); // too short to be a clip: damaged
        FileManagerFactory.restore(FrontVideoFileManager.class, app);
        AbstractVideoFileManager manager = FileManagerFactory.create(FrontVideoFileManager.class, app);
        List<VideoFile> rows = manager.allVideoFile();
        assertEquals(2, rows.size());
        assertEquals("4", manager.getVideoFileByPath(kept).getDuration());
        assertEquals(1000, manager.getVideoFileByPath(bad).getType());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        new File(gone).delete();
        Set<String> events = new TreeSet<>();
        TrialListener listener = new TrialListener() {
            public void onVideoInfoModify(VideoFile origin, VideoFile modified) {
                events.add("modified " + origin.getDuration() + " to " + modified.getDuration());
            }

            public void onStartCheckingSql(String klass, List<VideoFile> videoFiles) {
                events.add("start " + videoFiles.size());
            }

            public void onEndChecked(String klass, int updateCount, long costTime) {
                events.add("end " + updateCount);
            }

            public void onFileNoExist(String path) {
                events.add("missing " + new File(path).getName());
            }
        };
        GlobalTrialListenerManager.getInstance().addListener(listener);
        try {
            FileManagerFactory.trialSqlRecord(FrontVideoFileManager.class, app);
        } finally {
            GlobalTrialListenerManager.getInstance().removeListener(listener);
        }
        assertEquals(Set.of("start 2", "modified 4 to 60", "missing f_2.ts", "end 2"), events);
        assertEquals("01:00", manager.getVideoFileByPath(kept).getDurationStr());
        assertEquals(1000, manager.getVideoFileByPath(gone).getType());
        assertEquals(1, manager.allVideoFile().size());
    }

    @Test
    public void aLockedFileIsMovedAndRefusesDeletionUntilUnlocked() throws Exception {
        String path = clip("f_1.ts", 2000);
        AbstractVideoFileManager manager = FileManagerFactory.create(FrontVideoFileManager.class, app);
        assertTrue(manager.addVideo(path));
        assertTrue(manager.lockByPath(path));
        String locked = new File(DVRPreference.getInstance(app).getLockPath(), "lock_f_1.ts").getPath();
        assertEquals(4, manager.getVideoFileByPath(locked).getType());
        assertFalse(manager.deleteByPath(locked));
        assertTrue(new File(locked).exists());

        assertTrue(manager.unlockByPath(locked));
        assertTrue(manager.deleteByPath(path));
        assertFalse(new File(path).exists());
        assertTrue(manager.allVideoFile().isEmpty());
    }
}
