/*
 * Lists the receiver addresses held by the management view, binding each address to a
 * receiver_item row through a ReceiverViewHolder. getCount, getItem and getView each read the
 * view's current address list, so changes to that list appear at the next rebind. On each row, the
 * name and phone fields get listeners that carry the position, one to select the address and one
 * to edit it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners can reach the view's dialog and address list.
     */
    final WeShopReceiverAddressMgtView addressView;
    /**
     * Used for inflation here; the listeners use it to start the edit screen or to return a
     * result.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView, BaseActivity baseActivity) {
        this.addressView = weShopReceiverAddressMgtView;
        this.activity = baseActivity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressView).addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressView).addresses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ReceiverViewHolder receiverViewHolder;
        // Only a null convertView is inflated; a recycled row is expected to carry this adapter's
        // ReceiverViewHolder tag.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.receiver_item, null);
            receiverViewHolder = new ReceiverViewHolder(this.addressView);
            receiverViewHolder.nameText = (TextView) view.findViewById(R.id.receiver_name);
            receiverViewHolder.phoneText = (TextView) view.findViewById(R.id.receiver_phone);
            receiverViewHolder.postcodeText = (TextView) view.findViewById(R.id.receiver_postcode);
            receiverViewHolder.addressText = (TextView) view.findViewById(R.id.receiver_address);
            receiverViewHolder.defaultTag = (TextView) view.findViewById(R.id.receiver_default);
            view.setTag(receiverViewHolder);
        } else {
            receiverViewHolder = (ReceiverViewHolder) convertView.getTag();
            view = convertView;
        }
        ReceiverInfo receiverAddress = WeShopReceiverAddressMgtView.getAddressList(this.addressView).addresses.get(position);
        // The default tag is set both ways, because a recycled row may still show it from another
        // address.
        if (receiverAddress.isDefault) {
            receiverViewHolder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            receiverViewHolder.defaultTag.setVisibility(View.GONE);
        }
        // Tapping the name picks the address, tapping the phone edits it.
        receiverViewHolder.nameText.setText(receiverAddress.receiverName);
        receiverViewHolder.phoneText.setText(receiverAddress.mobileNumber);
        receiverViewHolder.postcodeText.setText(receiverAddress.postCode);
        receiverViewHolder.addressText.setText(receiverAddress.address);
        // New listeners are attached on each bind, because a recycled row's position changes.
        receiverViewHolder.nameText.setOnClickListener(new ReceiverSelectListener(this, position));
        receiverViewHolder.phoneText.setOnClickListener(new ReceiverEditListener(this, position));
        return view;
    }
}
