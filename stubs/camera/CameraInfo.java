// Stand-in for the camera library's opened-camera options (not served); nothing reads them.
package camera;

public class CameraInfo {
}
