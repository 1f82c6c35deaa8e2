/*
 * Binds AddressInfo items from the inherited items list to item_address rows, showing name and
 * phone, region, street, a masked id number and a default label. editMode chooses between a
 * checkbox and a delete icon on each row; delete taps go through a DeleteClickListener that
 * reports the row position to the AddressDeleteListener. The ticked row comes from
 * selectedAddress, set through setSelectedAddress, and removeSelected drops the row at the
 * inherited selectedPosition while handing on the default flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

public class AddressListAdapter extends BaseArrayAdapter<AddressInfo> {
    /**
     * Package-visible so DeleteClickListener can call onDeleteClick on it.
     */
    AddressDeleteListener listener;
    private boolean editMode;
    private LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * Null until setSelectedAddress is called; while it is null the first row is shown checked.
     */
    private AddressInfo selectedAddress;

    public AddressListAdapter(Context context, boolean editMode, AddressDeleteListener listener) {
        super(context);
        this.editMode = editMode;
        this.listener = listener;
    }

    @Override
    public void removeSelected() {
        // A negative position means nothing is selected and nothing happens. If the removed
        // address is the default and others exist, the row after it (or before it, if it is
        // last) becomes default.
        if (selectedPosition >= 0) {
            if (items.get(selectedPosition).isDefault() && getCount() > 1) {
                // The flag is set on the object before removal, so the index shift from the
                // removal does not matter; e.g. with 3 rows, removing index 2 marks index 1, and
                // removing index 0 marks index 1.
                int next = selectedPosition + 1 < getCount() ? selectedPosition + 1 : selectedPosition - 1;
                items.get(next).setIsDefault(true);
            }
            items.remove(selectedPosition);
            notifyDataSetChanged();
        }
    }

    public void setSelectedAddress(AddressInfo selectedAddress) {
        this.selectedAddress = selectedAddress;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // A recycled row carries its holder as the tag, so findViewById runs only when a row is
        // first inflated.
        if (null == convertView) {
            holder = new AddressViewHolder(this);
            convertView = inflater.inflate(R.layout.item_address, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            holder.nameText = (TextView) convertView.findViewById(R.id.addressNameText);
            holder.defaultLabel = (TextView) convertView.findViewById(R.id.defaultLabel);
            holder.cityText = (TextView) convertView.findViewById(R.id.cityText);
            holder.streetText = (TextView) convertView.findViewById(R.id.streetAddressText);
            holder.idCardText = (TextView) convertView.findViewById(R.id.idCardText);
            // set up delete icon
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.deleteIcon);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        // show content
        AddressInfo address = getItem(position);
        holder.nameText.setText(address.getRecipientName() + "，" + address.getPhoneNumber());
        holder.cityText.setText(address.getCitys());
        holder.streetText.setText(address.getStreetAddress1());
        String idNumber = address.getIdCard();
        if(!TextUtils.isEmpty(idNumber)){
            int length=idNumber.length();
            // Only the first and last four characters reach the id_card_label format; e.g. an
            // 18-character number passes substring(0,4) and substring(14,18).
            holder.idCardText.setText(context.getString(R.string.id_card_label, idNumber.substring(0,4),idNumber.substring(length-4,length)));
        } else {
            holder.idCardText.setText("");
        }
        // show checkbox&&delete icon
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        if (address.isDefault()) {
            holder.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.defaultLabel.setVisibility(View.GONE);
        }
        // delete action
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
        boolean ischecked = false;
        // Matched by getId() rather than by object, so the ticked row follows the id of the
        // selected address.
        if (selectedAddress == null) {
            ischecked = position == 0;
        } else {
            ischecked = selectedAddress.getId() == address.getId();
        }
        holder.checkBox.setChecked(ischecked);
        return convertView;
    }

}
