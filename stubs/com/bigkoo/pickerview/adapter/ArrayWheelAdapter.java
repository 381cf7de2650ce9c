// Stand-in for com.bigkoo.pickerview.adapter.ArrayWheelAdapter, the array adapter of com.contrarywind's WheelView
// (Android-PickerView, not served): the wheel's items.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
