package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

/**
 * Caches one shipment row's views for ShipListAdapter; the fields are package-private, so only code
 * in this package fills them.
 */
public class ViewHolder {
  ProductImageView productImage;
  TextView nameView;
  TextView priceView;
  TextView countView;
  TextView totalView;//总计几件商品
  TextView amountView;//合计金额
  TextView weightView;//重量
  TextView statusView;//第一个按钮
  TextView remarkView;//第二个按钮
  LinearLayout actionLayout;
  LinearLayout footerLayout;
  View divider;
  View divider3;
  RelativeLayout bottomLayout;
}
