// Stand-in for the camera library's lens facing (not served).
package controls;

public enum LensFacing {
    BACK, FRONT
}
