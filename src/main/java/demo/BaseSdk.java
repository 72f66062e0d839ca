/*
 * Declares what a platform SDK adapter must provide. MainActivity gives it the activity, shows
 * showPrivace first and calls init only after Agree, then forwards every lifecycle event to it.
 * JSBridge forwards the game's login, logout, pay, role, switch-user, exit and feature requests to
 * it. Login results come back through a CallBack as a JSONObject.
 */
package demo;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSdk {

    /**
     * MainActivity assigns this right after constructing the SDK and before showPrivace, so it is
     * already set by the first call the activity makes.
     */
    public Activity mMainActivity;

    public Map<String, CallBack> callBackMap = new HashMap<>();

    /**
     * Receives a JSONObject result; JSBridge.login's callback passes it to the game as
     * window.onLogin's argument.
     */
    public interface CallBack {
        void run(JSONObject data);
    }

    public interface PrivaceBack {
        void Agree();

        void disAgree();
    }

    public abstract void showPrivace(PrivaceBack back);

    public abstract void init();

    public abstract void login(CallBack callback);

    public abstract void logout();

    public abstract void pay(String data);

    public abstract void sdkExit();

    public abstract void sdkSwitchUser();

    public abstract void sdkRoleInfo(String data);

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onReStart();

    public abstract void onStop();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void sdkDestroy();

    public abstract void showFeature(String type);
}
