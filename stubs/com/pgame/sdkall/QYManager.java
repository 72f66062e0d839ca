// Stand-in for the publisher's sign-in and billing SDK, which no registry serves. Each call logs its
// name under "QYManager"; login gives a local guest, pay answers unpaid.
package com.pgame.sdkall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

public class QYManager {

    private static final String TAG = "QYManager";
    private static final QYManager instance = new QYManager();

    private SDKListener listener;

    public static QYManager getInstace() {
        return instance;
    }

    public void showPrivace(Activity activity, PrivacyCallback callback) {
        Log.i(TAG, "showPrivace");
        new AlertDialog.Builder(activity)
                .setMessage("Privacy policy and user agreement")
                .setPositiveButton("Agree", (dialog, which) -> callback.Agree(0, "", ""))
                .setNegativeButton("Disagree", (dialog, which) -> callback.disAgree())
                .show();
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        Log.i(TAG, "init");
        this.listener = listener;
        listener.onInit(0);
    }

    public void login() {
        Log.i(TAG, "login");
        CallbackInfo info = new CallbackInfo();
        info.userId = "guest";
        info.platformUserId = "guest";
        info.platformId = "stub";
        info.sign = "";
        info.timestamp = System.currentTimeMillis() / 1000;
        listener.onLogin(info, 0);
    }

    public void logout() {
        Log.i(TAG, "logout");
        listener.onLogout(0);
    }

    public void sdkSwitchUser() {
        Log.i(TAG, "sdkSwitchUser");
        listener.onLogout(0);
    }

    public void pay(QYPayInfo info) {
        Log.i(TAG, "pay cpOrderId=" + info.cpOrderId + " productId=" + info.productId + " money=" + info.money);
        listener.onPay(1);
    }

    public void sdkRoleInfo(RoleInfos info) {
        Log.i(TAG, "sdkRoleInfo infoType=" + info.infoType + " roleId=" + info.roleId + " roleName=" + info.roleName
                + " roleLevel=" + info.roleLevel + " serverId=" + info.serverId);
    }

    public void sdkExit() {
        Log.i(TAG, "sdkExit");
        listener.onExit(0);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onReStart(Activity activity) {
        Log.i(TAG, "onReStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void sdkDestroy() {
        Log.i(TAG, "sdkDestroy");
    }
}
