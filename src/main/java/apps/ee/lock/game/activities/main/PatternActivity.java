/*
 * First step of setting a pattern lock: shows the saved background behind a Lock9View and waits
 * for the user to finish drawing. A finished pattern string of at least four characters is stored
 * as a candidate, and PatternConfirmActivity is opened so the user can draw it again. Shorter
 * strings only show a toast, and the user may draw again. The cancel text and back button close
 * the screen without storing anything.
 */
package apps.ee.lock.game.activities.main;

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
import apps.ee.lock.game.utils.BitmapUtils;
import apps.ee.lock.game.utils.Lock9View;
import apps.ee.lock.game.utils.SpUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PatternActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SetPatternLockActivity_";

    /*findID*/
    TextView txtCancelSetPattern;
    ImageView btnBack, imgPatternLockBackground;

    AdView adView;
    BitmapUtils bitmapUtils;
    Lock9View lock9View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pattern);

        /*Ad View*/
        adView = findViewById(R.id.banner_adView);
        // The banner loads only when the isAdVisible resource is true and isOnline reports a
        // network; the listener only logs.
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


        bitmapUtils = new BitmapUtils(this);
        // Views are looked up before init, which draws into the background view and registers the
        // pattern callback.
        findID();

        init();
    }

    /*findID*/
    private void findID() {
        txtCancelSetPattern = findViewById(R.id.txt_CancelSetPattern);
        btnBack = findViewById(R.id.btn_back);
        lock9View = findViewById(R.id.lock_9_view);
        imgPatternLockBackground = findViewById(R.id.img_PatternLock_Background);
        txtCancelSetPattern.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /*init*/
    private void init() {

        imgPatternLockBackground.setImageBitmap(bitmapUtils.getBackgroundBitmap());

        // The try covers only registering the callback; exceptions thrown later inside onFinish
        // are outside it.
        try {
            lock9View.setCallBack(new Lock9View.CallBack() {
                @Override
                public void onFinish(String str) {
                    // String length is the only check: a 3-character result is refused with a
                    // toast and the view stays open, while a 4-character one moves on.
                    if (str.length() < 4) {
                        Toast.makeText(getApplicationContext(), "Please select 4 digit ", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only saves the candidate pattern, apart from the active one. The
                        // pattern and lock flags are switched by PatternConfirmActivity, so
                        // backing out there leaves the lock as it was.
                        SpUtil.getInstance().putString("prf_shape_pattern_candidate", str);
                        // This screen finishes once the confirm screen starts, so the confirm
                        // screen's reset link starts a fresh PatternActivity instead of returning
                        // here.
                        Intent intent = new Intent(getApplicationContext(), PatternConfirmActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*on Click*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both cancel paths only close the screen; nothing was written unless a pattern was
            // accepted.
            case R.id.txt_CancelSetPattern:
                finish();
                break;

            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*Network Connection*/
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
