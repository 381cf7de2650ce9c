/*
 * Lists translation history stored as JSON under "PhotoTran", filtered by a type value: 1, 2 and 3
 * for the online, photo and voice tabs. The static typeK holds the selected tab. clearView loads a
 * tab and highlights it, and onResume calls clearView so the list is reloaded whenever the screen
 * returns. Edit mode lets rows be ticked and deleted. Tapping a row passes the record through
 * static fields to a detail activity chosen by typeK.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.TransHisAdapter;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityTransRecordBinding;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import util.JsonUtil;

import stark.common.basic.utils.SPUtil;

public class TransRecordActivity extends BaseAc<ActivityTransRecordBinding> {
    /**
     * As a static field it outlives this activity instance, so a later instance reopens the last
     * chosen tab instead of type 1.
     */
    public static int typeK = 1;
    private TransHisAdapter hisAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_trans_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivHisBack.setOnClickListener(this);
        mDataBinding.ivHisEdit.setOnClickListener(this);
        mDataBinding.ivHisDel.setOnClickListener(this);
        mDataBinding.rlTranOnline.setOnClickListener(this);
        mDataBinding.rlTranPhoto.setOnClickListener(this);
        mDataBinding.rlTranVoice.setOnClickListener(this);

        mDataBinding.rvHisList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hisAdapter = new TransHisAdapter();
        mDataBinding.rvHisList.setAdapter(hisAdapter);
        hisAdapter.editMode = false;
        hisAdapter.addChildClickViewIds(R.id.ivTransSel, R.id.llViewTrans);
        hisAdapter.setOnItemClickListener(this);
        hisAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up records added or changed on other screens while this one was
        // hidden.
        clearView(typeK);
    }

    @Override
    public void onClickCallback(View view) {
        int idView = view.getId();
        if (idView == R.id.ivHisBack) {
            // Back starts HomeActivity rather than calling finish().
            startActivity(HomeActivity.class);
            return;
        }
        else if (idView == R.id.ivHisEdit) {
            hisAdapter.editMode = true;
            mDataBinding.ivHisEdit.setVisibility(View.GONE);
            mDataBinding.ivHisDel.setVisibility(View.VISIBLE);
            // Reloads the current tab so that every row is rebound with edit mode on.
            getHisData(typeK);
            return;
        }
        else if (idView == R.id.ivHisDel) {
            delHisData();
            return;
        }
        else if (idView == R.id.rlTranOnline) {
            clearView(1);
            return;
        }
        else if (idView == R.id.rlTranPhoto) {
            clearView(2);
            return;
        }
        else if (idView == R.id.rlTranVoice) {
            clearView(3);
            return;
        }


    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selection icon toggles the row's selected flag. The rest of the row opens the
        // record's detail screen.
        if (view.getId() == R.id.ivTransSel) {
            boolean isTransSel = hisAdapter.getItem(position).selected;
            hisAdapter.getItem(position).selected = !isTransSel;
            hisAdapter.notifyItemChanged(position);
        }
        else if (view.getId() == R.id.llViewTrans) {
            PhotoTranBean tranBean = hisAdapter.getItem(position);
            GotoShow(tranBean);
        }
        return;
    }


    /**
     * Shows the empty state first. The list takes the stored translations of the given type, and
     * replaces the empty state only when there is at least one.
     */
    private void getHisData(int type) {
        mDataBinding.rvHisList.setVisibility(View.GONE);
        mDataBinding.llNoData.setVisibility(View.VISIBLE);
        String list = SPUtil.getString(mContext, "PhotoTran", "");//获取翻译数据
        if (TextUtils.isEmpty(list)) return;
        List<PhotoTranBean> dataBeanList = JsonUtil.fromJson(list, new TypeToken<List<PhotoTranBean>>(){}.getType());
        List<PhotoTranBean> itemList = new ArrayList<>();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (PhotoTranBean item : dataBeanList) {
                if (item.type == type) {
                    itemList.add(item);
                }
            }
        }

        // The list is set even when it is empty, so rows from the previously shown tab are
        // cleared.
        hisAdapter.setList(itemList);
        if (!itemList.isEmpty()) {
            mDataBinding.rvHisList.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
        }

        return;
    }

    /**
     * Gathers the ticked rows and removes every stored record whose content equals one of them, in
     * any type. Only "PhotoTran" is rewritten. The method then leaves edit mode and reloads the
     * current tab.
     */
    private void delHisData() {
        List<PhotoTranBean> delList = new ArrayList<>();
        for (int i = 0; i < hisAdapter.getValidData().size(); i++) {
            if (hisAdapter.getItem(i).selected) {
                delList.add(hisAdapter.getItem(i));
            }
        }
        String list = SPUtil.getString(mContext, "PhotoTran", "");//获取翻译数据
        if (!TextUtils.isEmpty(list)) {
            List<PhotoTranBean> dataBeanList = JsonUtil.fromJson(list, new TypeToken<List<PhotoTranBean>>(){}.getType());
            List<PhotoTranBean> removeList = new ArrayList<>();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    for (int j = 0; j < delList.size(); j++) {
                        if (dataBeanList.get(i).getContent().equals(delList.get(j).getContent())) {
                            removeList.add(dataBeanList.get(i));
                        }
                    }
                }
            }
            dataBeanList.removeAll(removeList);
            String s = JsonUtil.toJson(dataBeanList);
            SPUtil.putString(mContext, "PhotoTran", s);//存储展示数据
        }


        mDataBinding.ivHisEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivHisDel.setVisibility(View.GONE);
        hisAdapter.editMode = false;
        getHisData(typeK);
        return;
    }


    /**
     * Types 1 and 3 both open HisOnlineActivity, with kindType telling them apart. Type 2 opens
     * HisPhotoActivity. The record is passed through static fields that are set before the start
     * call. Any other typeK opens nothing.
     */
    private void GotoShow(PhotoTranBean tranBean) {
        Class<?> mClass = null;
        if (typeK == 1) {
            HisOnlineActivity.kindType = typeK;
            HisOnlineActivity.TranBean = tranBean;
            mClass = HisOnlineActivity.class;
        }
        else if (typeK == 2) {
            HisPhotoActivity.TranBean = tranBean;
            mClass = HisPhotoActivity.class;
        }
        else if (typeK == 3) {
            HisOnlineActivity.kindType = typeK;
            HisOnlineActivity.TranBean = tranBean;
            mClass = HisOnlineActivity.class;
        }
        else {
            return;
        }
        startActivity(mClass);
        return;
    }

    /**
     * Loads the list with the type argument and then stores that type in typeK. Next it greys
     * every tab and its underline, and highlights only the tab that matches. A type outside 1 to 3
     * leaves all tabs greyed.
     */
    private void clearView(int type) {
        getHisData(type);
        typeK = type;
        mDataBinding.tranOnlineLine.setVisibility(View.INVISIBLE);
        mDataBinding.tranPhotoLine.setVisibility(View.INVISIBLE);
        mDataBinding.tranVoiceLine.setVisibility(View.INVISIBLE);
        mDataBinding.tranOnlineText.setTextColor(Color.parseColor("#8291A3"));
        mDataBinding.tranPhotoText.setTextColor(Color.parseColor("#8291A3"));
        mDataBinding.tranVoiceText.setTextColor(Color.parseColor("#8291A3"));

        if (typeK == 1) {
            mDataBinding.tranOnlineLine.setVisibility(View.VISIBLE);
            mDataBinding.tranOnlineText.setTextColor(Color.parseColor("#1A3458"));
        }
        else if (typeK == 2) {
            mDataBinding.tranPhotoLine.setVisibility(View.VISIBLE);
            mDataBinding.tranPhotoText.setTextColor(Color.parseColor("#1A3458"));
        }
        else if (typeK == 3) {
            mDataBinding.tranVoiceLine.setVisibility(View.VISIBLE);
            mDataBinding.tranVoiceText.setTextColor(Color.parseColor("#1A3458"));
        }
        return;
    }


}
