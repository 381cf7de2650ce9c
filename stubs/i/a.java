// Stand-in for the array adapter of com.contrarywind's WheelView (Android-PickerView, not served;
// shrunk to i.a): the wheel's items.
package i;

import java.util.List;

public class a {

    private final List<?> items;

    public a(List<?> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
