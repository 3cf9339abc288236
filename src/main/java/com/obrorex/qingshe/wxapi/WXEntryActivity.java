/*
 * Handles WeChat SDK callbacks for login: onCreate and onNewIntent hand the incoming intent to
 * api.handleIntent, which calls back onReq and onResp. A successful auth response yields a code,
 * which is exchanged for an access token and openid, and the openid is then sent to the app's
 * Login API with type 2. A successful login stores the user token and base URL, opens
 * MainActivity, posts FIN1 on EventBus and closes this screen. Result code 300 opens the bind
 * screen with the openid instead. Denied, cancelled and unsupported responses show a toast and
 * close the screen.
 */
package com.obrorex.qingshe.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.CoreApp;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.Login;
import com.obrorex.qingshe.hao.http.api.wxtoken.wxtoken;
import com.obrorex.qingshe.hao.http.api.wxtoken.wxuse;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.ui.login.BindActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI api;
    LinearLayout ll;


    /**
     * Used both to create and register the SDK handle and as the app id in the code-for-token
     * request.
     */
    String WX_APP_ID= Config.WX_ID;
    /**
     * Passed together with the app id and the code in the code-for-token request.
     */
    String WX_APP_Secret= Config.WX_SE;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ll = findViewById(R.id.ll);
        // Tapping the ll view closes the screen, which is the way out when a response leaves it
        // open.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The handle must be created and registered before handleIntent dispatches the launching
        // intent to onReq or onResp. onNewIntent also relies on the handle being set here.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests of every type are ignored.
        switch (req.getType()) {
            default:
                break;
        }
    }
    @Override
    public void onResp(BaseResp resp) {

        Log.i("发起微信",String.valueOf(resp.errCode));
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                Toast.makeText(WXEntryActivity.this, "发送被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Toast.makeText(WXEntryActivity.this, "发送取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT://不支持
                Toast.makeText(WXEntryActivity.this, "不支持错误", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                try {
                    // Only an auth response carries a code. If resp is another response type, the
                    // cast throws, the catch closes the screen and no token request is made.
                    final String code = ((SendAuth.Resp) resp).code;
                    Log.i("微信code",code);
                    // The token exchange is started from a new thread rather than directly inside
                    // this callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WXEntryActivity.this.codetotoken(WX_APP_ID,WX_APP_Secret,code);
                        }
                    }).start();
                }catch (Exception e){
                    finish();
                }
                break;
            // Any other code neither shows a toast nor finishes, so the screen stays open.
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent before that intent is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    public static void open() {
        Bundle b = new Bundle();
        ActivityUtils.startActivity(b,WXEntryActivity.class);
    }

    //配合Application转URl
    public void codetotoken(String appsss, String ssecretss, String codess){
        ((PostRequest) EasyHttp.post(this)
                .api(new wxtoken(appsss,ssecretss,codess,"authorization_code")
                ))
                .request(new HttpCallback<String>(this) {
                    // Parses the token response. getString throws JSONException if access_token or
                    // openid is missing, which skips the login call; a missing unionid only yields
                    // an empty string.
                    @Override
                    public void onSucceed(String result) {
                        JSONObject object =  null;
                        try {
                            object = new JSONObject(result);
                            final String access_token = object.getString("access_token");
                            final String openid = object.getString("openid");
                            final String unionid = object.optString("unionid");
                            ((PostRequest) EasyHttp.post(WXEntryActivity.this)
                                    .api(new Login()
                                            .setType("2")
                                            .setOpenid(openid)
                                    ))
                                    .request(new HttpCallback<HttpData<Login.Bean>>(this) {
                                        @Override
                                        public void onSucceed(HttpData<Login.Bean> result) {
                                            // The token is stored before the base URL is set and
                                            // MainActivity is started. FIN1 is posted after the
                                            // start, and this screen then closes.
                                            if(result.isSuccess()){
                                                Login.Bean model=result.getResult();
                                                UserCache.getInstance().setToken(model.getToken());//存用户token
                                                CoreApp.BaseUrl(Config.BASE_URL);//存地址
                                                intent(MainActivity.class).start();
                                                EventBus.getDefault().post("FIN1");
                                                finish();
                                            }else {
                                                // Code 300 sends the user to bind the openid; any
                                                // other failure code does nothing and the screen
                                                // stays open.
                                                if(result.getCode()==300){
                                                    BindActivity.open(openid);
                                                    finish();
                                                }
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            // Shows the parse error in the centre of the screen; unlike onFail,
                            // this path does not close the screen.
                            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                    }

                    // A failed token request closes the screen after the default failure handling
                    // runs.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        finish();
                    }
                });

    }
    /**
     * Posts the access token and openid to the user-info API and reads openid, nickname, sex,
     * province, city and country from the reply. A missing field throws JSONException, which shows
     * a toast with the message and closes the screen.
     */
    public void tokentouserinfo(String access_token, String openid ){
        ((PostRequest) EasyHttp.post(this)
                .api(new wxuse(access_token, openid)
                ))
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            final String openid = object.getString("openid");
                            final String nickname = object.getString("nickname");
                            final String sex = object.getString("sex");
                            final String province = object.getString("province");
                            final String city = object.getString("city");
                            final String country = object.getString("country");
                        }catch (JSONException e) {
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    e.getMessage(), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            finish();
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        finish();
                    }
                });
    }
}
