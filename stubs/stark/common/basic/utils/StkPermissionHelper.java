// Stand-in for the stark framework's (the app maker's, not served) permission helper: asks the current screen, calls back once all are held.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private static final int REQUEST_CODE = 0x5354;
    /** The screen that asks; the base activity sets it when it is created or resumed. */
    public static WeakReference<Activity> sActivity = new WeakReference<>(null);
    private static StkPermissionHelper sPending;

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    public interface ACallback {
        void onGranted();
    }

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    /** The framework's own name for reading the device's images and videos: asked as the platform's permissions. */
    public static StkPermissionHelper permission(String... permissions) {
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                asked.add(permission);
            } else if (Build.VERSION.SDK_INT >= 33) {
                asked.add(Manifest.permission.READ_MEDIA_IMAGES);
                asked.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                asked.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(asked.toArray(new String[0]));
    }

    /** Why the permissions are needed, shown when they are asked for. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity activity = sActivity.get();
        if (allGranted(activity)) {
            callback.onGranted();
            return;
        }
        if (desc != null) ToastUtils.showShort(desc);
        sPending = this;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    private boolean allGranted(Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Called by the base activity with the answer; the callback runs if every permission is now held. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        StkPermissionHelper pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) return;
        sPending = null;
        if (pending.allGranted(activity)) pending.callback.onGranted();
    }
}
