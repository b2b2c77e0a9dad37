package com.alibaba.android.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start-up task graph (TaskHelper's project): a task starts after its predecessors, tasks
 * meant for the UI thread run there, and the caller waits until all have finished.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskGraphTest {
    private final List<String> ran = new CopyOnWriteArrayList<>();

    private Task task(String name, boolean inUiThread) {
        return new Task(name, inUiThread) {
            @Override
            public void run() {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                ran.add(mName);
            }
        };
    }

    @Test
    public void successorsRunAfterTheirPredecessorsAndWaitReturnsWhenAllFinished() {
        Task db = task("db", false);
        Task dvr = task("dvr", false);
        Task receivers = task("receivers", true);
        Task utils = task("utils", false);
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
