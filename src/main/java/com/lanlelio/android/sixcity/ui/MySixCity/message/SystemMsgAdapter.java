/*
 * Renders system messages with a title, time and body. An expand/collapse control is added when
 * the body is estimated to need more than four lines. That estimate compares the body's
 * single-line pixel width with the available width. The expanded state is kept on each SystemMsg
 * (isShow), and the container's click listener receives that message.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.SystemMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

import unnamed.SystemMsgToggleListener;
import unnamed.SystemMsgItemViewHolder;
import unnamed.AppUtils;

public class SystemMsgAdapter extends BaseArrayAdapter<SystemMsg> {
	private LayoutInflater inflater;
	private int maxTextWidth;

	public SystemMsgAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		// Available line width: screen width minus 26 dp.
		maxTextWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(context, 26);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SystemMsgItemViewHolder holder;
		if (convertView == null) {
			holder = new SystemMsgItemViewHolder(this, null);
			convertView = inflater.inflate(R.layout.item_listview_system_msg, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.textViewSysMsgTitle);
			// contentView takes the time id and timeView the body id; getView fills them that way
			// round.
			holder.contentView = (TextView) convertView.findViewById(R.id.textViewSysMsgTime);
			holder.timeView = (TextView) convertView.findViewById(R.id.textViewSysMsgContent);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.view_expand_container);
			holder.statusView = (TextView) convertView.findViewById(R.id.textViewStatus);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.imageViewArrow);
			convertView.setTag(holder);
		} else {
			holder = (SystemMsgItemViewHolder) convertView.getTag();
		}
		SystemMsg sysMsg = getItem(position);
		holder.titleView.setText(sysMsg.getMsgTitle());
		holder.contentView.setText(sysMsg.getCreateTime());
		String content = sysMsg.getSystemMessage();
		holder.timeView.setText(content);
		// Pixel width of the whole body laid out on one line.
		float textWidth = holder.timeView.getPaint().measureText(content);
		// more than four lines of text: offer expand/collapse
		boolean showExpand = (textWidth / 4) > maxTextWidth;
		// For example, with a 1000-pixel line, a 4200-pixel body gives 1050 > 1000 and shows the
		// control.
		if (showExpand) {
			holder.container.setVisibility(View.VISIBLE);
			if (sysMsg.isShow()) {
				// Expanded: no line limit.
				holder.timeView.setMaxLines(Integer.MAX_VALUE);
				holder.timeView.requestLayout();
				holder.statusView.setText(context.getString(R.string.common_collapse));
				holder.arrowView.setImageResource(R.drawable.ic_arrow_up);
			} else {
				// Collapsed: four lines, ellipsized at the end.
				holder.timeView.setEllipsize(TextUtils.TruncateAt.END);
				holder.timeView.setMaxLines(4);
				holder.timeView.requestLayout();
				holder.statusView.setText(context.getString(R.string.common_expand));
				holder.arrowView.setImageResource(R.drawable.go_more);
			}
		} else {
			holder.container.setVisibility(View.GONE);
		}
		// A new listener on each bind ties the toggle to the message this recycled row currently
		// shows.
		holder.container.setOnClickListener(new SystemMsgToggleListener(this, sysMsg));
		return convertView;
	}

}
