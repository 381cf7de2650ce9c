// Stand-in for the stark framework's (the app maker's, not served) file path helper: paths under the app's own files dir.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /** A new file path in folder dir named by the current time, e.g. files/MY_PATH/1700000000000.png. */
    public static String generateFilePath(String dir, String suffix) {
        return generateFilePathByName(dir, System.currentTimeMillis() + suffix);
    }

    /** The path of name in folder dir; the folder is created. */
    public static String generateFilePathByName(String dir, String name) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, name).getAbsolutePath();
    }
}
