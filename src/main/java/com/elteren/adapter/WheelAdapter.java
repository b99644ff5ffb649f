package com.elteren.adapter;

/**
 * Minimal contract for a wheel picker's items: the count, lookup by index, and the reverse index
 * of an item.
 */
public interface WheelAdapter<T> {
    int indexOf(T o);
    int getItemsCount();
    T getItem(int step);
}
