/*
 * Extends greenDAO's RxBase with two constructors: one passes a null scheduler, the other passes
 * the given scheduler through.
 */
package rx.adapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.rx.RxBase;

import rx.Scheduler;

public class SchedulerAdapter<T, K> extends RxBase {

    public SchedulerAdapter(AbstractDao<T, K> dao) {
        super((Scheduler) null);
    }

    public SchedulerAdapter(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
