/*
 * Plain holder for one order row's views: the product image, name, price, count, weight, status
 * and SKU texts, the action, footer and bottom layouts, three dividers, and the remark, total and
 * amount texts.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

public class OrderItemViewHolder {
  ProductImageView productImage;
  TextView nameView;
  TextView priceView;
  TextView countView;
  TextView weightView;//重量
  TextView statusView;//运送状态
  TextView skuView;//颜色分类
  LinearLayout actionLayout;//订单-->去支付
  View divider;
  View divider2;
  View divider3;
  LinearLayout footerLayout;//包检验费，物流费，总金额
  RelativeLayout bottomLayout;//底部减少便宜后费用
  TextView remarkView;//去支付之后的状态显示
  TextView totalView;//总计几件商品
  TextView amountView;//合计金额
}
