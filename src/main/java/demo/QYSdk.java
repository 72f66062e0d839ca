/*
 * Connects the game's script side to the QYManager SDK singleton: each BaseSdk override forwards
 * its call to QYManager.getInstace(), often passing the main activity. JSON strings from the game
 * are parsed into QYPayInfo or RoleInfos before pay and sdkRoleInfo reach the SDK. Results come
 * back through the one mListener handed to init. That listener answers the callback login stored
 * in callBackMap, reloads the page on logout and ends the process on exit. showFeature maps a
 * loosely formatted type string to one of three fixed pages and opens it in an external viewer.
 */
package demo;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public class QYSdk extends BaseSdk{

    /**
     * Registered with the SDK only in init, so login, logout, exit and pay results are routed here
     * once init has run.
     */
    SDKListener mListener = new SDKListener() {
        @Override
        public void onInit(int statusCode) {
        }

        @Override
        public void onLogin(Object obj, int statusCode) {
            // Looks up the callback that login stored under the same key; each new login call
            // replaces the earlier one.
            BaseSdk.CallBack callBack = callBackMap.get("onLogin");
            // Status 0 is the success case; any other code only logs the payload's text and never
            // calls back.
            if (statusCode == 0) {
                CallbackInfo callbackInfo = (CallbackInfo) obj;

                try {
                    // Packs five login fields into a JSONObject for the game; any exception here
                    // is rethrown unchecked, so it propagates rather than being swallowed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", callbackInfo.userId);
                    jsonObject.put("platformUserId", callbackInfo.platformUserId);
                    jsonObject.put("platformId", callbackInfo.platformId);
                    jsonObject.put("sign", callbackInfo.sign);
                    jsonObject.put("timestamp", callbackInfo.timestamp);
                    callBack.run(jsonObject);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


            } else {
                Log.e("QYSdk", obj.toString());
            }
        }


        @Override
        public void onLogout(int statusCode) {
            if (statusCode == 0) {
                // A successful logout reloads the page through the script runtime, restarting the
                // game's script state.
                ConchJNI.RunJS("window.location.reload()");
            }


        }


        @Override
        public void onExit(int statusCode) {
            if (statusCode == 0) {
                // Tears down the SDK before ending the process; killing this process's own pid
                // means nothing after this line runs.
                QYManager.getInstace().sdkDestroy();
                //退出游戏
                android.os.Process.killProcess(android.os.Process.myPid());
            }


        }


        @Override
        public void onPay(int statusCode) {
            if (statusCode == 0) {
                // Both outcomes are only printed; the game gets no pay result from this listener.
                System.out.println("支付流程完成");
            } else {
                System.out.println("支付失败或者退出支付页面");
            }
        }
    };

    @Override
    public void showPrivace(PrivaceBack back) {
        System.out.println("QYSdk showPrivace");
        // Forwards the SDK's privacy result to the caller's PrivaceBack; the code, agreement and
        // privacy arguments of Agree are dropped.
        QYManager.getInstace().showPrivace(mMainActivity, new PrivacyCallback() {
            @Override
            public void Agree(int code, String agreement, String privacy) {
                back.Agree();
            }

            @Override
            public void disAgree() {
                back.disAgree();
            }
        });
    }

    @Override
    public void init() {
        System.out.println("QYSdk init");
        // SdkInitInfo carries only the activity context here.
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        sdkInitInfo.setmCtx(mMainActivity);
        QYManager.getInstace().init(sdkInitInfo, mListener);

    }

    @Override
    public void login(CallBack callback) {
        System.out.println("QYSdk login ======================");

        // Stored before calling login so that the listener's onLogin can find it when the result
        // arrives.
        callBackMap.put("onLogin", callback);
        QYManager.getInstace().login();

    }

    @Override
    public void logout() {
        QYManager.getInstace().logout();
    }

    @Override
    public void pay(String data) {
        try {
            // Malformed JSON, or any field missing inside getPayInfo, ends in an unchecked
            // exception rather than a failed-payment result.
            JSONObject jsonObject = new JSONObject(data);
            QYManager.getInstace().pay(getPayInfo(jsonObject));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    private QYPayInfo getPayInfo(JSONObject jsonObject) {
        QYPayInfo paymentInfo = new QYPayInfo();
        try {
            String cpOrderId = jsonObject.getString("cpOrderId");
            String roleId = jsonObject.getString("roleId");
            String roleName = jsonObject.getString("roleName");
            String callBackStr = jsonObject.getString("callBackStr");
            String productId = jsonObject.getString("productId");
            // getInt also accepts a numeric string, so "600" and 600 both give 600.
            int money = jsonObject.getInt("money");
            // read but not used: the SDK is always given fixed values below
            String payType = jsonObject.getString("payType");
            String moreCharge = jsonObject.getString("moreCharge");
            String productName = jsonObject.getString("productName");
            int rate = jsonObject.getInt("rate");

            // gameGold stays a string and is passed through unchanged.
            String gameGold = jsonObject.getString("gameGold");

            //设置支付信息
            paymentInfo.setCpOrderId(cpOrderId);
            paymentInfo.setRoleId(roleId);
            paymentInfo.setRoleName(roleName);
            paymentInfo.setProductId(productId);
            paymentInfo.setMoney(money);
            paymentInfo.setPayType(1);
            paymentInfo.setMoreCharge(0);
            paymentInfo.setProductName(productName);
            paymentInfo.setRate(rate);
            paymentInfo.setGameGold(gameGold);
            paymentInfo.setCallBackStr(callBackStr);
            return paymentInfo;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    @Override
    public void sdkExit() {
        QYManager.getInstace().sdkExit();
    }

    @Override
    public void sdkSwitchUser() {
        QYManager.getInstace().sdkSwitchUser();
    }


    @Override
    public void sdkRoleInfo(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            QYManager.getInstace().sdkRoleInfo(getRoleInfo(jsonObject));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    private RoleInfos getRoleInfo(JSONObject jsonObject) {
        // Prints the whole incoming object before any field is read.
        System.out.println("========" + jsonObject);

        RoleInfos roleInfos = new RoleInfos();
        try {
            // Every one of these nine keys is required; getString and getInt throw if a key is
            // absent.
            int type = jsonObject.getInt("infoType");
            String roleId = jsonObject.getString("roleId");
            String roleLevel = jsonObject.getString("roleLevel");
            String serverId = jsonObject.getString("serverId");
            String roleName = jsonObject.getString("roleName");
            String serverName = jsonObject.getString("serverName");
            String createRoleTime = jsonObject.getString("createRoleTime");
            String roleUpLevelTime = jsonObject.getString("roleUpLevelTime");
            String fightPower = jsonObject.getString("fightPower");


            roleInfos.setInfoType(type);
            roleInfos.setRoleId(roleId);
            roleInfos.setRoleLevel(roleLevel);
            roleInfos.setServerId(serverId);
            roleInfos.setRoleName(roleName);
            roleInfos.setServerName(serverName);
            roleInfos.setCreateRoleTime(createRoleTime);
            // VIP, balance and party name are constants, independent of the incoming JSON; only
            // the nine fields read above come from the game.
            roleInfos.setVip("1");
            roleInfos.setBalance("0");
            roleInfos.setPartyName("无帮派");
            roleInfos.setRoleUpLevelTime(roleUpLevelTime);
            roleInfos.setFightPower(fightPower);
            return roleInfos;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onPause() {
        // Lifecycle hooks pass mMainActivity, so they rely on that field being set before the
        // activity forwards these events.
        QYManager.getInstace().onPause(mMainActivity);
    }

    @Override
    public void onStart() {
        QYManager.getInstace().onStart(mMainActivity);
    }

    @Override
    public void onResume() {
        QYManager.getInstace().onResume(mMainActivity);

    }

    @Override
    public void onReStart() {
        QYManager.getInstace().onReStart(mMainActivity);

    }

    @Override
    public void onStop() {
        QYManager.getInstace().onStop(mMainActivity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the SDK unchanged; nothing is filtered by request code here.
        QYManager.getInstace().onActivityResult(mMainActivity, requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Intent intent) {
        QYManager.getInstace().onNewIntent(mMainActivity, intent);
    }

    @Override
    public void sdkDestroy() {
        QYManager.getInstace().sdkDestroy();
    }

    @Override
    public void showFeature(String type) {
        String privacyUrl = "http://pages.example/pages/3508";
        String agreementUrl = "http://pages.example/pages/3509";
        String beianUrl = "https://beian.miit.gov.cn/";

        // A normalised type is used for matching, while the raw type is kept for the unknown-type
        // log.
        String featureType = parseFeatureType(type);
        String url;
        switch (featureType) {
            case "privacy":
                url = privacyUrl;
                break;
            case "agreement":
                url = agreementUrl;
                break;
            case "beian":
                url = beianUrl;
                break;
            // Unknown or empty types are logged and nothing is opened.
            default:
                Log.e("QYSdk", "showFeature unknown type: " + type);
                return;
        }
        Log.e("QYSdk", "showFeature type=" + featureType + " url=" + url);
        openBrowser(url);
    }

    // Accepts a plain type, a quoted type, or a JSON object with a "type" field
    private String parseFeatureType(String type) {
        // Returns an empty string rather than null, so the switch in showFeature never receives
        // null and empty input falls to its default branch.
        if (type == null || type.isEmpty()) {
            return "";
        }
        String trimmed = type.trim();
        if (trimmed.startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(trimmed);
                // The empty default makes an object without a type field yield "", while
                // {"type":"agreement"} gives agreement.
                return jsonObject.optString("type", "");
            } catch (JSONException e) {
                Log.e("QYSdk", "parseFeatureType json error: " + trimmed, e);
                return "";
            }
        }
        // The length check stops a lone quote character, which both starts and ends with a quote,
        // from reaching substring(1, 0); it is returned as-is and later rejected as unknown.
        if (trimmed.startsWith("\"") && trimmed.endsWith("\"") && trimmed.length() >= 2) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        // Plain input is returned trimmed, so " beian " matches beian.
        return trimmed;
    }

    private void openBrowser(String url) {
        // startActivity needs the activity, so a null field is logged and the call gives up.
        if (mMainActivity == null) {
            Log.e("QYSdk", "openBrowser failed: mMainActivity is null");
            return;
        }
        // ACTION_VIEW with the parsed URI lets the system choose an app for the page; if no app
        // can handle it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mMainActivity.startActivity(intent);
    }





}
