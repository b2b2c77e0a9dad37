/*
 * Stand-in for wheelview (com.contrarywind:wheelview), written from this project's calls: the
 * licence-plate wheels show fixed lists (provinces, letters, colours).
 */
package com.contrarywind.adapter;

import java.util.List;

/** A WheelAdapter over a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
