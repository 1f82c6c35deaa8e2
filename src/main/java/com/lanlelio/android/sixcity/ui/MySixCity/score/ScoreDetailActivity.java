/*
 * Displays one balance or points record passed in as a serialized DetailBase under the DETAIL
 * extra. A type of 2 is drawn as income, with its own icon, a pink amount and the income label;
 * any other type is drawn as an expense. The close control is wired only after a record has been
 * bound.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.DetailBase;

import unnamed.AppUtils;
import unnamed.ScoreDetailCloseListener;

public class ScoreDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_detail_activity);
		DetailBase detail = (DetailBase) getIntent().getSerializableExtra("DETAIL");
		// With no record, a toast is shown and the views keep their layout defaults, with no close
		// listener attached.
		if (detail == null) {
			AppUtils.showToastResource(R.string.detail_data_error);
		} else {
			bindDetail(detail);
		}
	}
	
	private void bindDetail(DetailBase detail) {
		ImageView img = (ImageView) findViewById(R.id.num_icon_img);
		TextView num = (TextView) findViewById(R.id.detail_num);
		TextView time = (TextView) findViewById(R.id.detail_time);
		TextView afterNum = (TextView) findViewById(R.id.detail_afterAmount);
		TextView desc = (TextView) findViewById(R.id.detail_description);
		TextView cate = (TextView) findViewById(R.id.detail_cate);
		
		if (detail.getType() == 2) {
			img.setImageResource(R.drawable.score_number_q);
			num.setTextColor(Color.parseColor("#ff4d6b"));
			cate.setText(R.string.detail_in_string);
		} else {
			img.setImageResource(R.drawable.score_number_z);
			num.setTextColor(Color.parseColor("#333333"));
			cate.setText(R.string.detail_out_string);
		}
		num.setText(detail.getNum());
		time.setText(detail.getTime());
		afterNum.setText(detail.getBalance());
		desc.setText(detail.getDescription());
		findViewById(R.id.detail_close).setOnClickListener(new ScoreDetailCloseListener(this));
	}
}
