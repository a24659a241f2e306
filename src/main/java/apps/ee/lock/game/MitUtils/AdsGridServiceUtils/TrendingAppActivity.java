package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import apps.ee.lock.game.MitUtils.PlayStoreGo;
import apps.ee.lock.game.MitUtils.UnderlineTextView;
import apps.ee.lock.game.R;

public class TrendingAppActivity extends AppCompatActivity implements MitGridAds.OnMitAdsLoad {
    private GridView adsGridView;
    private Activity mContext;
    MitGridAds mitGridAds;
    UnderlineTextView privacyPolicy;
    RelativeLayout layoutAdstext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trendind_app);

        this.mContext = this;
        // This instance's arrTrendingAppAdData is the list that onMitGridLoading later reads, for
        // both the adapter and the click handler.
        mitGridAds = new MitGridAds(this.mContext);
        ImageView btn_Adsback = findViewById(R.id.btn_Adsback);
        RelativeLayout no_internet_layout = findViewById(R.id.no_internet_layout);
        layoutAdstext = findViewById(R.id.layout_adstext);
        adsGridView = findViewById(R.id.ads_gridview);
        // Connectivity is checked once, at creation; nothing in this class updates the banner if
        // the network changes afterwards.
        if(ConnectivityReceiver.isConnected()){
            no_internet_layout.setVisibility(View.GONE);
        } else{
            no_internet_layout.setVisibility(View.VISIBLE);
        }
        btn_Adsback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        privacyPolicy = findViewById(R.id.privacy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreGo.onClickPrivacy(mContext);
            }
        });
    }
    @Override
    public void onMitGridLoading() {
        // If the list is still null, nothing is shown, and the grid and its header keep the
        // visibility they have in the layout.
        if (mitGridAds.arrTrendingAppAdData != null) {
            adsGridView.setVisibility(View.VISIBLE);
            layoutAdstext.setVisibility(View.VISIBLE);
            AdsGridAdapter adsGridAdapter = new AdsGridAdapter(mContext, R.layout.ads_griditem,mitGridAds.arrTrendingAppAdData);
            adsGridView.setAdapter(adsGridAdapter);

            adsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    // The position indexes the same list handed to the adapter, so the tapped cell
                    // and its package line up.
                    String packageName = mitGridAds.arrTrendingAppAdData.get(position).getPackage_name();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&&referrer=apps.ee.lock.game")));
                }
            });

        }
    }
}
