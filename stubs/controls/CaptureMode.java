// Stand-in for the camera library's capture mode (not served).
package controls;

public enum CaptureMode {
    PICTURE
}
