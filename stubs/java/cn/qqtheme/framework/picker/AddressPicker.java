// Stand-in for AndroidPicker (cn.qqtheme.framework): a dialog with three linked wheels (province,
// city, county) over the platform's NumberPicker; submit hands the picked three to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds three NumberPicker wheels for province, city and county and keeps each lower wheel filled
 * from the one above: a change of province refills the cities and then the counties, and a change
 * of city refills the counties, each wheel going back to its first entry. The dialog is built on
 * the first show() and reused after that; submit dismisses it and hands the three current areas to
 * the listener.
 */
public class AddressPicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private final Button cancelButton;
    private final Button submitButton;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private OnAddressPickListener listener;
    private Dialog dialog;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
        cancelButton = new Button(activity);
        cancelButton.setText(android.R.string.cancel);
        submitButton = new Button(activity);
        submitButton.setText(android.R.string.ok);
        provinceWheel = new NumberPicker(activity);
        cityWheel = new NumberPicker(activity);
        countyWheel = new NumberPicker(activity);
        fill(provinceWheel, provinces);
        provinceWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> onProvinceChanged());
        cityWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> onCityChanged());
        onProvinceChanged();
    }

    /** Turns the wheels to the areas whose names start with these (e.g. "江苏" picks "江苏省"). */
    public void setSelectedItem(String province, String city, String county) {
        provinceWheel.setValue(indexOf(provinces, province));
        onProvinceChanged();
        cityWheel.setValue(indexOf(currentProvince().getCities(), city));
        onCityChanged();
        countyWheel.setValue(indexOf(currentCity().getCounties(), county));
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setCancelTextSize(int sp) {
        cancelButton.setTextSize(sp);
    }

    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    public void setSubmitTextSize(int sp) {
        submitButton.setTextSize(sp);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setGravity(Gravity.CENTER_VERTICAL);
            buttons.addView(cancelButton);
            buttons.addView(new LinearLayout(activity), new LinearLayout.LayoutParams(0, 0, 1f));
            buttons.addView(submitButton);
            LinearLayout wheels = new LinearLayout(activity);
            for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, countyWheel}) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(buttons);
            content.addView(wheels);
            dialog.setContentView(content);
            cancelButton.setOnClickListener(v -> dialog.dismiss());
            submitButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAddressPicked(currentProvince(), currentCity(),
                            currentCity().getCounties().get(countyWheel.getValue()));
                }
            });
        }
        dialog.show();
    }

    private Province currentProvince() {
        return provinces.get(provinceWheel.getValue());
    }

    private City currentCity() {
        return currentProvince().getCities().get(cityWheel.getValue());
    }

    private void onProvinceChanged() {
        fill(cityWheel, currentProvince().getCities());
        onCityChanged();
    }

    private void onCityChanged() {
        fill(countyWheel, currentCity().getCounties());
    }

    private static void fill(NumberPicker wheel, List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        // The old names must go before the range shrinks, and the range must fit before the new names come.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        wheel.setValue(0);
    }

    /**
     * A prefix that matches no name gives 0, so the wheel falls back to its first area.
     */
    private static int indexOf(List<? extends Area> areas, String prefix) {
        for (int i = 0; i < areas.size(); i++) {
            String name = areas.get(i).getAreaName();
            if (name != null && name.startsWith(prefix)) {
                return i;
            }
        }
        return 0;
    }
}
