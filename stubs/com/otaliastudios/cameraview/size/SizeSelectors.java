// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.size.SizeSelectors: selectors and their
// combination.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {

    /** Whether one size may be used. */
    public interface Filter {
        boolean accepts(Size size);
    }

    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (Size size : source) {
                if (filter.accepts(size)) sizes.add(size);
            }
            return sizes;
        };
    }

    public static SizeSelector maxArea(int area) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= area);
    }

    /** The sizes that every selector keeps. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = source;
            for (SizeSelector selector : selectors) {
                sizes = selector.select(sizes);
            }
            return sizes;
        };
    }
}
