// Stand-in for the camera library's focus state (not served); the stand-in camera never focuses.
package camera;

public class FocusState {
}
