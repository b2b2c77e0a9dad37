/*
 * Stand-in for Alibaba Alpha (com.alibaba.android:alpha) Project, written from this project's calls:
 * util/alpha/TaskHelper builds the startup graph with new Project.Builder(), add(task) and create().
 * A project is itself a Task: starting it starts every added task that waits for no other task,
 * and it finishes once every added task has finished. Dependencies between the added tasks are
 * the ones made with Task.addSuccessor before create().
 */
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.List;

public class Project extends Task {
    private final Task mStartTask;
    private final Task mEndTask;

    private Project(String name, List<Task> tasks) {
        super(name);
        mStartTask = new Task(name + ".start") {
            @Override
            public void run() {
            }
        };
        mEndTask = new Task(name + ".end") {
            @Override
            public void run() {
            }

            @Override
            void finish() {
                super.finish();
                Project.this.finish();
            }
        };
        for (Task task : tasks) {
            if (!task.hasPredecessors()) {
                mStartTask.addSuccessor(task);
            }
            task.addSuccessor(mEndTask);
        }
        if (tasks.isEmpty()) {
            mStartTask.addSuccessor(mEndTask);
        }
    }

    /** Never called: a project does its work through its tasks. */
    @Override
    public void run() {
    }

    /** Starts the graph; the project finishes when its last task has. */
    @Override
    public void start() {
        mStartTask.start();
    }

    public static class Builder {
        private final List<Task> mTasks = new ArrayList<>();

        public Builder add(Task task) {
            if (task == null) {
                throw new IllegalArgumentException("task is null");
            }
            if (!mTasks.contains(task)) {
                mTasks.add(task);
            }
            return this;
        }

        /** Builds the project from the tasks added so far and empties the builder. */
        public Project create() {
            Project project = new Project("AlphaProject", new ArrayList<>(mTasks));
            mTasks.clear();
            return project;
        }
    }
}
