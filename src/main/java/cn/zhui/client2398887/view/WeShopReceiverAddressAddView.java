/*
 * Builds the receiver address form in code, prefilled from a ReceiverInfo, and exposes its inputs
 * and state through static accessors. The save, city-picker and picker-result listeners work with
 * the view through those accessors. showForm must run before any accessor is used, because it
 * creates every view and the loading dialog. The three area text views are filled from
 * receiverInfo when the form is built and are read back through getProvinceView, getCityView and
 * getDistrictView. The activity's result callback is pointed at AddressPickerResultListener, so a
 * result from the city picker comes back to this form.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.AddressPickerResultListener;
import unnamed.AddressSaveClickListener;
import unnamed.AreaItem;
import unnamed.CityListClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The address form, new or filled in to edit (IsModify): the area from the city picker, the
 * address, name, mobile and postcode, and whether it is the default.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /**
     * The loading dialog is created in showForm and is public, so the listeners can show and
     * dismiss it directly.
     */
    public LoadingDialog loadingDialog;
    private BaseActivity activity;
    private boolean modify;
    private ReceiverInfo receiverInfo;
    /**
     * The city list starts as null. This class only stores it and returns it through setCityList
     * and getCityList.
     */
    private ArrayList<AreaItem> cityList;
    private TextView provinceView;
    private TextView cityView;
    private TextView districtView;
    private EditText addressInput;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText postCodeInput;
    private CheckBox defaultBox;
    private final Handler uiHandler = new Handler();

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
    }

    public void showForm(BaseActivity activity, ReceiverInfo info, boolean modify) {
        this.activity = activity;
        this.modify = modify;
        // A null info is replaced by a new ReceiverInfo, so the fields below read its values
        // instead of failing on null.
        receiverInfo = info == null ? new ReceiverInfo() : info;
        loadingDialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        LinearLayout area = new LinearLayout(activity);
        // A tap anywhere on the area row opens the city picker through CityListClickListener.
        area.setOnClickListener(new CityListClickListener(this));
        provinceView = areaPart(area, R.string.address_province);
        // City and district pass 0, which areaPart takes as "no hint", so only the province part
        // shows a hint.
        cityView = areaPart(area, 0);
        districtView = areaPart(area, 0);
        addView(area);
        addressInput = input(R.string.address_street, receiverInfo.address);
        nameInput = input(R.string.address_name, receiverInfo.receiverName);
        mobileInput = input(R.string.address_mobile, receiverInfo.mobileNumber);
        postCodeInput = input(R.string.address_postcode, receiverInfo.postCode);
        defaultBox = new CheckBox(activity);
        defaultBox.setText(R.string.address_make_default);
        defaultBox.setChecked(receiverInfo.isDefault);
        addView(defaultBox);
        Button save = new Button(activity);
        save.setText(R.string.address_save);
        save.setOnClickListener(new AddressSaveClickListener(this));
        addView(save);
        // This replaces any earlier resultCallback on the activity, so the picker's result reaches
        // AddressPickerResultListener.
        activity.resultCallback = new AddressPickerResultListener(this);
        provinceView.setText(receiverInfo.provinceName);
        cityView.setText(receiverInfo.cityName);
        districtView.setText(receiverInfo.districtName);
    }

    private TextView areaPart(LinearLayout area, int hint) {
        TextView part = new TextView(activity);
        if (hint != 0) part.setHint(hint);
        // The 12-pixel right padding separates province, city and district on one row.
        part.setPadding(0, 0, 12, 0);
        area.addView(part);
        return part;
    }

    private EditText input(int hint, String text) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setText(text);
        addView(input);
        return input;
    }

    public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message)
                .setPositiveButton(R.string.title_action_ok, new EmptyDialogClickListener()).show();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static ArrayList<AreaItem> getCityList(WeShopReceiverAddressAddView view) {
        return view.cityList;
    }

    public static void setCityList(WeShopReceiverAddressAddView view, ArrayList<AreaItem> list) {
        view.cityList = list;
    }

    public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
        return view.provinceView;
    }

    public static TextView getCityView(WeShopReceiverAddressAddView view) {
        return view.cityView;
    }

    public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
        return view.districtView;
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
        return view.addressInput;
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView view) {
        return view.nameInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
        return view.mobileInput;
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
        return view.postCodeInput;
    }

    /**
     * This reads the checkbox's current state, not receiverInfo.isDefault.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultBox.isChecked();
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
        return view.uiHandler;
    }
}
