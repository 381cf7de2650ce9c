// Stand-in for the camera library's flash modes (not served).
package controls;

public enum FlashMode {
    OFF, TORCH
}
