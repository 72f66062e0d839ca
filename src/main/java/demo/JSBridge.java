/*
 * Static entry points that the game's JavaScript calls, each forwarding to MainActivity's static
 * sdk. onCreate assigns that field, so any call before the activity is created throws
 * NullPointerException.
 */
package demo;

import layaair.game.browser.ConchJNI;

/** Called by the game's JavaScript through the engine. */
public class JSBridge {

    public static void login() {
        // The JSONObject is concatenated unquoted, so the game gets an object literal:
        // {"userId":"guest"} becomes window.onLogin({"userId":"guest"}).
        MainActivity.sdk.login(data -> ConchJNI.RunJS("window.onLogin(" + data + ")"));
    }

    public static void logout() {
        MainActivity.sdk.logout();
    }

    public static void pay(String data) {
        MainActivity.sdk.pay(data);
    }

    public static void sdkRoleInfo(String data) {
        MainActivity.sdk.sdkRoleInfo(data);
    }

    public static void sdkSwitchUser() {
        MainActivity.sdk.sdkSwitchUser();
    }

    public static void sdkExit() {
        MainActivity.sdk.sdkExit();
    }

    public static void showFeature(String type) {
        MainActivity.sdk.showFeature(type);
    }
}
