package rx.adapter;

import org.greenrobot.greendao.rx.RxBase;

import org.greenrobot.greendao.AbstractDaoSession;

import rx.Scheduler;

public class BufferAdapter extends RxBase {

    public BufferAdapter(AbstractDaoSession session) {
        // Selects the no-argument constructor of the superclass (no Scheduler).
        super();
    }

    public BufferAdapter(AbstractDaoSession session, Scheduler scheduler) {
        super(scheduler);
    }
}
