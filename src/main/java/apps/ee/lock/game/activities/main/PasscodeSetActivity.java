/*
 * Lets the user pick the image shown behind the ten digit keys of the PIN lock screen, and
 * previews the choice live. onCreate sets up the optional banner ad, binds views in findID, then
 * calls init. init reads the saved shape index, paints the preview through setShapePreference and
 * fills a horizontal list with twenty shape bitmaps from DcDataName. Tapping a thumbnail saves its
 * index under prf_selected_pinlock_shape_position and fades each key to the new shape. The edit
 * and back-shape buttons swap between the menu and the picker panel, while done opens
 * PasscodeActivity.
 */
package apps.ee.lock.game.activities.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.ee.lock.game.MitUtils.DcDataLoad.DcDataName;
import apps.ee.lock.game.R;
import apps.ee.lock.game.utils.BitmapUtils;
import apps.ee.lock.game.utils.SpUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the four header buttons; thumbnail taps are handled inside
 * ShapeListAdapter instead.
 */
public class PasscodeSetActivity extends AppCompatActivity implements View.OnClickListener {

    /*findID*/

    RecyclerView shapeRecyclerView;
    LinearLayout layoutMenu, layoutPinLockShape;
    ImageView btnBackShape, btnBack, btnPinLockShapeEdit, btnPinLockShapeDone, imgPinLockBackground;

    AdView adView;
    Activity mContext;
    DcDataName dcDataName;
    /**
     * Shape index read from preferences in init; it must be set before setShapePreference runs,
     * because that method uses it to pick both the key image and the text colour.
     */
    int intGetPinShapePosition;

    ShapeListAdapter shapeListAdapter;
    /**
     * One bitmap per selectable shape, indices 0 to 19; the adapter is given this same list, so a
     * row position matches the index saved in preferences.
     */
    ArrayList<Bitmap> shapePasscodeArrayList = new ArrayList<>();
    /**
     * Replaced on every ImageViewAnimatedChange call, so these hold the animations loaded by the
     * most recent key change.
     */
    Animation anim_in;
    Animation anim_out;
    BitmapUtils bitmapUtils;

