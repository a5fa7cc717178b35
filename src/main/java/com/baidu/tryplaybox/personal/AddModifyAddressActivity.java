/*
 * Form screen that creates, edits or deletes one postal address of the signed-in user. initData
 * looks for an AddressItem extra on the launching intent; if there is one, the screen is in edit
 * mode and initViews prefills every field from it. The region fields come from CityPickerDialog,
 * which reports back through onCityPicked. Saving runs checkInput first, then sends either an add
 * or a modify request with the user's uid. In edit mode the delete icon sends a delete request for
 * the same addressId.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.api.AddAddress;
import com.baidu.tryplaybox.personal.api.DelAddress;
import com.baidu.tryplaybox.personal.api.ModifyAddress;
import com.baidu.tryplaybox.personal.citypicker.CityPickerDialog;
import com.baidu.tryplaybox.personal.model.AddressItem;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.regex.Pattern;

public class AddModifyAddressActivity extends AbsTitleActivity implements CityPickerDialog.OnCityPickedListener {
    private EditText nameView;
    private EditText phoneView;
    private TextView cityView;
    private EditText zipCodeView;
    private EditText detailView;
    private CheckBox defaultCheckBox;

    /**
     * True only when the intent carried an address; on save it picks modify over add.
     */
    private boolean isEditMode;
    /**
     * The address being edited, or null in add mode.
     */
    private AddressItem address;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, AddModifyAddressActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.address_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_modify_address_layout;
    }

    @Override
    protected void initViews(View view) {
        nameView = view.findViewById(R.id.name);
        phoneView = view.findViewById(R.id.phone);
        cityView = view.findViewById(R.id.city);
        detailView = view.findViewById(R.id.address);
        zipCodeView = view.findViewById(R.id.zip_code);
        defaultCheckBox = view.findViewById(R.id.set_default);
        setClickListeners(view, R.id.city, R.id.save);
        // Needs address and isEditMode already filled in by initData. In edit mode
        // every field is prefilled and the delete action icon is shown.
        if (isEditMode) {
            setActionIconRes(true, R.drawable.icon_delete);
            nameView.setText(address.receiver);
            phoneView.setText(address.mobile);
            province = address.province;
            city = address.city;
            district = address.district;
            // Region parts are joined with no separator, the same way onCityPicked shows them.
            cityView.setText(province + city + district);
            cityView.setTextColor(getResources().getColor(R.color.text_primary_color));
            zipCodeView.setText(address.zipCode);
            detailView.setText(address.detailAddress);
            defaultCheckBox.setChecked(address.isDefault);
        }
    }

    @Override
    protected void initData() {
        // Reads the extra under the key "address". When it is missing, address stays null and the
        // screen stays in add mode.
        address = (AddressItem) getIntent().getSerializableExtra("address");
        if (address != null) {
            isEditMode = true;
        }
    }

    /**
     * Region parts chosen for the address. They start from the edited address, or stay null until
     * the picker reports a choice; checkInput rejects a save while any of them is empty.
     */
    private String province;
    private String city;
    private String district;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.city:
            // The picker opens at the current region, so in edit mode it starts on the saved one.
            CityPickerDialog pickerDialog = new CityPickerDialog(this, province, city, district);
            pickerDialog.setOnCityPickedListener(this);
            pickerDialog.show();
            break;
        case R.id.save:
            // Nothing is sent unless every field passes checkInput.
            if (checkInput()) {
                if (!isEditMode) {
                    // A new address has no addressId yet, so only the form values and the default
                    // flag are sent.
                    AddAddress.create(this, AccountManager.getInstance().getUid(this),
                            nameView.getText().toString(), phoneView.getText().toString(),
                            province, city, district, zipCodeView.getText().toString(),
                            detailView.getText().toString(),
                            defaultCheckBox.isChecked())
                            .send(new AddressCommitCallback(this));
                } else {
                    // Edit sends the same fields as add, plus the addressId of the item being
                    // changed.
                    ModifyAddress.create(this, AccountManager.getInstance().getUid(this), address.addressId,
                            nameView.getText().toString(), phoneView.getText().toString(),
                            province, city, district, zipCodeView.getText().toString(),
                            detailView.getText().toString(),
                            defaultCheckBox.isChecked())
                            .send(new AddressModifyCallback(this));
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActionClick() {
        // The delete icon is set only in edit mode, where address is not null and supplies the
        // addressId.
        DelAddress.create(this, AccountManager.getInstance().getUid(this),
                address.addressId).send(new AddressDeleteCallback(this));
    }

    @Override
    public void onCityPicked(String province, String city, String district, String zipCode) {
        this.province = province;
        this.city = city;
        this.district = district;
        cityView.setText(this.province + this.city + this.district);
        cityView.setTextColor(getResources().getColor(R.color.text_primary_color));
        // The picker's zip code replaces whatever was typed in the zip field.
        zipCodeView.setText(zipCode);
    }

    /**
     * Checks name, phone, region, detail and zip in that order, and shows a toast only for the
     * first failure. The result is true only when every check passes. The zip check looks at
     * length alone, so "123456" passes and "12345" fails.
     */
    private boolean checkInput() {
        boolean result = false;
        if (TextUtils.isEmpty(nameView.getText())) {
            ToastUtils.showToast(this, R.string.address_error_name);
        } else if (TextUtils.isEmpty(phoneView.getText()) || !isValidPhone(phoneView.getText().toString())) {
            ToastUtils.showToast(this, R.string.address_error_phone);
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            ToastUtils.showToast(this, R.string.address_error_city);
        } else if (TextUtils.isEmpty(detailView.getText())) {
            ToastUtils.showToast(this, R.string.address_error_address);
        } else if (TextUtils.isEmpty(zipCodeView.getText()) || zipCodeView.getText().length() != 6) {
            ToastUtils.showToast(this, R.string.address_error_zip);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Matches exactly eleven digits that start with 1. A 1 followed by ten digits passes; ten
     * digits in all, or a leading 2, fail.
     */
    public static boolean isValidPhone(String mobiles) {
        String telRegex = "^(1)\\d{10}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }
}
