/*
 * Lists payment methods as rows of icon, title and check box. Two known method names map to
 * bundled icons and strings, and other names show as given; the row whose name matches
 * selectedName is checked, and a tap goes through PayMethodClickListener to the listener given at
 * construction.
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
import com.lanlelio.android.sixcity.model.PayMethod;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

public class PayMethodAdapter extends BaseArrayAdapter<PayMethod> {
	OnPayMethodSelectedListener listener;
	private String selectedName;

	public PayMethodAdapter(Context context, OnPayMethodSelectedListener payMethodSelectedListener)
    {
		super(context);
		listener = payMethodSelectedListener;
    }

	/**
	 * Redraws at once so the check mark moves to the row with this name; null or empty leaves
	 * every row unchecked.
	 */
	public void setSelectedName(String name) {
		selectedName = name;
		notifyDataSetChanged();
	}
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        PayMethodViewHolder paymethodviewholder;
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_paymethod_layout, null);
            paymethodviewholder = new PayMethodViewHolder(this);
            paymethodviewholder.icon = (ImageView)view.findViewById(R.id.paymethod_icon);
            paymethodviewholder.title = (TextView)view.findViewById(R.id.paymethod_name);
            paymethodviewholder.checkBox = (CheckBox)view.findViewById(R.id.paymethod_check);
            view.setTag(paymethodviewholder);
        } else
        {
            paymethodviewholder = (PayMethodViewHolder)view.getTag();
        }
        PayMethod paymethod = (PayMethod)getItem(i);
        // A fresh listener is attached on every bind so a recycled row reports the item it now
        // shows.
        view.setOnClickListener(new PayMethodClickListener(this, paymethod));
        String s = paymethod.getPaymentMethodName();
        if("weixinpay".equals(s))
        {
            paymethodviewholder.icon.setImageResource(R.drawable.icon_wechat_pay);
            paymethodviewholder.title.setText(R.string.recharge_wx);
        } else
        if("alipay".equals(s))
        {
            paymethodviewholder.icon.setImageResource(R.drawable.icon_alipay_pay);
            paymethodviewholder.title.setText(R.string.recharge_alipay);
        } else
        {
            // The icon is cleared because a recycled row may still show another method's icon.
            paymethodviewholder.icon.setImageDrawable(null);
            paymethodviewholder.title.setText(s);
        }
        boolean flag;
        // For example, with selectedName "alipay" only the alipay row is checked; the empty check
        // keeps all rows unchecked before any selection.
        if(!TextUtils.isEmpty(selectedName) && selectedName.equals(s))
            flag = true;
        else
            flag = false;
        paymethodviewholder.checkBox.setChecked(flag);
        return view;
    }
}
