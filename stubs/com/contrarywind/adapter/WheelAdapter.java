/*
 * Stand-in for wheelview (com.contrarywind:wheelview), written from this project's calls: the
 * licence-plate wheels (FragmentLicensePlateBinding) show a list of items through an adapter.
 */
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
