package rx.adapter;

import androidx.appcompat.app.o_2;

import rx.Scheduler;

public class SchedulerAdapter<T, K> extends o_2 {

    public SchedulerAdapter(oa.a_2<T, K> dao) {
        // The cast selects the superclass constructor that takes a Scheduler when passing null.
        super((Scheduler) null);
    }

    public SchedulerAdapter(oa.a_2<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
