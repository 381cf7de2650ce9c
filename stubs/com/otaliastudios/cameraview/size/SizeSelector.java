// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.size.SizeSelector: picks, from the sizes the
// camera offers, those that may be used.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {

    List<Size> select(List<Size> source);
}
