/*
 * Application subclass that holds app-wide session state in public fields: auth key, login result,
 * upload token, four verification-photo slots, car data and a flag telling whether the message
 * screen is in the foreground. onCreate stores the framework instance for getInstanic, registers
 * for XGPush notifications, starts LogCollector against the server base address, then tries to
 * upload a pending log file and deletes the file once the upload reports a result.
 */
package com.mivolix.carpool.activity;

import android.app.Application;

import com.mivolix.carpool.entity.CarEntity;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.tools.Auth;
import com.mivolix.carpool.tools.QN_UploadHelper;
import com.qihoo.linker.logcollector.LogCollector;
import com.qihoo.linker.logcollector.capture.LogFileStorage;
import com.qihoo.linker.logcollector.upload.HttpParameters;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.Map;

public class MyApplication extends Application {
    /**
     * Set in onCreate; read through getInstanic.
     */
    static MyApplication app;
    public String authkey = "";
    //保存登录信息
    public ResultEntity loginResult = null;
    public String qn_token = "";
    /**
     * rzpic and qnrzpic are parallel four-slot arrays: slot i holds the local path and the upload
     * address of the same photo, and setRzpic writes both together.
     */
    public String[] rzpic = {"","","",""};
    public String[] qnrzpic = {"","","",""};
    public int types = 0;
    public String carId = "";
    public CarEntity carinfo=null;

    /**
     * Written by MessageActivity in onResume and onPause.
     */
    public boolean istopMessAct=false;
    public String username = "";

    public static Map<String,Long> map;
    /**
     * Returns the instance stored by onCreate; if it is called before that runs, it builds a plain
     * MyApplication and keeps it.
     */
    public static MyApplication getInstanic(){
        if (app==null)
            app =new MyApplication();
        return  app;
    }
    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public String getQn_token() {
        return qn_token;
    }

    public void setQn_token(String qn_token) {
        this.qn_token = qn_token;
    }

    public ResultEntity getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(ResultEntity loginResult) {
        this.loginResult = loginResult;
    }


    public String[] getQnrzpic() {
        return qnrzpic;
    }

    public String[] getRzpic() {
        return rzpic;
    }

    /**
     * 保存第 index 张认证照片的本地路径和上传地址，index 只接受 0~3
     */
    public void setRzpic(String path,String url,int index) {
        // Only the upper bound is checked; a negative index passes, the first write throws
        // ArrayIndexOutOfBoundsException, and the catch leaves both arrays unchanged.
        if(index<4){
            try {
                rzpic[index] = path;
                qnrzpic[index] = url;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }
    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code reached from the steps below that calls getInstanic gets this
        // framework instance.
        app = this;
        //注册信鸽推送
        XGPushManager.registerPush(this);

        HttpParameters extraParameters = new HttpParameters();
        extraParameters.add("key1", "value1");
        extraParameters.add("key2", "value2");
        extraParameters.add("key3", "value3");
        // Debug mode is switched on for the log collector.
        boolean isDebug = true;
        LogCollector.setDebugMode(isDebug);
        LogCollector.init(this, "http://203.0.113.7:8080/carpool-web", extraParameters);
        // Any exception from the upload is caught here so application startup continues.
        try {
            upLoadLog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isIstopMessAct() {
        return istopMessAct;
    }

    public void setIstopMessAct(boolean istopMessAct) {
        this.istopMessAct = istopMessAct;
    }

    public CarEntity getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(CarEntity carinfo) {
        this.carinfo = carinfo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void upLoadLog(){

        // The log file waiting to be sent, or null when there is none, in which case nothing is
        // uploaded.
        final File f =LogFileStorage.getInstance(this.getApplicationContext()).getUploadLogFile();
        if(f!=null){
            String accessKey = "";
            String secretKey = "";
            // Auth signs an upload token from the key pair, and QN_UploadHelper uses that token to
            // send the file.
            Auth auth = Auth.create(accessKey, secretKey);
            String token = auth.uploadToken("");
            QN_UploadHelper.upLoadLog(token, f.getAbsolutePath(), new QN_UploadHelper.UploadCallback() {
                @Override
                public void upLoadResult(String json_res) {
                    try {
                        // The file is deleted only from the result callback, so a failed upload
                        // leaves it in place for a later attempt.
                        if(f.exists()){
                            f.delete();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void upLoadFailed(String errorMsg) {

                }
            });
        }
    }
}
