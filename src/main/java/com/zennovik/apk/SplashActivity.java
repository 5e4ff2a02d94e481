/*
 * Shows a splash ad at launch and then hands off to LoadSconedActivity. onCreate inits the game
 * SDK and the ad SDK, whose controller grants every data permission it asks about. It then starts
 * the load: doInit, then fetchSplashAd, then loadAd. The listener's callbacks decide what happens
 * next. A ready ad is placed in the container and a failed load leaves at once. A skip or
 * countdown end goes through next(), which is gated by canJump, and the lifecycle methods keep
 * that flag in step. The back key is swallowed so the splash cannot be dismissed early.
 */
package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    /**
     * True while the activity is resumed, or after a finished ad was seen while paused; next()
     * reads it to choose between leaving now and deferring.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;
    private static final String TAG = "zzz";
    private UnifiedVivoSplashAd splashAd;
    private View adView;
    /**
     * Holds the ad view; showAd is the only place that sets it visible.
     */
    private ViewGroup mContainerView;
    protected AdParams.Builder builder;
    protected UnifiedVivoSplashAd vivoSplashAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         *  SDK初始化代码
         */
        setContentView(R.layout.activity_splash_new);
        // Must run after setContentView, since the container is looked up in that layout.
        mContainerView = findViewById(R.id.container_splash_ad_view);

        VivoUnionSDK.initSdk(this,"YOUR_VIVO_APP_ID",false); // 初始化游戏SDk

        // 设置Vivo广告SDK全局配置信息
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID") // 广告SDK全局化配置 Media ID
                .setDebug(false) // 是否开启调试模式
                .setCustomController(new VCustomController() { //是否允许SDK主动使用地理位置信息  true:是可以主动获取地理位置信息 ; false:禁止主动获取地理位置信息
                    @Override
                    public  boolean isCanUseLocation(){
                        return  true;
                    }
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true; // 是否允许SDK主动使用手机硬件参数
                    }

                    @Override
                    public  boolean isCanUseWifiState(){
                        return  true;//是否可以使用WIFI信息
                    }

                    @Override
                    public boolean isCanUseWriteExternal(){
                        return true; // 是否可以使用外存信息 true: 可以使用外存信息
                    }

                    @Override
                    public boolean isCanUseImsi(){//是否可以使用imsi信息
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null; // 开发者传入自己采集的imei信息
                    }



                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true; // 是否允许个性化推荐的标志 true: 所有广告位都允许个性化推荐
                    }

                }).build();

        // Vivo广告SDK初始化
        VivoAdManager.getInstance().init(getApplication(), config, new VInitCallback() {
            // 广告SDK初始化成功回调方法
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            }

            // 广告SDK初始化失败回调方法
            @Override
            public void failed(VivoAdError adError) {
                VOpenLog.e("SDKInit","failed: "+adError.toString());
            }
        });

        // Loading is requested right after init is called, without waiting for the init callback.
        doInit();//广告初始化
    }
    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Does nothing until onAdReady has stored a view. It clears the container first so that a
     * second call replaces the ad instead of adding another.
     */
    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);

        }
    }

    protected void doInit() {
        fetchSplashAd(this);
    }

    protected void fetchSplashAd(Activity activity) {
        //创建开屏广告参数，注意测试时填入测试广告位置ID
        String codeId = "YOUR_SPLASH_POSITION_ID";
        // Kept in a field because loadAd builds its params from it, so loadAd must follow this
        // assignment or builder is still null.
        builder = new AdParams.Builder(codeId);
        //设置拉取广告的超时时间
        builder.setFetchTimeout(4000);
        //设置开屏广告方向
        builder.setSplashOrientation(1);
        loadAd(this, mSplashAdListener);
    }


    protected void loadAd(final Activity activity, UnifiedVivoSplashAdListener listener) {
        //加载广告、加载成功后会回调onAdReady()
        vivoSplashAd = new UnifiedVivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        // Wall-clock milliseconds taken just after the load is started.
        start = System.currentTimeMillis();
    }

    long start;

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    /**
     * Callbacks from the splash ad, which is created in loadAd with this listener.
     */
    private UnifiedVivoSplashAdListener mSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            //广告展示回调
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            //广告加载失败
            toNextActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            //广告加载成功
            adView = view;
            // showAd depends on adView being assigned first.
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            //广告被点击回调
            showTip("onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            //广告被跳过
            next();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            //广告倒计时结束
            next();
        }
    };
    /**
     * If the activity is in the foreground, canJump is true from onResume and this navigates at
     * once. If the ad ends while paused, for example after a click opened another screen, canJump
     * is false, so the exit is only recorded by setting it true, and onResume finishes the job
     * later.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }
    private void toNextActivity() {
        Intent intent = new Intent(SplashActivity.this, LoadSconedActivity.class);
        startActivity(intent);
        // finish removes the splash, so pressing back from the next screen does not return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that an ad ending while the activity is in the background only defers
        // navigation.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true value here can only come from next() having run while paused, so the deferred
        // exit is completed now. Example: pause sets false, then time-over sets true, then resume
        // calls next(), which leaves.
        if (canJump) {
            next();
        }
        // Set after the check so that a plain resume marks the activity as able to leave
        // immediately.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
            // Returning true consumes the key, so super never handles it and the activity is not
            // closed.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
