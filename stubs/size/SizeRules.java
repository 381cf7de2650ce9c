// Stand-in for the camera library's size selectors (not served): rules and their combination.
package size;

public class SizeRules {

    public static SizeRule maxArea(int area) {
        return size -> size.width * size.height <= area;
    }

    public static SizeRule withFilter(SizeRule filter) {
        return filter;
    }

    public static SizeRule and(SizeRule first, SizeRule second) {
        return size -> first.accepts(size) && second.accepts(size);
    }
}
