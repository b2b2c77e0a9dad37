package rx.adapter;

import androidx.appcompat.app.o_2;

import oa.c_2;

import rx.Scheduler;

public class BufferAdapter extends o_2 {

    public BufferAdapter(c_2 session) {
        // Selects the int constructor of the superclass with 20.
        super(20);
    }

    public BufferAdapter(c_2 session, Scheduler scheduler) {
        super(scheduler);
    }
}
