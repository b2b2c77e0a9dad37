package cn.mellator.zt360.library.common.helper.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start-up tasks (AbsTask) run as TaskHelper's graph: a task starts after its predecessors, tasks
 * meant for the UI thread run there, and the caller waits until all have finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsTaskGraphTest {
    private final List<String> ran = new CopyOnWriteArrayList<>();

    private AbsTask task(String name, boolean inUiThread) {
        return new AbsTask(name, inUiThread, RuntimeEnvironment.getApplication()) {
            @Override
            public void init(Application application) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                ran.add(tag());
            }
        };
    }

    @Test
    public void successorsRunAfterTheirPredecessorsAndWaitReturnsWhenAllFinished() {
        AbsTask db = task("db", false);
        AbsTask dvr = task("dvr", false);
        AbsTask receivers = task("receivers", true);
        AbsTask utils = task("utils", false);
        db.addSuccessor(dvr);
        dvr.addSuccessor(receivers);

        Project.Builder builder = new Project.Builder();
        builder.add(db);
        builder.add(dvr);
        builder.add(receivers);
        builder.add(utils);
        AlphaManager manager = AlphaManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addProject(builder.create(), AlphaManager.ALL_PROCESS_MODE);
        manager.start();
        manager.waitUntilFinish();

        assertEquals(4, ran.size());
        assertTrue(ran.indexOf("db") < ran.indexOf("dvr"));
        assertTrue(ran.indexOf("dvr") < ran.indexOf("receivers"));
        assertTrue(db.isFinished() && dvr.isFinished() && receivers.isFinished() && utils.isFinished());
    }
}
