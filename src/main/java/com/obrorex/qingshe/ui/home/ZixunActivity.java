/*
 * Runs a scripted, chat-style intake form. A server call returns a fixed ten-message script of the
 * other side's questions and any answers already given, and the screen shows that script up to the
 * first unanswered reply. A single prompt button gets its label from setZt, based on how many
 * messages are shown, and opens the matching input: a province/city/area picker, an area field, a
 * contact field or a name field. Each confirmed answer is posted with msg_id, then appended to
 * msgList together with the next scripted question from allList. The picker's three-level lists
 * are parsed from a bundled JSON file on a worker thread, which reports back through mHandler;
 * mHandler then sets isLoaded.
 */
package com.obrorex.qingshe.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.MsgAdapter;
import com.obrorex.qingshe.hao.bean.Msg;
import com.obrorex.qingshe.hao.bean.pacBean;
import com.obrorex.qingshe.hao.http.api.shouye.faqihuihua;
import com.obrorex.qingshe.hao.http.api.shouye.huifuwenti;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.popview.EditTextBottomPopup;
import com.obrorex.qingshe.hao.popview.LxEditTextBottomPopup;
import com.obrorex.qingshe.hao.popview.NameEditTextBottomPopup;
import com.obrorex.qingshe.hao.utils.GetJsonDataUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ZixunActivity extends BaseActivity {

    /**
     * Handler message codes: LOAD_DATA starts the parse thread, LOAD_SUCCESS marks the picker data
     * ready, and LOAD_FAILED is posted by parseData on a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Worker that runs initJsonData; it is created on the first MSG_LOAD_DATA and never replaced,
     * so later MSG_LOAD_DATA messages do nothing.
     */
    private Thread thread;
    /**
     * The three picker lists are index-aligned: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the area names of city c in that province,
     * which is how showPickerView reads them.
     */
    private List<pacBean> options1Items = new ArrayList<pacBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * True once this instance's parse thread has filled the picker lists.
     */
    private boolean isLoaded = false;

    @BindView(R.id.msg_recycler_view)
    RecyclerView msgRecyclerView;
    @BindView(R.id.mTanchuang)
    TextView mTanchuang;
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    private MsgAdapter adapter;

    /**
     * msgList holds only the messages shown so far, while allList holds the whole ten-entry
     * script, so after each reply allList.get(msgList.size()) is the next scripted message to
     * show.
     */
    private List<Msg> msgList = new ArrayList<>();
    private List<Msg> allList = new ArrayList<>();

    /**
     * Starts from UserCache and is replaced by the server's avatarUrl once getData succeeds; it is
     * used for every type-1 message.
     */
    String zijitouxiang = "";//用户头像
    String duifangtouxiang = "";

    /**
     * Conversation id from the faqihuihua reply. Every huifuwenti answer is sent with it, and the
     * picker fetches the script again instead of posting while it is still empty.
     */
    String msg_id = "";

    boolean sen = true;

    /**
     * The bundle keys must match the reads in onCreate (tatouxiang), getData (tid) and onStart
     * (taname).
     */
    public static void open(String name ,String atuotuxiang,String id){
        Bundle bundle = new Bundle();
        bundle.putString("taname",name);
        bundle.putString("tatouxiang",atuotuxiang);
        bundle.putString("tid",id);
        ActivityUtils.startActivity(bundle,ZixunActivity.class);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zixun;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        no();

        // Set before getData so the script has an avatar to use; getData's callback then
        // overwrites it with the server value.
        zijitouxiang= UserCache.getInstance().getTouxiang();
        duifangtouxiang=getIntent().getExtras().getString("tatouxiang");

        // Must run before getData, because getData's callback notifies the adapter and scrolls
        // msgRecyclerView.
        initdata();

        getData();

        // Parsing happens off the main thread, so a quick tap on the location prompt can arrive
        // before isLoaded is true; the click handler checks for this.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//加载城市数据

        setOnClck();



    }

    private void initdata() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgRecyclerView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(msgList);
        msgRecyclerView.setAdapter(adapter);

    }

    /**
     * Calls getData again, which clears and rebuilds allList and msgList.
     */
    private void initmessage() {

        getData();




    }

    /**
     * Fetches the conversation script for the tid extra and rebuilds the shown list from it. The
     * user's answers (city, area, phone, name) sit at indexes 2, 4, 6 and 8, between the other
     * side's messages.
     */
    private void getData() {

        // Cleared first so that a repeated call, such as the one from the picker when msg_id is
        // empty, does not append a second script.
        allList.clear();
        EasyHttp.post(this)
                .api(new faqihuihua(""+ getIntent().getExtras().getString("tid")))
                .request(new HttpCallback<HttpData<faqihuihua.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<faqihuihua.Bean> data) {

                        if(data.isSuccess()){

                            msg_id=data.getResult().getMsg_id()+"";
                            zijitouxiang=data.getResult().getAvatarUrl();

                            // 类型 0：对方的消息，1：自己的消息
                            Msg msg1 = new Msg(duifangtouxiang, data.getResult().getWelcome(), 0);
                            Msg msg2 = new Msg(duifangtouxiang, data.getResult().getMsg1(), 0);
                            Msg msg3 = new Msg(zijitouxiang, data.getResult().getCity(), 1);
                            Msg msg4 = new Msg(duifangtouxiang, data.getResult().getMsg2(), 0);
                            Msg msg5 = new Msg(zijitouxiang, data.getResult().getArea(), 1);
                            Msg msg6 = new Msg(duifangtouxiang, data.getResult().getMsg3(), 0);
                            Msg msg7 = new Msg(zijitouxiang, data.getResult().getPhone(), 1);
                            Msg msg8 = new Msg(duifangtouxiang, data.getResult().getMsg4(), 0);
                            Msg msg9 = new Msg(zijitouxiang,data.getResult().getName(), 1);
                            Msg msg10 = new Msg(duifangtouxiang, data.getResult().getEnding(), 0);

                            allList.add(msg1);
                            allList.add(msg2);
                            allList.add(msg3);
                            allList.add(msg4);
                            allList.add(msg5);
                            allList.add(msg6);
                            allList.add(msg7);
                            allList.add(msg8);
                            allList.add(msg9);
                            allList.add(msg10);

                            msgList.clear();
                            // Copies entries until the first empty content after index 0; index 0
                            // is shown even when it is empty. Example: welcome and msg1 filled but
                            // city empty gives i=0 added, i=1 added, i=2 break, so msgList has
                            // size 2 and setZt offers the location prompt.
                            for(int i=0;i<allList.size();i++){

                                if(TextUtils.isEmpty(allList.get(i).getContent())){
                                    if(i==0){
                                        msgList.add(allList.get(i));
                                        adapter.notifyItemInserted(msgList.size() - 1);
                                        msgRecyclerView.scrollToPosition(msgList.size() - 1);
                                    }else {
                                        break;
                                    }

                                }else {
                                    msgList.add(allList.get(i));
                                    adapter.notifyItemInserted(msgList.size() - 1);
                                    msgRecyclerView.scrollToPosition(msgList.size() - 1);
                                }
                            }

                            setZt();


                        }else {
                            ToastUtils.show(data.getMsg());
                        }

                    }
                });
    }

    /**
     * Chooses the prompt from the number of shown messages. Sizes 2, 4, 6 and 8 mean the script
     * stops just before the city, area, phone or name answer at that index, so the button is
     * labelled for that answer. Size 9 or more hides the button, and other sizes leave it as it
     * was.
     */
    private void setZt() {

        if(msgList.size()==2){

            mTanchuang.setText("房屋所在地");
            mTanchuang.setVisibility(View.VISIBLE);

        }else if(msgList.size()==4){

            mTanchuang.setText("房屋面积");
            mTanchuang.setVisibility(View.VISIBLE);

        }else if(msgList.size()==6){

            mTanchuang.setText("联系方式");
            mTanchuang.setVisibility(View.VISIBLE);

        }else if(msgList.size()==8){

            mTanchuang.setText("姓名");
            mTanchuang.setVisibility(View.VISIBLE);

        }else if(msgList.size()>=9){

            mTanchuang.setVisibility(View.GONE);

        }

    }

    void setOnClck() {

        mTanchuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dispatches on the label that setZt wrote, so these strings must match the ones
                // in setZt exactly.
                if(mTanchuang.getText().equals("房屋所在地")){

                    if (isLoaded) {
                        showPickerView();
                    } else {
                        ToastUtils.show("城市数据加载失败，请重试");
                        // Only has an effect if the worker was never created; otherwise the
                        // message is ignored by the thread == null check.
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                    }

                }else if(mTanchuang.getText().equals("房屋面积")){

                    showMianji();
                }
                else if(mTanchuang.getText().equals("联系方式")){

                    showLianxi();

                }else if(mTanchuang.getText().equals("姓名")){

                    showName();

                }
            }
        });

    }

    private void showMianji() {

        EditTextBottomPopup popup = new EditTextBottomPopup(this);

        popup.setOnCommit(new EditTextBottomPopup.OnCommit() {
            @Override
            public void onCommit(String name) {

                // Empty input is not sent. The value goes into huifuwenti's third slot (area) with
                // a ㎡ suffix, and the other answer slots are null.
                if(!TextUtils.isEmpty(name)){

                    EasyHttp.post(ZixunActivity.this)
                            .api(new huifuwenti(""+msg_id,null,name+"㎡",null,null))
                            .request(new HttpCallback<HttpData<huifuwenti.Bean>>(ZixunActivity.this) {

                                @Override
                                public void onSucceed(HttpData<huifuwenti.Bean> data) {

                                    if(data.isSuccess()){

                                        Msg msg = new Msg(zijitouxiang, name+"㎡", 1);
                                        // Appends the reply, then the next scripted message if one
                                        // exists, and notifies the whole inserted range in one
                                        // call. Example: with 4 shown, the reply makes 5,
                                        // allList.get(5) (the next question) makes 6, so 2 items
                                        // are inserted from position 4 and setZt shows the contact
                                        // prompt.
                                        int start = msgList.size();
                                        msgList.add(msg);
                                        // The size check stops the append from reading past the
                                        // end of the ten-entry script.
                                        if(allList.size()>msgList.size()){
                                            msgList.add(allList.get(msgList.size()));
                                        }
                                        adapter.notifyItemRangeInserted(start, msgList.size() - start);
                                        msgRecyclerView.scrollToPosition(msgList.size() - 1);

                                        setZt();

                                    }else {

                                        ToastUtils.show(data.getMsg());

                                    }
                                }
                            });
                }
            }
        });

        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show();
    }

    private void showLianxi() {

        LxEditTextBottomPopup popup = new LxEditTextBottomPopup(this);

        popup.setOnCommit(new LxEditTextBottomPopup.OnCommit() {
            @Override
            public void onCommit(String name) {

                if(!TextUtils.isEmpty(name)){

                    EasyHttp.post(ZixunActivity.this)
                            .api(new huifuwenti(""+msg_id,null,null,name,null))
                            .request(new HttpCallback<HttpData<huifuwenti.Bean>>(ZixunActivity.this) {

                                @Override
                                public void onSucceed(HttpData<huifuwenti.Bean> data) {

                                    if(data.isSuccess()){

                                        Msg msg = new Msg(zijitouxiang, name, 1);
                                        // Same reply-then-next-question append as in showMianji;
                                        // from 6 shown it ends at 8, which brings up the name
                                        // prompt.
                                        int start = msgList.size();
                                        msgList.add(msg);
                                        if(allList.size()>msgList.size()){
                                            msgList.add(allList.get(msgList.size()));
                                        }
                                        adapter.notifyItemRangeInserted(start, msgList.size() - start);
                                        msgRecyclerView.scrollToPosition(msgList.size() - 1);

                                        setZt();

                                    }else {

                                        ToastUtils.show(data.getMsg());

                                    }
                                }
                            });

                }
            }
        });

        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show();
    }

    private void showName() {

        NameEditTextBottomPopup popup = new NameEditTextBottomPopup(this);

        popup.setOnCommit(new NameEditTextBottomPopup.OnCommit() {
            @Override
            public void onCommit(String name) {

                if(!TextUtils.isEmpty(name)){

                    EasyHttp.post(ZixunActivity.this)
                            .api(new huifuwenti(""+msg_id,null,null,null,name))
                            .request(new HttpCallback<HttpData<huifuwenti.Bean>>(ZixunActivity.this) {

                                @Override
                                public void onSucceed(HttpData<huifuwenti.Bean> data) {

                                    if(data.isSuccess()){

                                        Msg msg = new Msg(zijitouxiang, name, 1);
                                        // Same append step again; from 8 shown, the reply and the
                                        // closing message bring the count to 10, so setZt hides
                                        // the prompt.
                                        int start = msgList.size();
                                        msgList.add(msg);
                                        if(allList.size()>msgList.size()){
                                            msgList.add(allList.get(msgList.size()));
                                        }
                                        adapter.notifyItemRangeInserted(start, msgList.size() - start);
                                        msgRecyclerView.scrollToPosition(msgList.size() - 1);

                                        setZt();

                                    }else {

                                        ToastUtils.show(data.getMsg());

                                    }
                                }
                            });
                }
            }
        });

        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show();
    }




    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ZixunActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText()
                        : "";

                // The indexes follow the lists built in initJsonData; the size checks give an
                // empty city when the lists are empty.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";

                // Uses the area name, falling back to the city name when the area is empty, which
                // happens for cities that initJsonData gave a single empty entry.
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        && !TextUtils.isEmpty(options3Items.get(options1).get(options2).get(options3))
                        ? options3Items.get(options1).get(options2).get(options3) : opt2tx;

                // Without msg_id there is no conversation to answer, so the script is fetched
                // again instead of posting.
                if(TextUtils.isEmpty(msg_id)){

                    ToastUtils.show("未获取到消息内容，请重试");
                    getData();


                }else {

                    EasyHttp.post(ZixunActivity.this)
                            .api(new huifuwenti(""+msg_id,""+opt3tx,null,null,null))
                            .request(new HttpCallback<HttpData<huifuwenti.Bean>>(ZixunActivity.this) {

                                @Override
                                public void onSucceed(HttpData<huifuwenti.Bean> data) {

                                    if(data.isSuccess()){

                                        Msg msg = new Msg(zijitouxiang, opt3tx, 1);
                                        int start = msgList.size();
                                        msgList.add(msg);
                                        if(allList.size()>msgList.size()){
                                            msgList.add(allList.get(msgList.size()));
                                        }
                                        adapter.notifyItemRangeInserted(start, msgList.size() - start);
                                        msgRecyclerView.scrollToPosition(msgList.size() - 1);


                                        setZt();

                                    }else {

                                        ToastUtils.show(data.getMsg());

                                    }
                                }
                            });
                }


            }
        })
                .setTitleText("房屋所在地")
                .setSubmitColor(Color.parseColor("#FF27C3BC"))
                .setCancelColor(Color.parseColor("#FF999999"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Reads the shared lists filled by the worker, so this is only reached after isLoaded is
        // true.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It fills options2Items and options3Items in the same province
     * order as options1Items, then reports completion to mHandler.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");//读取 pca-code.json 数据

        ArrayList<pacBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with no area children gets one empty entry so the third picker column
                // still has a row to select.
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getChildren().get(c).getChildren().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }

                /**
                 * 添加地区数据
                 */
                Province_AreaList.add(City_AreaList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Also sent after parseData has failed and returned a shorter list, so isLoaded becomes
        // true with whatever was parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Expects a top-level JSON array of province objects and converts each element to a pacBean
     * with Gson. On any error it returns the entries parsed so far and posts MSG_LOAD_FAILED.
     */
    public ArrayList<pacBean> parseData(String result) {//Gson 解析


        ArrayList<pacBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                pacBean entity = gson.fromJson(data.optJSONObject(i).toString(), pacBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages still queued on this activity's handler at this point, such as a
            // pending MSG_LOAD_SUCCESS.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Runs on every start, so the other party's name from the taname extra is set again as the
        // title each time the screen returns.
        setTitle(""+getIntent().getExtras().getString("taname"));
        setRight("");
        setLeft("");

        // 设置点击事件
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
