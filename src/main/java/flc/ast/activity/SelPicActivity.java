/*
 * Lists image files found under the public Pictures and DCIM folders in a three-column grid and
 * opens the crop screen for the tapped one. initData requests the image/video permission through
 * StkPermissionHelper, with loadImages as its callback. loadImages walks both folders with
 * addImages inside RxUtil.create and hands the resulting list to the adapter. A tap stores the
 * chosen path in ShootFinishActivity.rePath and then starts that screen.
 */
package flc.ast.activity;

import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.PicAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The album: the images under the device's Pictures and DCIM folders; a tap opens one for cropping.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {

    private PicAdapter mPicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPicBack.setOnClickListener(this);
        mDataBinding.rvSelPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PicAdapter();
        mDataBinding.rvSelPic.setAdapter(mPicAdapter);
        // The activity itself is the item listener, so taps arrive in onItemClickCallback with the
        // adapter position.
        mPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").callback(this::loadImages).request();
    }

    /**
     * doBackground builds one list, with Pictures entries before DCIM entries, and emits it once.
     * accept then replaces the adapter's whole list with it.
     */
    private void loadImages() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), list);
                addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), list);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mPicAdapter.setList(list);
            }
        });
    }

    /**
     * Walks dir depth first and adds every file whose whole name matches the pattern. listFiles
     * gives null for a folder that is missing or cannot be read, which adds nothing. IMG_1.JPG
     * matches because case is ignored. .png does not, since at least one character must come
     * before the dot, and a.png.txt does not, since matches needs the entire name.
     */
    private void addImages(File dir, List<SelectMediaEntity> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                addImages(file, list);
            } else if (file.getName().matches("(?i).+\\.(jpe?g|png|webp|bmp|gif)")) {
                list.add(new SelectMediaEntity(file.getPath()));
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelPicBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The path is handed over through a static field that is set before the screen is started.
        ShootFinishActivity.rePath = mPicAdapter.getItem(position).getPath();
        startActivity(ShootFinishActivity.class);
    }
}