    /**
     * The ten digit keys of the preview keypad; each gets the same shape drawable and a text
     * colour chosen from the shape index.
     */
    private TextView mOneButton, mTwoButton, mThreeButton, mFourButton, mFiveButton, mSixButton, mSevenButton, mEightButton, mNineButton, mZeroButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_passcode_set);

        /*Ad View*/
        adView = findViewById(R.id.banner_adView);
        // The ad block runs only when the isAdVisible resource is true; the request is sent only
        // when isOnline reports a network, but the listener is attached either way and its
        // callbacks only log.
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

        bitmapUtils = new BitmapUtils(this);

        // DcDataName must exist before init, which asks it for the shape bitmaps.
        dcDataName = new DcDataName(this);
        // findID has to run before init because init and setShapePreference draw straight into the
        // views it looks up.
        findID();

        init();
    }

    /*findID*/
    private void findID() {

        shapeRecyclerView = findViewById(R.id.shape_recyclerview);

        mOneButton = findViewById(R.id.one_button);
        mTwoButton = findViewById(R.id.two_button);
        mThreeButton = findViewById(R.id.three_button);
        mFourButton = findViewById(R.id.four_button);
        mFiveButton = findViewById(R.id.five_button);
        mSixButton = findViewById(R.id.six_button);
        mSevenButton = findViewById(R.id.seven_button);
        mEightButton = findViewById(R.id.eight_button);
        mNineButton = findViewById(R.id.nine_button);
        mZeroButton = findViewById(R.id.zero_button);


        btnBackShape = findViewById(R.id.btn_back_shape);
        btnBack = findViewById(R.id.btn_back);
        layoutMenu = findViewById(R.id.layout_menu);
        layoutPinLockShape = findViewById(R.id.layout_PinLockShape);
        btnPinLockShapeEdit = findViewById(R.id.btn_PinLockShapeEdit);
        btnPinLockShapeDone = findViewById(R.id.btn_PinLockShapeDone);
        imgPinLockBackground = findViewById(R.id.img_PinLock_Background);

        // Only these four views route to onClick; the digit keys get no listener, so tapping the
        // preview keypad does nothing.
        btnBack.setOnClickListener(this);
        btnBackShape.setOnClickListener(this);
        btnPinLockShapeEdit.setOnClickListener(this);
        btnPinLockShapeDone.setOnClickListener(this);
    }

    /**
     * Paints the preview from saved state: the background comes from BitmapUtils, one
     * BitmapDrawable for the stored index is shared by all ten keys, then setFontColor picks black
     * or white digits for that index.
     */
    private void setShapePreference() {
        imgPinLockBackground.setImageBitmap(bitmapUtils.getBackgroundBitmap());

        BitmapDrawable bitmapShape = new BitmapDrawable(getResources(), dcDataName.getDcSingleShapePasscode(intGetPinShapePosition));

        mOneButton.setBackground(bitmapShape);
        mTwoButton.setBackground(bitmapShape);
        mThreeButton.setBackground(bitmapShape);
        mFourButton.setBackground(bitmapShape);
        mFiveButton.setBackground(bitmapShape);
        mSixButton.setBackground(bitmapShape);
        mSevenButton.setBackground(bitmapShape);
        mEightButton.setBackground(bitmapShape);
        mNineButton.setBackground(bitmapShape);
        mZeroButton.setBackground(bitmapShape);

        setFontColor(intGetPinShapePosition);
    }

    /*Init*/
    private void init() {

        // Same key the adapter writes when a thumbnail is tapped, so reopening the screen shows
        // the last choice.
        intGetPinShapePosition = SpUtil.getInstance().getInt("prf_selected_pinlock_shape_position");

        setShapePreference();


        // Fills the list only when it is empty, so a repeated init does not append a second set;
        // the loop asks for indices 0 to 19, giving twenty thumbnails.
        if (shapePasscodeArrayList.isEmpty()) {
            for (int i = 0; i < 20; i++) {
                shapePasscodeArrayList.add(dcDataName.getDcSingleShapePasscode(i));
            }
        }

        if (shapePasscodeArrayList != null) {

            // A horizontal, non-reversed layout puts the thumbnails in one sideways-scrolling row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            shapeRecyclerView.setLayoutManager(linearLayoutManager);
            shapeRecyclerView.setItemAnimator(new DefaultItemAnimator());
            shapeListAdapter = new ShapeListAdapter(this, shapePasscodeArrayList);
            shapeRecyclerView.setAdapter(shapeListAdapter);
        }
    }

    /*onClick*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Edit shows the shape picker panel and hides the menu; btn_back_shape below reverses
            // the swap.
            case R.id.btn_PinLockShapeEdit:
                layoutPinLockShape.setVisibility(View.VISIBLE);
                layoutMenu.setVisibility(View.GONE);
                break;
            // Done saves nothing itself, since each thumbnail tap has already stored its index; it
            // opens PasscodeActivity and closes this screen.
            case R.id.btn_PinLockShapeDone:
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_back_shape:
                layoutPinLockShape.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.VISIBLE);
                break;

            // Back closes the screen and keeps whatever shape was last tapped, because the choice
            // is saved at tap time.
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Binds each shape bitmap to a thumbnail; as an inner class it reaches the activity's key
     * fields and ImageViewAnimatedChange directly.
     */
    public class ShapeListAdapter extends RecyclerView.Adapter<ShapeListAdapter.MyViewHolder> {
        private ArrayList<Bitmap> arrShape;
        Context mContext;


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView shape_thumbnail;

            public MyViewHolder(View view) {
                super(view);
                shape_thumbnail = view.findViewById(R.id.shape_thumbnail);
            }
        }


        public ShapeListAdapter(Context context, ArrayList<Bitmap> arrCategoryList) {
            this.mContext = context;
            this.arrShape = arrCategoryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_shape_list_view, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            // The bitmap is taken from the holder's current adapter position.
            int pos = holder.getAdapterPosition();

            BitmapDrawable bitmapShape = new BitmapDrawable(getResources(), arrShape.get(pos));
            holder.shape_thumbnail.setBackground(bitmapShape);

            holder.shape_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads getAdapterPosition again at tap time instead of keeping
                    // pos, so the saved index is the row's position when tapped; tapping the
                    // twelfth thumbnail stores 11, which gives black digit text.
                    SpUtil.getInstance().putInt("prf_selected_pinlock_shape_position", holder.getAdapterPosition());

                    BitmapDrawable bitmapShape = new BitmapDrawable(getResources(), arrShape.get(holder.getAdapterPosition()));

                    // Each of the ten keys runs its own fade-out and fade-in with the same
                    // drawable; the index is passed so each key can choose its text colour when
                    // its fade-out ends.
                    ImageViewAnimatedChange(mOneButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mTwoButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mThreeButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mFourButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mFiveButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mSixButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mSevenButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mEightButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mNineButton, bitmapShape, holder.getAdapterPosition());
                    ImageViewAnimatedChange(mZeroButton, bitmapShape, holder.getAdapterPosition());
                }
            });
        }


        @Override
        public int getItemCount() {
            // Follows the shared list, which holds twenty entries after init.
            return arrShape.size();
        }

    }

    /**
     * Fades v out, then swaps its background and text colour when the fade-out ends, then fades it
     * back in. Index 11 turns only v black, 18 turns all ten keys black through
     * setAllTextFontColor, and any other index turns v white. Picking index 18 therefore runs
     * setAllTextFontColor ten times, once per key.
     */
    public void ImageViewAnimatedChange(final TextView v, final Drawable new_image, final int pos) {
        anim_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        anim_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setBackground(new_image);

                if (pos == 11) {
                    v.setTextColor(Color.BLACK);
                } else if (pos == 18) {
                    setAllTextFontColor();
                } else {
                    v.setTextColor(Color.WHITE);
                }

                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                // Starting the fade-in from the fade-out's end callback keeps the two in sequence,
                // so the background swap happens between them.
                v.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        v.startAnimation(anim_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Colour rule for the first preview: indices 11 and 18 give black digits on all keys, every
     * other index gives white.
     */
    private void setFontColor(int position) {
        if (position == 11) {
            setAllTextFontColor();
        } else if (position == 18) {
            setAllTextFontColor();
        } else {
            setTextFontColor();
        }
    }

    private void setAllTextFontColor() {
        mOneButton.setTextColor(Color.BLACK);
        mTwoButton.setTextColor(Color.BLACK);
        mThreeButton.setTextColor(Color.BLACK);
        mFourButton.setTextColor(Color.BLACK);
        mFiveButton.setTextColor(Color.BLACK);
        mSixButton.setTextColor(Color.BLACK);
        mSevenButton.setTextColor(Color.BLACK);
        mEightButton.setTextColor(Color.BLACK);
        mNineButton.setTextColor(Color.BLACK);
        mZeroButton.setTextColor(Color.BLACK);
    }

    private void setTextFontColor() {
        mOneButton.setTextColor(Color.WHITE);
        mTwoButton.setTextColor(Color.WHITE);
        mThreeButton.setTextColor(Color.WHITE);
        mFourButton.setTextColor(Color.WHITE);
        mFiveButton.setTextColor(Color.WHITE);
        mSixButton.setTextColor(Color.WHITE);
        mSevenButton.setTextColor(Color.WHITE);
        mEightButton.setTextColor(Color.WHITE);
        mNineButton.setTextColor(Color.WHITE);
        mZeroButton.setTextColor(Color.WHITE);
    }

    /**
     * Returns false when there is no active network (null NetworkInfo); otherwise returns
     * isConnectedOrConnecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
