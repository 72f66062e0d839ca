/*
 * Robolectric tests that drive the real MainActivity against the logging QYManager and ConchJNI
 * classes and read calls back from ShadowLog. Each test launches the activity and answers the
 * privacy dialog, then calls JSBridge. They pin the contract: login delivers the guest user to
 * window.onLogin; logout and switch user each reload the page; pay and role info throw on missing
 * keys or bad JSON before reaching QYManager; exit destroys the SDK and kills the process;
 * showFeature opens a fixed page for three types.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Carries every key pay reads; payNeedsEveryKey renames gameGold to show that one missing key
     * is rejected.
     */
    private static final String PAY = "{cpOrderId:'o1',roleId:'r1',roleName:'n',callBackStr:'c',productId:'p9',"
            + "money:6,payType:'1',moreCharge:'0',productName:'gem',rate:10,gameGold:'60'}";
    /**
     * Omits RoleInfos' vip, balance and partyName, so the passing call shows those keys are
     * optional, while renaming fightPower shows a listed key is required.
     */
    private static final String ROLE = "{infoType:2,roleId:'r1',roleLevel:'3',serverId:'s1',roleName:'n',"
            + "serverName:'one',createRoleTime:'1',roleUpLevelTime:'2',fightPower:'99'}";

    /**
     * Kept from the latest launch so lifecycleReachesTheSdk can go on to pause, stop, restart and
     * destroy that same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Asserts that the manifest's launch intent targets MainActivity, then runs create, start and
     * resume via setup(). It clicks Agree or Disagree on the newest dialog, which is the privacy
     * prompt, and idles the main looper so callbacks posted by the click finish before returning.
     */
    private MainActivity launch(boolean agree) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowAlertDialog.getLatestAlertDialog()
                .getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Returns the first message under tag that starts with start, or null; an empty start matches
     * the tag's first message.
     */
    private static String logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(start)).findFirst().orElse(null);
    }

    @Test
    public void privacyAnswerDecidesInit() {
        assertFalse(launch(true).isFinishing());
        assertEquals("init", logged("QYManager", "init"));
        // Without clearing, the second check would still see the first launch's init line.
        ShadowLog.clear();
        assertTrue(launch(false).isFinishing());
        assertNull(logged("QYManager", "init"));
    }

    @Test
    public void loginGivesTheGameTheUser() throws Exception {
        launch(true);
        JSBridge.login();
        String js = logged("ConchJNI", "window.onLogin(");
        // 15 is the length of "window.onLogin(" and the final character dropped is ")", leaving
        // just the JSON object.
        JSONObject user = new JSONObject(js.substring(15, js.length() - 1));
        assertEquals("guest", user.getString("userId"));
        assertEquals("guest", user.getString("platformUserId"));
        assertEquals("stub", user.getString("platformId"));
        assertEquals("", user.getString("sign"));
        // The timestamp is in seconds since the epoch, so it must fall within 60 seconds of the
        // current time divided by 1000.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - user.getLong("timestamp")) < 60);

        ShadowLog.clear();
        // Feeds the listener a plain String and a non-zero status: the text must be logged under
        // QYSdk and no window.onLogin script may run.
        MainActivity.sdk.mListener.onLogin("refused", 1);
        assertEquals("refused", logged("QYSdk", ""));
        assertTrue(ShadowLog.getLogsForTag("ConchJNI").isEmpty());
    }

    @Test
    public void logoutAndSwitchUserReloadTheGame() {
        launch(true);
        JSBridge.logout();
        JSBridge.sdkSwitchUser();
        // QYManager reports both logout and switch user as onLogout, and each must yield exactly
        // one reload, giving a count of 2.
        assertEquals(2, ShadowLog.getLogsForTag("ConchJNI").stream()
                .filter(item -> item.msg.equals("window.location.reload()")).count());
    }

    @Test
    public void payNeedsEveryKey() {
        launch(true);
        JSBridge.pay(PAY);
        assertEquals("pay cpOrderId=o1 productId=p9 money=6", logged("QYManager", "pay"));
        ShadowLog.clear();
        // Both a renamed key and unparseable text must throw before QYManager.pay logs, which the
        // null check below confirms.
        assertThrows(RuntimeException.class, () -> JSBridge.pay(PAY.replace("gameGold", "gold")));
        assertThrows(RuntimeException.class, () -> JSBridge.pay("not json"));
        assertNull(logged("QYManager", "pay"));
    }

    @Test
    public void roleInfoNeedsEveryKey() {
        launch(true);
        JSBridge.sdkRoleInfo(ROLE);
        assertEquals("sdkRoleInfo infoType=2 roleId=r1 roleName=n roleLevel=3 serverId=s1",
                logged("QYManager", "sdkRoleInfo"));
        ShadowLog.clear();
        // A missing fightPower must throw before QYManager.sdkRoleInfo logs anything.
        assertThrows(RuntimeException.class, () -> JSBridge.sdkRoleInfo(ROLE.replace("fightPower", "power")));
        assertNull(logged("QYManager", "sdkRoleInfo"));
    }

    @Test
    public void exitDestroysTheSdkAndKillsTheProcess() {
        launch(true);
        JSBridge.sdkExit();
        assertEquals("sdkDestroy", logged("QYManager", "sdkDestroy"));
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        MainActivity activity = launch(true);
        ShadowLog.clear();
        // onStart is checked below though never named here, because restart() runs the activity's
        // restart path, which starts it again.
        controller.pause().resume().pause().stop().restart().newIntent(new Intent());
        // The controller has no step for onActivityResult, so the shadow invokes it directly.
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        controller.destroy();
        for (String call : new String[] {"onPause", "onResume", "onStop", "onReStart", "onStart", "onNewIntent",
                "onActivityResult", "sdkDestroy"}) {
            assertEquals(call, logged("QYManager", call));
        }
    }

    @Test
    public void featureOpensItsPage() {
        MainActivity activity = launch(true);
        // Three accepted spellings of a type: a bare word, a JSON string literal and a JSON object
        // with a type field.
        String[][] pages = {{"privacy", "http://pages.example/pages/3508"},
                {"\"agreement\"", "http://pages.example/pages/3509"},
                {"{\"type\":\"beian\"}", "https://beian.miit.gov.cn/"}};
        for (String[] page : pages) {
            JSBridge.showFeature(page[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(page[1], started.getDataString());
        }
        // Empty, unknown and malformed types must open nothing and must not throw, unlike pay with
        // bad input.
        JSBridge.showFeature("");
        JSBridge.showFeature("shop");
        JSBridge.showFeature("{bad");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
