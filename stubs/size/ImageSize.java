// Stand-in for the camera library's size class (not served): a picture size in pixels.
package size;

public class ImageSize {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
