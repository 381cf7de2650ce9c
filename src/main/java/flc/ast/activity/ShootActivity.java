/*
 * Camera screen: once camera permission is granted, CameraView is set up for still pictures, bound
 * to this activity's lifecycle, with picture size limited by the screen. A shutter tap takes a
 * picture, and onPictureTaken turns it into a bitmap capped at screen size, saves it as a PNG,
 * hands the path to ShootFinishActivity through its static rePath and opens that screen. The other
 * buttons toggle the torch, switch cameras, open the album picker or go home.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.FocusState;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.qao.sheng.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityShootBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.BitmapSaver;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShootActivity extends BaseAc<ActivityShootBinding> {

    /**
     * Flash state toggled by openFlash; starts off.
     */
    private boolean isOpenFlash = false;

    //相机配置
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        //设置在当前生命周期中打开相机
        mDataBinding.cameraView.setLifecycleOwner(this);
        //按屏幕尺寸选择图片大小
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);

        // Both selectors must pass: e.g. a 1080x2340 screen allows sizes up to 2,527,200 pixels,
        // and only those exactly 1080 wide.
        SizeSelector maxArea = SizeSelectors.maxArea(width * height);
        //宽度等于屏幕宽度
        SizeSelector sameWidth = SizeSelectors.withFilter(imageSize -> imageSize.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxArea, sameWidth));

        // Only onPictureTaken does any work; the other callbacks are left empty.
        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }

            @Override
            public void onInitFinished() {
            }

            @Override
            public void onCameraError(@NonNull CameraException error) {
            }

            /**
             * 拍照完成后的回调
             *
             * @param result picture result
             */
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                //图片转另存Bitmap
                showDialog(getString(R.string.loading));
                Size pictureSize = result.getSize();
                int actualWidth = pictureSize.getWidth();
                int actualHeight = pictureSize.getHeight();

                int swith = DensityUtil.getWith(mContext);
                int sheight = DensityUtil.getHeight(mContext);

                // A picture larger in area than the screen is converted at screen size, e.g.
                // 4000x3000 (12,000,000 pixels) against 1080x2340 (2,527,200) requests 1080x2340
                // as the bitmap bounds.
                if ((actualHeight * actualWidth)
                        > (swith * sheight)) {
                    //超过屏幕面积时按屏幕宽高取图
                    actualWidth = swith;
                    actualHeight = sheight;

                }
                // The loading dialog opened above stays up until the save finishes and accept
                // dismisses it.
                result.toBitmap(actualWidth, actualHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        //存进去
                        RxUtil.create(new RxUtil.Callback<String>() {

                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // A new PNG path is generated for each picture, and the bitmap is
                                // written there before the path is emitted.
                                String s = FileUtil.generateFilePath("/MY_PATH", ".png");//MY_PATH自行设定
                                BitmapSaver.save(
                                        bitmap,
                                        s,
                                        Bitmap.CompressFormat.PNG);
                                emitter.onNext(s);
                            }

                            @Override
                            public void accept(String st) {
                                dismissDialog();
                                // The next screen opens only for a non-empty path.
                                if (!TextUtils.isEmpty(st)) {
                                    //传入路径
                                    ShootFinishActivity.rePath = st;
                                    startActivity(ShootFinishActivity.class);
                                }
                            }
                        });

                    }
                });

            }

            @Override
            public void onSessionStarting() {
            }

            @Override
            public void onFocusChanged(@NonNull FocusState state) {
            }

            @Override
            public void onRecorderFailed() {
            }

        };
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    /**
     * 切换摄像头
     */
    private void clickSwitchCamera() {
        // Toggles between the back and front cameras.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * 获取相机权限。
     */
    private void getPermission() {

        // initCameraView runs only from onGranted; there is no denial callback, so a refused
        // permission leaves the camera unconfigured.
        StkPermissionHelper.permission(
                        Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                //相机配置
                initCameraView();
            }
        }).request();
    }


    /**
     * 开关闪光灯逻辑
     */
    private void openFlash() {
        // TORCH keeps the light on continuously instead of firing it with the shot; the icon
        // follows the state.
        isOpenFlash = !isOpenFlash;
        mDataBinding.cameraView.setFlash(isOpenFlash ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivInvert.setImageResource(isOpenFlash ? R.drawable.sdtdk : R.drawable.sdt);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivShootBack.setOnClickListener(this);
        mDataBinding.ivShoot.setOnClickListener(this);
        mDataBinding.ivInvert.setOnClickListener(this);
        mDataBinding.rvAlbumImg.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back key opens HomeActivity instead of the default finish; this activity itself is
        // not finished here.
        startActivity(HomeActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShootBack:
                startActivity(HomeActivity.class);
                break;

            case R.id.ivInvert://Flash
                openFlash();
                break;

            case R.id.ivShoot://拍照
                // Taps during a capture in progress are ignored, so only one picture is taken at a
                // time.
                if (mDataBinding.cameraView.isTakingPicture()) {
                    return;
                }
                mDataBinding.cameraView.takePicture();//拍单张
                break;

            case R.id.rvAlbumImg:
                // Album picking goes through SelPicActivity rather than the camera.
                startActivity(SelPicActivity.class);
                break;

            case R.id.ivSwitch:
                clickSwitchCamera();
                break;
        }
    }

}
