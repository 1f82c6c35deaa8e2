package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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

	public void setSelectedName(String name) {
		selectedName = name;
		notifyDataSetChanged();
	}
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        PayMethodViewHolder paymethodviewholder;
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(2130903192, null);
            paymethodviewholder = new PayMethodViewHolder(this);
            paymethodviewholder.icon = (ImageView)view.findViewById(2131493495);
            paymethodviewholder.title = (TextView)view.findViewById(2131493496);
            paymethodviewholder.checkBox = (CheckBox)view.findViewById(2131493497);
            view.setTag(paymethodviewholder);
        } else
        {
            paymethodviewholder = (PayMethodViewHolder)view.getTag();
        }
        PayMethod paymethod = (PayMethod)getItem(i);
        view.setOnClickListener(new PayMethodClickListener(this, paymethod));
        String s = paymethod.getPaymentMethodName();
        if("weixinpay".equals(s))
        {
            paymethodviewholder.icon.setImageResource(2130837900);
            paymethodviewholder.title.setText(2131165699);
        } else
        if("alipay".equals(s))
        {
            paymethodviewholder.icon.setImageResource(2130837834);
            paymethodviewholder.title.setText(2131165695);
        } else
        {
            paymethodviewholder.icon.setImageDrawable(null);
            paymethodviewholder.title.setText(s);
        }
        boolean flag;
        if(!TextUtils.isEmpty(selectedName) && selectedName.equals(s))
            flag = true;
        else
            flag = false;
        paymethodviewholder.checkBox.setChecked(flag);
        return view;
    }
}
