// Stand-in for the camera library's size selector (not served): whether a size the camera offers may be used.
package size;

public interface SizeRule {

    boolean accepts(ImageSize size);
}
