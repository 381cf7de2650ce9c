/*
 * Shows the favourite translations stored as a JSON list under "CollectTran" and lets the user
 * tick and delete them. The edit button turns on adapter edit mode and swaps in the delete button.
 * Delete removes the ticked favourites by matching content, then rebuilds the collected flags of
 * the records stored under "PhotoTran" so they match the remaining favourites. After each change
 * getHisData reloads the list from storage.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TransHisAdapter;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityTransFavBinding;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import util.JsonUtil;

import stark.common.basic.utils.SPUtil;

public class TransFavActivity extends BaseAc<ActivityTransFavBinding> {

    private TransHisAdapter favAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_trans_fav;
    }

    @Override
    public void initView() {
        mDataBinding.rvFavList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        favAdapter = new TransHisAdapter();
        mDataBinding.rvFavList.setAdapter(favAdapter);
        // Starts in view mode. Only the edit button sets the flag to true, and delHisData resets
        // it.
        favAdapter.editMode = false;
        // Both row areas report clicks, but onItemClickCallback only acts on the selection icon.
        favAdapter.addChildClickViewIds(R.id.ivTransSel, R.id.llViewTrans);
        favAdapter.setOnItemClickListener(this);
        favAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivFavBack.setOnClickListener(this);
        mDataBinding.ivFavEdit.setOnClickListener(this);
        mDataBinding.ivFavDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getHisData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFavBack:
                finish();
                break;
            case R.id.ivFavEdit:
                favAdapter.editMode = true;
                mDataBinding.ivFavEdit.setVisibility(View.GONE);
                mDataBinding.ivFavDel.setVisibility(View.VISIBLE);
                // Reloads so that every row is rebound with edit mode on.
                getHisData();
                break;
            case R.id.ivFavDel:
                delHisData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivTransSel) {
            // Toggles the selected flag on the adapter's own item and redraws only that row.
            // delHisData later reads these flags.
            boolean isTransSel = favAdapter.getItem(position).selected;
            favAdapter.getItem(position).selected = !isTransSel;
            favAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Hides the list first. It becomes visible again only when the stored JSON holds at least one
     * favourite. When nothing is stored, the method returns before setList, so the adapter keeps
     * its earlier rows while hidden.
     */
    private void getHisData() {
        mDataBinding.rvFavList.setVisibility(View.GONE);
        String list = SPUtil.getString(mContext, "CollectTran", "");//获取收藏记录
        if (TextUtils.isEmpty(list)) return;
        List<PhotoTranBean> dataBeanList = JsonUtil.fromJson(list, new TypeToken<List<PhotoTranBean>>(){}.getType());
        if (dataBeanList != null && dataBeanList.size() > 0) {
            favAdapter.setList(dataBeanList);
            mDataBinding.rvFavList.setVisibility(View.VISIBLE);
        }
        return;
    }

    /**
     * Gathers the ticked adapter items, deletes the stored favourites that match them, syncs
     * "PhotoTran", saves, then leaves edit mode and reloads.
     */
    private void delHisData() {
        List<PhotoTranBean> delList = new ArrayList<>();
        for (int i = 0; i < favAdapter.getValidData().size(); i++) {
            if (favAdapter.getItem(i).selected) {
                delList.add(favAdapter.getItem(i));
            }
        }
        String list = SPUtil.getString(mContext, "CollectTran", "");//获取收藏数据
        if (!TextUtils.isEmpty(list)) {
            List<PhotoTranBean> dataBeanList = JsonUtil.fromJson(list, new TypeToken<List<PhotoTranBean>>(){}.getType());
            List<PhotoTranBean> removeList = new ArrayList<>();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    for (int j = 0; j < delList.size(); j++) {
                        // Matching uses only the content text, so every stored favourite with the
                        // same content is removed, including duplicates and entries of other
                        // types.
                        if (dataBeanList.get(i).getContent().equals(delList.get(j).getContent())) {
                            removeList.add(dataBeanList.get(i));
                        }
                    }
                }
            }
            dataBeanList.removeAll(removeList);
            // Runs before the favourites are written back, using the list that remains after
            // removal.
            ModifyTran(dataBeanList);
            String s = JsonUtil.toJson(dataBeanList);
            SPUtil.putString(mContext, "CollectTran", s);//存储展示数据
        }
        mDataBinding.ivFavEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivFavDel.setVisibility(View.GONE);
        favAdapter.editMode = false;
        getHisData();
        return;
    }

    /**
     * Clears collected on every stored "PhotoTran" record, then sets it back to true where a
     * remaining favourite has equal content and equal type. Example: a record "hello" of type 1
     * stays collected only if a type-1 "hello" favourite is left. A type-2 "hello" favourite does
     * not count. If "PhotoTran" is empty, nothing is written.
     */
    private void ModifyTran(List<PhotoTranBean> dataList) {
        String list = SPUtil.getString(mContext, "PhotoTran", "");//获取翻译数据
        if (TextUtils.isEmpty(list)) return;
        List<PhotoTranBean> dataBeanList = JsonUtil.fromJson(list, new TypeToken<List<PhotoTranBean>>(){}.getType());
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (PhotoTranBean tranBean : dataBeanList) {
                tranBean.collected = false;
                if (null == dataList && dataList.isEmpty()) continue;
                for (PhotoTranBean item : dataList) {
                    if (tranBean.getContent().equals(item.getContent()) && tranBean.type == item.type) {
                        tranBean.collected = true;
                    }
                }
            }
        }
        String s = JsonUtil.toJson(dataBeanList);
        SPUtil.putString(mContext, "PhotoTran", s);//存储翻译数据
        return;
    }


}
