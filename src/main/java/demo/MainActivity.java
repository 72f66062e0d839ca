/*
 * Hosts the game and owns the one SDK instance. onCreate builds the SDK, hands it this activity
 * and shows the privacy prompt. Agreeing calls init and refusing finishes the activity. Each
 * lifecycle callback then runs super first and forwards to the SDK with the same arguments.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    /**
     * Static so JSBridge's static methods can reach it; each new MainActivity replaces it with a
     * fresh instance.
     */
    static QYSdk sdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = new QYSdk();
        sdk.mMainActivity = this;
        sdk.showPrivace(new BaseSdk.PrivaceBack() {
            @Override
            public void Agree() {
                // init runs only from the Agree answer, so a user who refuses never has the SDK
                // initialised.
                sdk.init();
            }

            @Override
            public void disAgree() {
                // Refusal closes the activity before init; privacyAnswerDecidesInit checks that no
                // init line is logged.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android's onRestart maps to the SDK's differently cased onReStart.
        sdk.onReStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.sdkDestroy();
    }
}
