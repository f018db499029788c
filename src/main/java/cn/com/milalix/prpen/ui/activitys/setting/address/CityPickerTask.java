/*
 * Loads city data from the city.json asset off the main thread, then shows an address picker with
 * the place given to execute preselected. The constructor shows a progress dialog at once, and
 * onPostExecute dismisses it, so create and execute the task on the main thread. The chosen place
 * leaves through AddressPickerListener to the callback.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.ProgressDialogView;
import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CityPickerTask extends AsyncTask<String, Void, ArrayList<AddressPicker.Province>> {
    /**
     * These preselection parts stay empty unless execute supplies them.
     */
    private String county = "";
    private String city = "";
    private String province = "";

    private Activity activity;
    /**
     * Package-visible so AddressPickerListener can reach it. It may be null, and both readers
     * check for that.
     */
    AddressCallback callback;
    private ProgressDialogView progressView;

    public CityPickerTask(Activity activity, AddressCallback callback) {
        this.callback = callback;
        this.activity = activity;
        progressView = new ProgressDialogView(activity);
        progressView.show();
    }

    @Override
    protected ArrayList<AddressPicker.Province> doInBackground(String... params) {
        return parseArgsAndLoadCities(params);
    }

    /**
     * Reads up to three arguments in province, city, county order. For example, {"A","B"} sets
     * province A and city B and leaves county empty. Zero arguments, or more than three, set
     * nothing.
     */
    protected ArrayList<AddressPicker.Province> parseArgsAndLoadCities(String... args) {
        if (args != null) {
            switch (args.length) {
                case 1:
                    province = args[0];
                    break;
                case 2:
                    province = args[0];
                    city = args[1];
                    break;
                case 3:
                    province = args[0];
                    city = args[1];
                    county = args[2];
                    break;
            }
        }
        // The empty list stays as the result if reading or parsing throws. An empty asset text can
        // instead make Gson return null.
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        try {
            String json = AssetsReader.readAssetText(activity, "city.json");
            data = new Gson().fromJson(json, new CityListTypeToken(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<AddressPicker.Province> data) {
        progressView.dismiss();
        // Null or empty data skips the picker and reports an error through the callback, if one is
        // set.
        if (data != null && data.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setSelectedItem(province, city, county);
            picker.setAnimationStyle(R.style.pickeranim);
            Resources res = activity.getResources();
            // Without resources the styling is skipped, but the picker still opens.
            if (res != null) {
                picker.setLineColor(res.getColor(R.color.colorPrimary));
                picker.setTopLineColor(res.getColor(R.color.colorPrimary));
                picker.setSubmitTextColor(res.getColor(R.color.colorPrimary));
                picker.setTextColor(res.getColor(R.color.gray_24));
                picker.setTextSize((int) res.getDimension(R.dimen.low_text_size));
            }
            picker.setCancelVisible(false);
            picker.setOnAddressPickListener(new AddressPickerListener(this));
            picker.show();
        } else if (callback != null) {
            callback.showError("数据初始化失败");
        }
    }

}
