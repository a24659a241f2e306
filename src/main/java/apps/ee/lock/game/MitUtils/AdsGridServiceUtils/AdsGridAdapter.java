package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import apps.ee.lock.game.R;

/**
 * Shows each trending app's name in the given item layout.
 */
public class AdsGridAdapter extends ArrayAdapter<TrendingAppAdData> {

    private final int resource;

    public AdsGridAdapter(Context context, int resource, ArrayList<TrendingAppAdData> arrTrendingAppAdData) {
        super(context, resource, arrTrendingAppAdData);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView txtAppName = convertView.findViewById(R.id.txt_AppName);
        txtAppName.setText(getItem(position).getApp_name());
        return convertView;
    }
}
