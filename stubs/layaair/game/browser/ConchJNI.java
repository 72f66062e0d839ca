// Stand-in for the LayaAir engine, which is not here: it would run the game's JavaScript.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    /**
     * Only logs the script under tag ConchJNI, where the tests read it back; LayaAir's RunJS
     * evaluates it in the game's JavaScript context.
     */
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
