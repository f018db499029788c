/*
 * Gives Gson the generic target type, a list of picker provinces, for parsing the city data.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CityListTypeToken extends TypeToken<ArrayList<AddressPicker.Province>> {
  final CityPickerTask task;

  CityListTypeToken(CityPickerTask task) {
    this.task = task;
  }
}
