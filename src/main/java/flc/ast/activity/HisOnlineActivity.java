/*
 * Edits one saved photo-translation record handed in through the static TranBean: shows its two
 * texts and language names, lets the user swap sides, choose new languages in a bottom dialog and
 * re-translate, copy or speak the right text, and star it. Language choice is two-step: row taps
 * in the dialog only update leftLanCode or rightLanCode and the dialog labels, and the confirm
 * button copies the labels to the page and starts both translations. Leaving by the back icon or
 * the system back key runs ModifyTran, which writes the current texts, codes and star flag into
 * the "PhotoTran" list in SPUtil and closes the screen. Starring appends a new entry to the
 * separate "CollectTran" list.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityHisOnlineBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callback.ResultCallback;
import com.google.gson.reflect.TypeToken;
import lang.LanCodeUtil;
import translate.TranslateManager;
import util.ClipboardUtil;
import util.JsonUtil;

import stark.common.basic.tts.TtSpeaker;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class HisOnlineActivity extends BaseAc<ActivityHisOnlineBinding> {
    /**
     * Must be set by the caller before this screen starts; its id is the key used both to find the
     * history entry to update and for the starred copy.
     */
    public static PhotoTranBean TranBean;

    /**
     * Stored as the kind of every starred record written by SaveCollectTran.
     */
    public static int kindType = 1;
    /**
     * isColl mirrors the star icon and is written back to history; isTran is set once a left-side
     * translation succeeds.
     */
    private boolean isTran = false, isColl;
    private TextView tvLeftLang, tvRightLang;
    //对话框
    private Dialog myLanguageDialog;
    //语言适配器
    private LanguageAdapter languageAdapter;
    //标记点
    private int posLang, isLeft;


    private TtSpeaker myTTS;
    /**
     * Starts true and is cleared only when the engine reports missing or unsupported Chinese data,
     * which blocks playback.
     */
    private boolean isCnSpeak = true;
    private LanCode leftLanCode;
    private LanCode rightLanCode;
    /**
     * Source text for both translations, taken from the record's left text at load and not changed
     * by swaps, so a confirm always translates that original text.
     */
    private String desStr = "";

    /**
     * 修改编辑内容
     */
    private void ModifyTran() {
        String leftTran = mDataBinding.tvLeftContent.getText().toString();
        String rightTran = mDataBinding.tvRightContent.getText().toString();
        // Nothing is written when no history is stored. Otherwise the record with TranBean's id
        // takes the current texts, codes and starred flag and the whole list is written back.
        // Either way the screen closes.
        String his = SPUtil.getString(mContext, "PhotoTran", "");
        if (TextUtils.isEmpty(his)) {
            finish();
            return;
        }
        List<PhotoTranBean> trans = JsonUtil.fromJson(his, new TypeToken<List<PhotoTranBean>>() {
        }.getType());
        if (trans != null && !trans.isEmpty()) {
            for (PhotoTranBean data : trans) {
                // Entries are matched by id with equals; when no entry matches, the list is still
                // written back unchanged.
                if (data.getId().equals(TranBean.getId())) {
                    data.leftText = leftTran;
                    data.rightText = rightTran;
                    data.leftLanCode = leftLanCode;
                    data.rightLanCode = rightLanCode;
                    data.collected = isColl;
                }
            }
        }
        String hiss = JsonUtil.toJson(trans);
        SPUtil.putString(mContext, "PhotoTran", hiss);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The save runs after the default back handling, reading the texts still shown on the
        // page.
        ModifyTran();
    }

    @Override
    public void initView() {
        mDataBinding.tvLeftTxHis1.setOnClickListener(this);
        mDataBinding.tvRightTxHis1.setOnClickListener(this);
        mDataBinding.ivChangeRLHis1.setOnClickListener(this);
        mDataBinding.ivHis1Back.setOnClickListener(this);
        mDataBinding.ivTranCollHis1.setOnClickListener(this);
        mDataBinding.ivPlayTextHis1.setOnClickListener(this);
        mDataBinding.rlCopyHis1.setOnClickListener(this);
        //初始化语音引擎
        initMyTTS();
        //对话框初始化
        LanguageDialog();

    }

    @Override
    public void initData() {
        // The fields filled below include tvLeftLang, tvRightLang and languageAdapter, which
        // LanguageDialog creates in initView, so that setup must have run first. Without a record
        // nothing is loaded, not even the language list.
        if (TranBean == null) {
            return;
        } else {
            mDataBinding.tvLeftContent.setText(TranBean.leftText);
            mDataBinding.tvRightContent.setText(TranBean.rightText);
            leftLanCode = TranBean.leftLanCode;
            rightLanCode = TranBean.rightLanCode;
            // Both stored codes are dereferenced here, so a record must carry a left and a right
            // code.
            mDataBinding.tvLeftTxHis1.setText(leftLanCode.getName());
            mDataBinding.tvRightTxHis1.setText(rightLanCode.getName());
            tvLeftLang.setText(leftLanCode.getName());
            tvRightLang.setText(rightLanCode.getName());
            //收藏的图标显示
            isColl = TranBean.collected;
            mDataBinding.ivTranCollHis1.setImageResource(isColl ? R.drawable.scc : R.drawable.sc_2);

            desStr = TranBean.leftText;
        }
        //获取语言列表
        List<LanCode> lans = LanCodeUtil.getLanCodes();
        List<MyLangBean> lanList = new ArrayList<>();
        // Every available code is wrapped unselected; then only the first row is highlighted,
        // whatever codes the record uses.
        for (int i = 0; i < lans.size(); i++) {
            lanList.add(new MyLangBean(lans.get(i), false));
        }
        posLang = 0;
        isLeft = 0;

        //设置好适配器的数据
        languageAdapter.setList(lanList);
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(posLang);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

            case R.id.ivHis1Back:
                ModifyTran();
                break;
            case R.id.ivTranCollHis1:
                // Starring is one-way here: once set, further taps do nothing, and there is no
                // unstar path on this screen.
                if (!isColl) {
                    isColl = true;
                    mDataBinding.ivTranCollHis1.setImageResource(R.drawable.scc);
                    SaveCollectTran();
                }
                break;
            case R.id.rlCopyHis1:
                String right = mDataBinding.tvRightContent.getText().toString();
                // Only the translated right-side text is copied; an empty one gives a toast
                // instead.
                if (TextUtils.isEmpty(right)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtil.copyText(right);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.ivPlayTextHis1:
                // Speech uses the engine set to Chinese in initMyTTS and reads the right-side
                // text; empty text is skipped silently.
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String rightPlay = mDataBinding.tvRightContent.getText().toString();
                if (TextUtils.isEmpty(rightPlay)) {
                    return;
                }
                myTTS.speak(rightPlay);
                break;
            case R.id.tvLeftTxHis1:
                isLeft = 0;
                // The side being edited gets the accent colour in the dialog, so the user sees
                // which code a row tap will change.
                tvLeftLang.setTextColor(Color.parseColor("#A38AE7"));
                tvRightLang.setTextColor(Color.parseColor("#1A3458"));
                myLanguageDialog.show();
                break;
            case R.id.tvRightTxHis1:
                isLeft = 1;
                tvLeftLang.setTextColor(Color.parseColor("#1A3458"));
                tvRightLang.setTextColor(Color.parseColor("#A38AE7"));
                myLanguageDialog.show();
                break;
            //对话框确认
            case R.id.ivConfirmLang:
                //设置语言名称
                mDataBinding.tvLeftTxHis1.setText(tvLeftLang.getText().toString());
                mDataBinding.tvRightTxHis1.setText(tvRightLang.getText().toString());
                translateLeft(leftLanCode, 0);
                translateRight(rightLanCode, 1);
                myLanguageDialog.dismiss();
                break;
            //对话框功能
            case R.id.ivChangeLang:
                {
                    // Swaps only the codes and the dialog labels; the page labels and texts change
                    // when the user confirms.
                    tvLeftLang.setText(rightLanCode.getName());
                    tvRightLang.setText(leftLanCode.getName());
                    LanCode temp = leftLanCode;
                    leftLanCode = rightLanCode;
                    rightLanCode = temp;
                }
                break;
            //语言变化
            case R.id.ivChangeRLHis1:
                // Swaps codes, page and dialog labels and both texts without translating again.
                // The texts are trimmed on the way.
                {
                    // Because desStr keeps the original left text, a later confirm still
                    // translates that text, not the swapped one.
                    mDataBinding.tvLeftTxHis1.setText(rightLanCode.getName());
                    mDataBinding.tvRightTxHis1.setText(leftLanCode.getName());
                    tvLeftLang.setText(rightLanCode.getName());
                    tvRightLang.setText(leftLanCode.getName());
                    LanCode temp = leftLanCode;
                    leftLanCode = rightLanCode;
                    rightLanCode = temp;

                    //交换文本
                    String str1 = mDataBinding.tvLeftContent.getText().toString().trim();
                    String str2 = mDataBinding.tvRightContent.getText().toString().trim();
                    mDataBinding.tvLeftContent.setText(str2);
                    mDataBinding.tvRightContent.setText(str1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //处理选中
        languageAdapter.getItem(posLang).enabled = false;
        languageAdapter.notifyItemChanged(posLang);
        posLang = position;
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(posLang);
        // The chosen code replaces the side picked when the dialog was opened; the page labels
        // stay as they were until confirm.
        if (isLeft == 0) {
            tvLeftLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            leftLanCode = languageAdapter.getItem(position).getLanCode();
        } else {
            tvRightLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            rightLanCode = languageAdapter.getItem(position).getLanCode();
        }
    }

    /**
     * 初始化语言列表对话框Dialog
     */
    private void LanguageDialog() {
        myLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_language, null);
        myLanguageDialog.setContentView(viewDialog);
        // Closing therefore happens only through the confirm button.
        myLanguageDialog.setCancelable(false); //点击外部不可关闭
        Window window = myLanguageDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);      //对话框显示在底部
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // Full screen width, so the dialog spans the bottom edge.
        p.width = (int) (d.widthPixels * 1.0);    // 宽度设置为屏幕的1.0
        window.setAttributes(p);     // 设置生效
        //设置控件参数
        tvLeftLang = viewDialog.findViewById(R.id.tvLeftLang);
        tvRightLang = viewDialog.findViewById(R.id.tvRightLang);
        ImageView ivConfirmLang = viewDialog.findViewById(R.id.ivConfirmLang);
        ImageView ivChangeLang = viewDialog.findViewById(R.id.ivChangeLang);
        StkRecycleView srLangList = viewDialog.findViewById(R.id.srLangList);
        srLangList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        languageAdapter = new LanguageAdapter();
        srLangList.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(this);
        ivConfirmLang.setOnClickListener(this);
        ivChangeLang.setOnClickListener(this);
    }

    /**
     * 保存设置收藏
     */
    private void SaveCollectTran() {
        String leftTran = mDataBinding.tvLeftContent.getText().toString();
        String rightTran = mDataBinding.tvRightContent.getText().toString();
        List<PhotoTranBean> sourceList = new ArrayList<>();
        // The new entry takes the current texts and codes, an empty second field, false, the star
        // flag and kindType; it is appended to the stored list without looking for an entry with
        // the same id.
        PhotoTranBean bean = new PhotoTranBean(TranBean.getId(), "", leftTran, rightTran, leftLanCode, rightLanCode, false, isColl, kindType);
        sourceList.add(bean);
        String his = SPUtil.getString(mContext, "CollectTran", "");
        // With no stored list, or one that parses to null or empty, the starred list becomes just
        // this new entry.
        if (!TextUtils.isEmpty(his)) {
            List<PhotoTranBean> trans = JsonUtil.fromJson(his, new TypeToken<List<PhotoTranBean>>() {
            }.getType());
            if (trans != null && !trans.isEmpty()) {
                trans.addAll(sourceList);
                his = JsonUtil.toJson(trans);
            } else {
                his = JsonUtil.toJson(sourceList);
            }
        } else {
            his = JsonUtil.toJson(sourceList);
        }

        SPUtil.putString(mContext, "CollectTran", his);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_his_online;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any speech in progress when the screen is no longer visible.
        myTTS.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine once the screen is destroyed; it is not used after this.
        myTTS.release();
    }

    /**
     * 初始化TTS引擎
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.IInitListener() {
            @Override
            public void onInit(boolean isSuc, TextToSpeech tts) {
                if (isSuc) {
                    isCnSpeak = true;
                    tts.setPitch(1.0f);          //设置音调, 值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    tts.setSpeechRate(1.0f);     //设置语速

                    // Playback is meant for Chinese, so a missing or unsupported result clears
                    // isCnSpeak and the play button shows a toast instead.
                    int supported = tts.setLanguage(Locale.CHINA);
                    if ((supported == TextToSpeech.LANG_MISSING_DATA) || (supported == TextToSpeech.LANG_NOT_SUPPORTED)) {
                        isCnSpeak = false;
                    }
                }
            }
        });

    }

    /**
     * 翻译收到文本的第一项
     *
     * @param lanCode    语言代码
     */
    private void translateLeft(LanCode lanCode, int resourceId) {
        // With no source text or no target code, nothing happens and no progress dialog is shown.
        if (TextUtils.isEmpty(desStr) || null == lanCode) {
            return;
        }

        showDialog(getString(R.string.tran_ing));

        // The source language is detected (LanCode.AUTO); on reply the progress dialog closes and
        // either the left text is replaced or the failure message is shown as a toast.
        TranslateManager.getInstance().translate(HisOnlineActivity.this, desStr, LanCode.AUTO, lanCode, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object obj) {
                TranslateRet tranRet = (TranslateRet) obj;

                dismissDialog();
                if (tranRet != null) {
                    isTran = true;
                    String result = tranRet.getResult();
                    mDataBinding.tvLeftContent.setText(result);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 翻译文本的第二项
     *
     * @param lanCode    语言代码
     */
    private void translateRight(LanCode lanCode, int resourceId) {
        // Same rules as translateLeft, but the result goes to the right-side text.
        if (TextUtils.isEmpty(desStr) || null == lanCode) {
            return;
        }

        showDialog(getString(R.string.tran_ing));

        // Uses the same source text as translateLeft, so both sides are translations of desStr
        // into their own chosen codes.
        TranslateManager.getInstance().translate(HisOnlineActivity.this, desStr, LanCode.AUTO, lanCode, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object obj) {
                TranslateRet tranRet = (TranslateRet) obj;

                dismissDialog();
                if (tranRet != null) {

                    String result = tranRet.getResult();
                    mDataBinding.tvRightContent.setText(result);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
