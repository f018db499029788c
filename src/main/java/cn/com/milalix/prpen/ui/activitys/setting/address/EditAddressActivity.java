/*
 * Form screen for a postal address: district, detailed address, postcode and receiver name. start
 * opens it with an '@'-joined address string used to prefill the form. SetAddressResponseListener
 * returns the result after the server accepts the change. The district comes from CityPickerTask,
 * seeded with the stored district, and AddressPickerCallback writes it back into the form.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.regex.Pattern;

public class EditAddressActivity extends AppBarActivity {
    @Bind(R.id.et_address_district) TextView mTvDistrict;
    @Bind(R.id.et_address_details) FastEditText mEtAddress;
    @Bind(R.id.et_address_postcode) FastEditText mEtPostcode;
    @Bind(R.id.et_address_receiver) FastEditText mEtReceiver;

    /**
     * Filled from the incoming extra in onCreate. Only district is read later, as the picker's
     * preselection.
     */
    private String address;
    private String district;
    private String postcode;
    private String receiver;

    public static void start(Activity activity, String address, int requestCode) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadCityData() {
        // 城市默认值为“北京市-北京市-海淀区”
        String[] cities = {"北京市", "北京市", "海淀区"};
        // The stored district is used only when it splits on '-' into exactly three parts. "A-B-C"
        // gives {A, B, C}, while "A-B" or an empty district keeps the default trio.
        if (!TextUtils.isEmpty(district)) {
            String[] d = district.split("-");
            if (d != null && d.length == 3) cities = d;
        }
        // A new task is built on each call because an AsyncTask can be executed only once.
        new CityPickerTask(this, new AddressPickerCallback(this)).execute(cities);
    }

    @OnClick(2131624107)
    protected void pickDistrict() {
        loadCityData();
    }

    @OnClick(R.id.bt_address_commit)
    protected void commitAddress() {
        UserInfo user = new UserInfo();
        // The district is read from the view rather than the field, so a value just picked is the
        // one used.
        String district = mTvDistrict.getText().toString();
        String address = getText(mEtAddress);
        String postcode = getText(mEtPostcode);
        String receiver = getText(mEtReceiver);

        // The checks run in this order and stop at the first failure, so each attempt shows one
        // tip. Every check except the district check also shakes the offending input.
        if (TextUtils.isEmpty(district)) {
            showTip("所在地区不能为空");
        } else if (TextUtils.isEmpty(address)) {
            showTip("详细地址不能为空");
            mEtAddress.setShakeAnimation();
        } else if (TextUtils.isEmpty(postcode)) {
            showTip("邮政编码不能为空");
            mEtPostcode.setShakeAnimation();
        } else if (!Pattern.compile("^\\d{6}$").matcher(postcode).find()) {
            showTip("请输入正确的邮政编码");
            mEtPostcode.setShakeAnimation();
        } else if (TextUtils.isEmpty(receiver)) {
            showTip("收件人姓名不能为空");
            mEtReceiver.setShakeAnimation();
        } else {
            user.setDistrict(district);
            user.setAddress(address);
            user.setPostcode(postcode);
            // The receiver name is sent in the user record's parent-name field.
            user.setParentName(receiver);
            // The progress view stays up until the response listener dismisses it, on success or
            // failure.
            showProgressView();
            // The entered values also go to the listener, which returns them in the result extra.
            UserManager.doSetAddress(new SetAddressResponseListener(this, district, address, postcode, receiver), user);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        Intent intent = getIntent();
        // Without an intent the form simply starts empty.
        if (intent == null) return;

        String address = intent.getStringExtra("address");
        // The extra is split on '@', and its parts are read by position as address, district,
        // postcode and receiver, so it needs at least four parts. A part that is empty or the text
        // "null" leaves its view blank.
        if (!TextUtils.isEmpty(address)) {
            this.address = address.split("@")[0];
            if (!TextUtils.isEmpty(this.address) && !"null".equals(this.address)) {
                mEtAddress.setText(this.address);
            }

            this.district = address.split("@")[1];
            if (!TextUtils.isEmpty(this.district) && !"null".equals(this.district)) {
                mTvDistrict.setText(this.district);
            }

            this.postcode = address.split("@")[2];
            if (!TextUtils.isEmpty(this.postcode) && !"null".equals(this.postcode)) {
                mEtPostcode.setText(this.postcode);
            }

            this.receiver = address.split("@")[3];
            if (!TextUtils.isEmpty(this.receiver) && !"null".equals(this.receiver)) {
                mEtReceiver.setText(this.receiver);
            }
        }

    }

}
