/*
 * Second step of setting a pattern lock: the user draws the pattern again, and it is compared with
 * the candidate saved by PatternActivity. On a match the lock flags switch to pattern mode and the
 * candidate becomes the stored pattern. On a mismatch a toast asks for another try and nothing is
 * written. The reset text restarts PatternActivity to draw a new candidate, and back closes the
 * screen, leaving the previous lock settings untouched.
 */
package apps.ee.lock.game.activities.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apps.ee.lock.game.R;
import apps.ee.lock.game.base.AppConstants;
import apps.ee.lock.game.utils.BitmapUtils;
import apps.ee.lock.game.utils.Lock9View;
import apps.ee.lock.game.utils.SpUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PatternConfirmActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ConfirmPatternActivity_";

    /*findID*/
    ImageView btnBack, imgPatternBackground;
    TextView txtResetPattern;

    AdView adView;
    BitmapUtils bitmapUtils;
    /**
     * Snapshot of the two lock flags as read in onCreate, before any change this screen makes.
     */
    boolean isPatternSet, isPasscodeSet;
    Activity mContext;
    String strPattern;
    Lock9View lock9View;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pattern_confirm);

        /*Ad View*/
        adView = findViewById(R.id.banner_adView);
        // The banner loads only when the isAdVisible resource is true and a network is reported;
        // the listener callbacks only log.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (isOnline()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.e("TAG", "onAdLoaded: loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("TAG", "onAdFailedToLoad: fail");

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }


        mContext = this;

        isPatternSet = SpUtil.getInstance().getBoolean("prf_set_shape_pattern_lock", false);
        isPasscodeSet = SpUtil.getInstance().getBoolean("prf_set_regular_pin_lock", false);

        bitmapUtils = new BitmapUtils(this);
        // Views must be bound before init, which draws the background and registers the callback
        // on lock9View.
        findID();

        init();
    }

    /*findID*/
    private void findID() {
        btnBack = findViewById(R.id.btn_back);
        txtResetPattern = findViewById(R.id.txt_ResetPattern);
        lock9View = findViewById(R.id.lock_9_view);
        imgPatternBackground = findViewById(R.id.img_Pattern_Background);
        txtResetPattern.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /*init*/
    private void init() {

        imgPatternBackground.setImageBitmap(bitmapUtils.getBackgroundBitmap());

        try {
            // The shared flag is set to true every time init runs, whether or not the pattern is
            // later confirmed.
            AppConstants.pattern_flag = true;
            // The candidate is read once here; when none is stored, the empty default is used in
            // the comparison.
            strPattern = SpUtil.getInstance().getString("prf_shape_pattern_candidate", "");

            lock9View.setCallBack(new Lock9View.CallBack() {
                @Override
                public void onFinish(String str) {
                    // The comparison ignores letter case. On a match, prf_set_pin and the pattern
                    // flag turn on and the regular PIN flag turns off, so only pattern mode is
                    // left marked as active.
                    if (strPattern.equalsIgnoreCase(str)) {
                        SpUtil.getInstance().putBoolean("prf_set_pin", true);
                        SpUtil.getInstance().putBoolean("prf_set_shape_pattern_lock", true);
                        SpUtil.getInstance().putBoolean("prf_set_regular_pin_lock", false);
                        // The confirmed candidate becomes the active pattern.
                        SpUtil.getInstance().putString("prf_shape_pattern_style", str);
                        // finish runs before the toast; the toast is built from the application
                        // context, so it still shows after the activity closes.
                        finish();
                        Toast.makeText(getApplicationContext(), "Set Pattern Successfully ", Toast.LENGTH_SHORT).show();
                    } else {
                        // On a mismatch nothing is stored and the view stays open, so the user can
                        // draw again against the same candidate.
                        Toast.makeText(getApplicationContext(), "Pattern not matched. Try again", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*onClick*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Reset leaves the stored candidate alone; it is overwritten only when PatternActivity
            // accepts a new drawing.
            case R.id.txt_ResetPattern:
                Intent intent = new Intent(getApplicationContext(), PatternActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_back:
                finish();
                break;


        }
    }

    /**
     * Back only finishes, without calling super, closing the screen as btn_back does and leaving
     * the flags unchanged.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /*Network Connection*/
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
