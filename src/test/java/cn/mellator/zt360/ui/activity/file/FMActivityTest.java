/*
 * Checks the recorded-file manager against files made in a temporary record path. open() creates
 * one 300 KiB normal clip and one 300 KiB locked clip and waits until both rows show. The tests
 * cover listing with removal of too-small files, moving files between the front and lock folders,
 * refusing deletion while a locked file is selected, and opening a file in VideoPlayerActivity,
 * both a playable file and an unreadable one. Fields front, lock and activity are set by open()
 * and used by all the helpers.
 */
package cn.mellator.zt360.ui.activity.file;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.ui.activity.VideoPlayerActivity;
import cn.mellator.zt360.ui.view.Zt360VideoPlayer;

/** The recorded-file manager on files under a record path of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class FMActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private FMActivity activity;
    private File front;
    private File lock;

    /**
     * Sets the length only, so the file has the wanted size without writing data; 300 KiB gives
     * 300 × 1024 = 307200 bytes.
     */
    private File clip(File dir, String name, int kib) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(kib * 1024L);
        }
        return file;
    }

    private void open() throws Exception {
        DVRPreference preference = DVRPreference.getInstance(app);
        // The record path is the temporary root, and the front and lock folders are derived from
        // it, so each test gets its own files.
        preference.setRecordPath(folder.getRoot().getPath());
        front = new File(preference.getFrontVideoPath());
        lock = new File(preference.getLockPath());
        clip(front, "f_20240101_000001.ts", 300);
        clip(lock, "l_20240101_000002.ts", 300);
        activity = Robolectric.buildActivity(FMActivity.class).setup().get();
        // Rows are counted from the views attached to the RecyclerView, so the wait ends only once
        // both rows are drawn.
        waitFor("the files are listed", () -> shown().size() == 2);
    }

    private RecyclerView rv() {
        return activity.findViewById(R.id.rv_content);
    }

    /**
     * Reads the name text of each attached row; names show without prefix and extension, such as
     * 20240101_000001.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        RecyclerView rv = rv();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_video_name)).getText().toString());
        }
        return names;
    }

    private void tapRow(int position) {
        // Idles after the click so any work the tap posts runs before the next step.
        rv().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheLockedAndNormalFilesAndRemovesTooSmallOnes() throws Exception {
        // A 200 KiB clip in MEGAVIEW/front under the root; the listing is expected to delete it as
        // too small.
        File small = clip(new File(folder.getRoot(), "MEGAVIEW/front"), "f_20240101_000003.ts", 200);
        open();
        // The newer locked clip 000002 is listed before the normal clip 000001.
        assertEquals(List.of("20240101_000002", "20240101_000001"), shown());
        assertFalse(small.exists());
    }

    @Test
    public void lockAndUnlockMoveTheFileBetweenFoldersBehindASpinner() throws Exception {
        open();
        // Edit mode must be on before rows can be selected; row 1 is the normal clip 000001.
        click(R.id.ll_edit);
        tapRow(1);
        click(R.id.ll_lock);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        long shownAt = SystemClock.uptimeMillis();
        waitFor("the spinner closes", () -> !spinner.isShowing());
        // The spinner is expected to stay up for at least 1500 ms of uptime, even for one small
        // file.
        assertTrue(SystemClock.uptimeMillis() - shownAt >= 1500);
        // Locking moves the file to the lock folder and swaps its prefix from f_ to l_.
        assertTrue(new File(lock, "l_20240101_000001.ts").exists());
        assertFalse(new File(front, "f_20240101_000001.ts").exists());

        // Waits until the reloaded data shows every item as LOCK before selecting both rows.
        waitFor("the list is reloaded", () -> ((FMAdapter) rv().getAdapter()).getData().stream()
                .allMatch(item -> item.getType() == FMType.LOCK));
        tapRow(0);
        tapRow(1);
        click(R.id.ll_unlock);
        // Unlocking both leaves 2 files in front and none in lock, with l_000002 renamed to
        // f_000002.
        waitFor("both files are unlocked", () -> front.list().length == 2 && lock.list().length == 0);
        assertTrue(new File(front, "f_20240101_000002.ts").exists());
    }

    @Test
    public void deleteIsRefusedWhileALockedFileIsSelected() throws Exception {
        open();
        click(R.id.ll_edit);
        // Select all also selects the locked file, which makes deletion refused as a whole.
        click(R.id.ll_all_select);
        click(R.id.ll_delete);
        assertEquals(activity.getString(R.string.tip_lock_no_delete), ShadowToast.getTextOfLatestToast());
        // The refusal deletes nothing, so the normal file is still there.
        assertEquals(1, front.list().length);

        tapRow(0); // the locked file is unselected
        click(R.id.ll_delete);
        waitFor("the normal file is deleted", () -> front.list().length == 0);
        waitFor("the deletion is told", () -> activity.getString(R.string.complete_delete)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The locked file is left alone when only the normal one is deleted.
        assertEquals(1, lock.list().length);
    }

    @Test
    public void tappingAFilePlaysIt() throws Exception {
        open();
        // Row 1 is the normal clip, whose absolute path is passed in the intent extra "path".
        tapRow(1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        String path = new File(front, "f_20240101_000001.ts").getAbsolutePath();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(path, play.getStringExtra("path"));

        // The shadow media player needs info for this data source (60 s, 60_000 ms) or it will not
        // prepare; the path must match the intent's exactly.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        Zt360VideoPlayer view = player.findViewById(R.id.video_player);
        waitFor("the file plays", () -> view.getCurrentState() == Zt360VideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals("f_20240101_000001.ts", view.getTitleTextView().getText().toString());

        // Enlarges the picture to its top-left part so the first back has an enlarged view to
        // return.
        view.videoTopLeft(0); // back first returns an enlarged picture to the centre, then closes
        view.getBackButton().performClick();
        // The first back only resets the enlargement and leaves the player open; the second back
        // finishes it.
        assertFalse(view.getIsEnlargeVedio());
        assertFalse(player.isFinishing());
        view.getBackButton().performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void anUnreadableFileShowsTheErrorStateWithTheControls() throws Exception {
        open();
        tapRow(1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Playback of this path throws an IOException, which sends the player into its error
        // state.
        ShadowMediaPlayer.addException(DataSource.toDataSource(play.getStringExtra("path")), new IOException("unreadable"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        Zt360VideoPlayer view = player.findViewById(R.id.video_player);
        waitFor("the error is shown", () -> view.getCurrentState() == Zt360VideoPlayer.CURRENT_STATE_ERROR);
        // The start button and the bottom bar stay visible in the error state, so the user can
        // still act.
        assertEquals(View.VISIBLE, view.findViewById(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_bottom).getVisibility());
    }
}
