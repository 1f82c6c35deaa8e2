/*
 * Renders each service conversation as a row with a title built from its business number, its
 * creation time, the latest message text and a cover image. A reminder marker is visible only when
 * that message's status is 2. Rows reuse their views through a holder kept in the view's tag.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.model.TalkMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

import unnamed.ServiceMsgViewHolder;
import unnamed.ImageLoaderUtils;

public class ServiceMsgAdapter extends BaseArrayAdapter<SericeMsg> {
	private LayoutInflater inflater;

	public ServiceMsgAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ServiceMsgViewHolder holder;
		// Views are inflated and looked up once per new row; recycled rows bring their holder in
		// the tag.
		if (convertView == null) {
			holder = new ServiceMsgViewHolder(this, null);
			convertView = inflater.inflate(R.layout.item_listview_feedback, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.imageViewIcon);
			holder.titleView = (TextView) convertView.findViewById(R.id.textViewFeedbackTitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.textViewTime);
			holder.contentView = (TextView) convertView.findViewById(R.id.textViewContent);
			holder.rootView = convertView.findViewById(R.id.view_message_remind);
			convertView.setTag(holder);
		} else {
			holder = (ServiceMsgViewHolder) convertView.getTag();
		}
		// Every field is set on each bind, because a recycled row still shows the previous item's
		// values.
		SericeMsg sericeMsg = getItem(position);
		holder.titleView.setText(context.getString(R.string.title_service, sericeMsg.getBusinessNo()));
		holder.timeView.setText(sericeMsg.getCreateTime());
		TalkMsg talkMsg = sericeMsg.getTalkMsg();
		if (talkMsg != null) {
			holder.contentView.setText(talkMsg.getMsgContent());
			// Status 2 shows the marker; SysMsgActivity sets status 1 on tap, which hides it after
			// the list is notified.
			if (talkMsg.getMsgStatus() == 2) {
				holder.rootView.setVisibility(View.VISIBLE);
			} else {
				holder.rootView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.contentView.setText("");
			holder.rootView.setVisibility(View.INVISIBLE);
		}
		String cover = sericeMsg.getCover();
		ImageLoaderUtils.loadImage(holder.iconView, cover, R.drawable.detail_ad_default_banner, context);
		return convertView;
	}

}
