/*
 * Builds and fills one row of an address list. createView inflates the row layout and caches the
 * receiver, phone, address and default-icon views in fields, and bindView later writes an
 * AddressItem into those cached views. Because the views live in fields, each row view needs its
 * own holder instance, and createView must run on that instance before bindView. A default address
 * gets a formatted string with a red leading span and a visible icon, while any other address
 * shows its four parts joined with no separator. Tapping a row opens AddModifyAddressActivity with
 * that item.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.personal.AddModifyAddressActivity;
import com.baidu.tryplaybox.personal.model.AddressItem;

public class AddressHolder implements ItemViewHolder<AddressItem> {
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private ImageView defaultIcon;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // until the list attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_address_layout, null);
        nameView = view.findViewById(R.id.name);
        phoneView = view.findViewById(R.id.phone);
        defaultIcon = view.findViewById(R.id.default_icon);
        addressView = view.findViewById(R.id.address);
        return view;
    }

    @Override
    public void setupView(Context context, View view) {

    }

    @Override
    public void bindView(Context context, AddressItem item, View view) {
        nameView.setText(item.receiver);
        phoneView.setText(item.mobile);
        if (item.isDefault) {
            SpannableString ss = new SpannableString(context.getString(R.string.address_default,
                    item.province, item.city, item.district, item.detailAddress));
            // highlight the leading "default" marker of the address text
            ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red_color));
            // Colours characters 0 to 3 of the formatted text, so the address_default string must
            // begin with at least four characters before the address parts.
            ss.setSpan(fcs, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            addressView.setText(ss);
        } else {
            addressView.setText(item.province + item.city + item.district + item.detailAddress);
        }

        defaultIcon.setVisibility(item.isDefault ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind, so a recycled row always opens the item it
        // currently shows rather than the one bound before.
        view.setOnClickListener(new EditAddressClickListener(context, item));
    }

    private class EditAddressClickListener implements View.OnClickListener {
        private Context context;
        private AddressItem address;

        public EditAddressClickListener(Context context, AddressItem address) {
            this.context = context;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, AddModifyAddressActivity.class);
            // putExtra compiles for this object only as a Parcelable or Serializable, so
            // AddressItem must be one of them for the activity to receive it.
            intent.putExtra("address", address);
            context.startActivity(intent);
        }
    }
}
