/*
 * Runs a text translation screen. Two top-anchored dialogs list the same language codes for the
 * source and target sides, and the input text goes to TranslateManager with those two codes; the
 * returned text can be shown, copied, spoken through a TtSpeaker or starred. initView must build
 * the dialogs and adapters before initData fills the adapters and highlights the rows at posLeft
 * and posRight. Each successful translation is appended to a JSON list kept in SPUtil under
 * "PhotoTran", and starring appends to a second list under "CollectTran". Editing the input clears
 * the result and the star state held in isColl.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import flc.ast.activity.ShootActivity;
import flc.ast.activity.TransFavActivity;
import flc.ast.activity.VoiceTranActivity;
import flc.ast.adapter.OnlineLangAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.FragmentOnlineTranBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lang.LanCodeUtil;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.tts.TtSpeaker;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

import translate.TranslateManager;

import util.ClipboardUtil;
import util.DateUtil;
import util.JsonUtil;

public class OnlineTranFragment extends BaseNoModelFragment<FragmentOnlineTranBinding>
{
    /**
     * Built once in initView and shown only from the two language labels; a pick in either list
     * dismisses it.
     */
    private Dialog myLeftDialog, myRightDialog;
    private OnlineLangAdapter online1Adapter, online2Adapter;
    /**
     * Adapter positions of the highlighted row in each dialog; onItemClickCallback unmarks the old
     * position before storing the new one.
     */
    private int posLeft = 0, posRight = 0;
    //中文发音
    private boolean isCnSpeak = true;
    private TtSpeaker myTTS;
    /**
     * Codes actually sent to TranslateManager; changed by a dialog pick or swapped by
     * ivOnlineChange.
     */
    private LanCode leftLanCode = LanCode.ZH;
    private LanCode rightLanCode = LanCode.EN;
    /**
     * True once the current input and result have been starred; it stops a second tap from storing
     * the same pair twice and is reset by any edit of the input.
     */
    private boolean isColl=false;

    @Override
    public void initView()
    {
        StatusBarUtils.setStatusBarTranslate(mActivity, 0x10);
        mDataBinding.ivOnlineFav.setOnClickListener(this);
        mDataBinding.tvOnlineLeft.setOnClickListener(this);
        mDataBinding.tvOnlineRight.setOnClickListener(this);
        mDataBinding.ivOnlineChange.setOnClickListener(this);
        mDataBinding.ivOnlineClear.setOnClickListener(this);
        mDataBinding.tvOnlineTran.setOnClickListener(this);
        mDataBinding.ivOnlinePlay.setOnClickListener(this);
        mDataBinding.ivOnlineCollect.setOnClickListener(this);
        mDataBinding.ivOnlineCopy.setOnClickListener(this);
        mDataBinding.llPhotoTrans.setOnClickListener(this);
        mDataBinding.llVoiceTran.setOnClickListener(this);

        // The dialogs create online1Adapter and online2Adapter, which initData reads, so these
        // calls must stay in initView.
        LeftLangDialog();
        RightLangDialog();
        initMyTTS();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    private void LeftLangDialog()
    {
        myLeftDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_online_lang1, null);
        myLeftDialog.setContentView(inflate);
        // Back presses and outside taps cannot close the dialog, so choosing a language is the way
        // out of it.
        myLeftDialog.setCancelable(false);
        Window window = myLeftDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = getResources().getDisplayMetrics();//获取当前显示尺寸大小
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width; for example a 1080 px wide display gives 1080.
        params.width = (int) ((1.0) * dm.widthPixels);
        window.setAttributes(params);
        StkRecycleView online1List = inflate.findViewById(R.id.srLang1List);
        online1List.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        online1Adapter = new OnlineLangAdapter();
        online1List.setAdapter(online1Adapter);
        // Both adapters report to the same callback, which tells them apart by reference.
        online1Adapter.setOnItemClickListener(this);
    }

    private void RightLangDialog()
    {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_online_lang2, null);
        myRightDialog.setContentView(inflate);
        myRightDialog.setCancelable(false);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = getResources().getDisplayMetrics();//获取当前显示尺寸大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ((1.0) * dm.widthPixels);
        window.setAttributes(params);
        StkRecycleView online2List = inflate.findViewById(R.id.srLang2List);
        online2List.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        online2Adapter = new OnlineLangAdapter();
        online2List.setAdapter(online2Adapter);
        online2Adapter.setOnItemClickListener(this);
    }


    @Override
    public void onStop()
    {
        super.onStop();
        // Stops any speech still playing when the fragment is no longer visible.
        myTTS.stop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // initView creates the engine with each view, so it is shut down with the view.
        myTTS.release();
    }

    private void initMyTTS()
    {
        // Initialisation completes through the listener, so isCnSpeak can change after initView
        // returns; if init fails the flag keeps the value it already had.
        myTTS = new TtSpeaker(new TtSpeaker.IInitListener()
        {
            @Override
            public void onInit(boolean isSuccess, TextToSpeech textToSpeech)
            {
                if (isSuccess)
                {
                    isCnSpeak = true;
                    textToSpeech.setPitch(1);
                    textToSpeech.setSpeechRate(1);
                    int code = textToSpeech.setLanguage(Locale.CHINA);
                    // Either code means Chinese cannot be spoken, which later blocks playback in
                    // onClickCallback.
                    if (code == TextToSpeech.LANG_NOT_SUPPORTED || code == TextToSpeech.LANG_MISSING_DATA)
                    {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }

    @Override
    public void initData()
    {

        List<LanCode> lanCodeList = LanCodeUtil.getLanCodes();
        // Each adapter gets its own bean objects, so the enabled flag of a row in one dialog does
        // not affect the other.
        List<MyLangBean> lang1List = new ArrayList<>();
        List<MyLangBean> lang2List = new ArrayList<>();
        for (int i = 0; i < lanCodeList.size(); i++)
        {
            lang1List.add(new MyLangBean(lanCodeList.get(i), false));
            lang2List.add(new MyLangBean(lanCodeList.get(i), false));
        }

        online1Adapter.setList(lang1List);
        online2Adapter.setList(lang2List);

        // Marks the row at the stored position as selected; with the initial value 0 this is the
        // first entry of each list.
        online1Adapter.getItem(posLeft).enabled = true;
        online1Adapter.notifyItemChanged(posLeft);

        online2Adapter.getItem(posRight).enabled = true;
        online2Adapter.notifyItemChanged(posRight);
        mDataBinding.etOnlineText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any change to the input clears the shown result and resets the star icon and
                // isColl, so an earlier result is not left beside edited text.
                isColl = false;
                mDataBinding.ivOnlineCollect.setImageResource(R.drawable.sc_2);
                mDataBinding.tvOnlineResult.setText("");
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }




    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        if (adapter == online1Adapter)
        {
            // Example: with posLeft 0, a tap on row 3 unmarks row 0, marks row 3, stores 3, then
            // shows that row's name and takes its code.
            online1Adapter.getItem(posLeft).enabled = false;
            online1Adapter.notifyItemChanged(posLeft);
            posLeft = position;
            online1Adapter.getItem(position).enabled = true;
            online1Adapter.notifyItemChanged(position);
            mDataBinding.tvOnlineLeft.setText(online1Adapter.getItem(position).getLanCode().getName());
            this.leftLanCode = online1Adapter.getItem(position).getLanCode();
            myLeftDialog.dismiss();
        } else if (adapter == online2Adapter)
        {
            online2Adapter.getItem(posRight).enabled = false;
            online2Adapter.notifyItemChanged(posRight);
            posRight = position;
            online2Adapter.getItem(position).enabled = true;
            online2Adapter.notifyItemChanged(position);
            mDataBinding.tvOnlineRight.setText(online2Adapter.getItem(position).getLanCode().getName());
            this.rightLanCode = online2Adapter.getItem(position).getLanCode();
            myRightDialog.dismiss();
        }
    }

    @Override
    public void onClickCallback(View view)
    {
        Class clazz = null;
        switch (view.getId())
        {
            case R.id.ivOnlineFav:
                clazz= TransFavActivity.class;
                break;
            case R.id.ivOnlineChange:
                // Labels and codes are swapped together; the input and result text stay as they
                // are.
                mDataBinding.tvOnlineLeft.setText(rightLanCode.getName());
                mDataBinding.tvOnlineRight.setText(leftLanCode.getName());
                LanCode lanCode = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = lanCode;
                break;
            case R.id.ivOnlineClear:
                mDataBinding.etOnlineText.setText("");
                break;
            case R.id.ivOnlineCollect:
                String mConetend=mDataBinding.etOnlineText.getText().toString();
                String mStr=mDataBinding.tvOnlineResult.getText().toString();
                // Starring needs both an input and a result; isColl is set before SaveCollectTran
                // so the stored record carries the starred flag.
                if (!mConetend.isEmpty()&&!mStr.isEmpty()){
                    if(!isColl){
                        isColl=true;
                        mDataBinding.ivOnlineCollect.setImageResource(R.drawable.scc);
                        SaveCollectTran();
                    }
                }


                break;
            case R.id.ivOnlineCopy:
                String str = mDataBinding.tvOnlineResult.getText().toString();
                // An empty result only shows a toast; nothing is put on the clipboard.
                if (TextUtils.isEmpty(str))
                {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtil.copyText(str);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.ivOnlinePlay:

                // Playback is refused when the engine lacks Chinese, or when the target code is
                // ARA, TH or RU; otherwise a non-empty result text is spoken.
                if (!isCnSpeak)
                {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                if (rightLanCode.equals(LanCode.ARA) || rightLanCode.equals(LanCode.TH) || rightLanCode.equals(LanCode.RU))
                {
                    ToastUtils.showShort(R.string.LanPaly);
                    return;
                }
                String speakStr = mDataBinding.tvOnlineResult.getText().toString();
                if (TextUtils.isEmpty(speakStr))
                {
                    return;
                }
                myTTS.speak(speakStr);
                break;
            case R.id.llVoiceTran:
                clazz= VoiceTranActivity.class;
                break;
            case R.id.llPhotoTrans:

                clazz= ShootActivity.class;
                break;
            case R.id.tvOnlineTran:
                // Input is trimmed, so text made only of spaces is rejected with a toast.
                String string = mDataBinding.etOnlineText.getText().toString().trim();
                if (string.isEmpty())
                {
                    ToastUtils.showShort(getString(R.string.PleaseEnter));
                    return;
                }
                translate(string);
                break;
            case R.id.tvOnlineLeft:
                myLeftDialog.show();
                break;
            case R.id.tvOnlineRight:
                myRightDialog.show();
                break;
        }
        // Only the favorites, voice and photo cases set clazz, so only they open another activity.
        if (clazz != null)
        {
            startActivity(clazz);
        }
    }


    /**
     * Shows a progress dialog and hands the text and both codes to TranslateManager; the callback
     * closes the dialog before anything else. A non-null TranslateRet puts its result in
     * tvOnlineResult and then records history. A null one shows the callback's message instead.
     */
    private void translate(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return;
        }
        // Returns before the progress dialog is shown, so no dialog is left open.
        if (rightLanCode == null)
        {
            return;
        }
        showDialog(getString(R.string.tran_ing));
        TranslateManager.getInstance().translate(this, str, leftLanCode, rightLanCode, new ResultCallback()
        {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object data)
            {
                TranslateRet translateResultBean = (TranslateRet) data;
                dismissDialog();

                if (translateResultBean != null)
                {
                    String  textResult=translateResultBean.getResult();
                    mDataBinding.tvOnlineResult.setText(textResult);
                    // Must follow setText, because SaveTran reads the result back from the view.
                    SaveTran();
                } else
                {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_online_tran;
    }

    @Override
    public int getPageType()
    {
        return 1;
    }

    /**
     * Loads the JSON list under "PhotoTran", appends one record for the current input, result and
     * codes, and writes the whole list back. A missing value, or one that parses to null or an
     * empty list, is replaced by a list holding only the new record; for example, a stored list of
     * 2 records becomes 3.
     */
    private void SaveTran(){
        String neirong1=mDataBinding.etOnlineText.getText().toString();
        String neirong2=mDataBinding.tvOnlineResult.getText().toString();
        List<PhotoTranBean> list=new ArrayList<>();
        // The record copies the field's untrimmed text, while translate was given the trimmed
        // text.
        list.add(new PhotoTranBean(DateUtil.getNowString(),"",neirong1,neirong2,leftLanCode,rightLanCode,false,isColl,1));

        String photoTran=SPUtil.getString(mContext,"PhotoTran","");
        String photoTranStr="";
        if(!TextUtils.isEmpty(photoTran)){
            List<PhotoTranBean> photoTranBeanList= JsonUtil.fromJson(photoTran, new TypeToken<List<PhotoTranBean>>(){}.getType());
            if(photoTranBeanList!=null&&!photoTranBeanList.isEmpty()){
                photoTranBeanList.addAll(list);
                photoTranStr=JsonUtil.toJson(photoTranBeanList);
            }else{
                photoTranStr=JsonUtil.toJson(list);
            }

        }else{
            photoTranStr=JsonUtil.toJson(list);
        }
        // Each save rewrites the full list string, so its size grows with every translation.
        SPUtil.putString(mContext,"PhotoTran",photoTranStr);
    }

    /**
     * Same read-append-write cycle as SaveTran, but under the key "CollectTran"; it is reached
     * only from the star button after isColl is set.
     */
    private void SaveCollectTran(){
        String neirong1=mDataBinding.etOnlineText.getText().toString();
        String neirong2=mDataBinding.tvOnlineResult.getText().toString();
        List<PhotoTranBean> list=new ArrayList<>();
        list.add(new PhotoTranBean(DateUtil.getNowString(),"",neirong1,neirong2,leftLanCode,rightLanCode,false,isColl,1));

        String photoTran=SPUtil.getString(mContext,"CollectTran","");
        String photoTranStr="";
        if(!TextUtils.isEmpty(photoTran)){
            List<PhotoTranBean> photoTranBeanList= JsonUtil.fromJson(photoTran, new TypeToken<List<PhotoTranBean>>(){}.getType());
            if(photoTranBeanList!=null&&!photoTranBeanList.isEmpty()){
                photoTranBeanList.addAll(list);
                photoTranStr=JsonUtil.toJson(photoTranBeanList);
            }else{
                photoTranStr=JsonUtil.toJson(list);
            }

        }else{
            photoTranStr=JsonUtil.toJson(list);
        }
        SPUtil.putString(mContext,"CollectTran",photoTranStr);
    }


}
