package apps.ee.lock.game.activities.main;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apps.ee.lock.game.MitUtils.DcDataLoad.DcDataName;
import apps.ee.lock.game.R;
import apps.ee.lock.game.utils.BitmapUtils;
import apps.ee.lock.game.utils.SpUtil;

/**
 * Sets the PIN on the keys styled by PasscodeSetActivity: four digits, then the same four again.
 * A match makes the PIN lock the active lock; a mismatch asks for the confirmation again.
 */
public class PasscodeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PASSCODE_LENGTH = 4;
    private static final int[] KEY_IDS = {R.id.one_button, R.id.two_button, R.id.three_button,
            R.id.four_button, R.id.five_button, R.id.six_button, R.id.seven_button,
            R.id.eight_button, R.id.nine_button, R.id.zero_button};

    /*findID*/
    ImageView imgPasscodeBackground;
    TextView txtPasscodeStep;
    private final TextView[] keys = new TextView[KEY_IDS.length];

    BitmapUtils bitmapUtils;
    DcDataName dcDataName;
    String strFirstPasscode;
    StringBuilder strPasscode = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_passcode);

        bitmapUtils = new BitmapUtils(this);
        dcDataName = new DcDataName(this);
        findID();

        init();
    }

    /*findID*/
    private void findID() {
        imgPasscodeBackground = findViewById(R.id.img_Passcode_Background);
        txtPasscodeStep = findViewById(R.id.txt_PasscodeStep);
        for (int i = 0; i < KEY_IDS.length; i++) {
            keys[i] = findViewById(KEY_IDS[i]);
            keys[i].setOnClickListener(this);
        }
    }

    /*Init*/
    private void init() {
        imgPasscodeBackground.setImageBitmap(bitmapUtils.getBackgroundBitmap());

        // The same shape and digit colour as PasscodeSetActivity: black on shapes 11 and 18.
        int intGetPinShapePosition = SpUtil.getInstance().getInt("prf_selected_pinlock_shape_position");
        BitmapDrawable bitmapShape = new BitmapDrawable(getResources(), dcDataName.getDcSingleShapePasscode(intGetPinShapePosition));
        int textColor = (intGetPinShapePosition == 11 || intGetPinShapePosition == 18) ? Color.BLACK : Color.WHITE;
        for (TextView key : keys) {
            key.setBackground(bitmapShape);
            key.setTextColor(textColor);
        }
        showStep();
    }

    /*onClick*/
    @Override
    public void onClick(View v) {
        strPasscode.append(((TextView) v).getText());
        if (strPasscode.length() < PASSCODE_LENGTH) {
            showStep();
            return;
        }
        String strEntered = strPasscode.toString();
        strPasscode.setLength(0);
        if (strFirstPasscode == null) {
            strFirstPasscode = strEntered;
            showStep();
        } else if (strFirstPasscode.equals(strEntered)) {
            SpUtil.getInstance().putString("prf_regular_pin_passcode", strEntered);
            SpUtil.getInstance().putBoolean("prf_set_pin", true);
            SpUtil.getInstance().putBoolean("prf_set_regular_pin_lock", true);
            // PIN and pattern lock are mutually exclusive: turning this one on turns the other off.
            SpUtil.getInstance().putBoolean("prf_set_shape_pattern_lock", false);
            Toast.makeText(getApplicationContext(), "Passcode Set Successfully ", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Passcode not matched. Try again", Toast.LENGTH_SHORT).show();
            showStep();
        }
    }

    private void showStep() {
        int step = strFirstPasscode == null ? R.string.passcode_enter : R.string.passcode_confirm;
        txtPasscodeStep.setText(getString(step, strPasscode.length(), PASSCODE_LENGTH));
    }
}
