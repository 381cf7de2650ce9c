/*
 * Shows the photo at the static rePath in a fixed-scale view with a crop frame over it, then cuts
 * the framed region out of the bitmap in the background. On confirm it maps the frame from screen
 * coordinates back to bitmap pixels, saves the cut as a PNG, and opens ShootTranActivity. The
 * saved file path and the cut bitmap reach ShootTranActivity through its static fields. rePath
 * must be set before this screen starts, because initData reads it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.qao.sheng.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootFinishBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import math.FloatMatrix;
import util.BitmapSaver;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ShootFinishActivity extends BaseAc<ActivityShootFinishBinding> {

    /**
     * Path of the image to crop, set by the caller before launch; a blank value leaves mImgBitmap
     * null.
     */
    public static String rePath = "";

    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_finish;
    }

    @Override
    public void initData() {
        // decodeFile returns null when the file cannot be decoded, so a bad path also gives an
        // empty view.
        mImgBitmap = StringUtils.isSpace(rePath) ? null : BitmapFactory.decodeFile(rePath);
        mDataBinding.cutImgView.setImageBitmap(mImgBitmap);
        mDataBinding.cutImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Zoom is locked so the view matrix stays at the fit-to-screen transform that saveImg
        // later inverts.
        mDataBinding.cutImgView.setScaleEnabled(false);
        // Posted so it runs after layout, when getBitmapRect gives the fitted on-screen bounds;
        // the initial crop frame covers the whole displayed image.
        mDataBinding.cutImgView.post(() -> {
            RectF bitmapRect = mDataBinding.cutImgView.getBitmapRect();
            mDataBinding.cropView.setCropRect(bitmapRect);
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivIntoTran.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivIntoTran:
                saveImg();
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.Load));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF rectF = mDataBinding.cropView.getCropRect();
                Matrix drawMatrix = mDataBinding.cutImgView.getImageViewMatrix();
                float[] data = new float[9];
                drawMatrix.getValues(data);
                // map the crop rect from view coordinates back into bitmap coordinates
                FloatMatrix inverse = new FloatMatrix<>(data).invert();
                Matrix m = new Matrix();
                m.setValues(inverse.getData());
                // For example, a matrix with scale 0.5 and translation (0, 100) turns a view point
                // (50, 200) into bitmap pixel ((50-0)/0.5, (200-100)/0.5) = (100, 200).
                m.mapRect(rectF);
                // The int casts drop the fractional part of each edge and of the size.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());
                String filePath = FileUtil.generateFilePath("/MY_PATH", ".png");
                BitmapSaver.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
                // The path is set here in the background step, so it is in place before accept
                // starts the next screen.
                ShootTranActivity.imgPath = filePath;
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // Runs after doBackground emits; the cut bitmap is handed over through a static
                // field rather than the intent.
                ShootTranActivity.myBitmap = bitmap;
                startActivity(ShootTranActivity.class);
            }
        });
    }
}
