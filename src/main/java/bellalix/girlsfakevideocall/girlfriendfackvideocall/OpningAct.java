package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import android.app.Activity;

/**
 * The launcher activity. It has no layout of its own.
 */
public class OpningAct extends Activity {

    public void showAd() {
        ((KrnlApp) getApplication()).showInterstitial(this);
    }
}
