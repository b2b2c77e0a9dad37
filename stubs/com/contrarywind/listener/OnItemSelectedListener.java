/*
 * Stand-in for wheelview (com.contrarywind:wheelview), written from this project's calls: the
 * licence-plate wheels report the item that comes to rest in the middle.
 */
package com.contrarywind.listener;

/** Told, on the main thread, the index a WheelView settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
