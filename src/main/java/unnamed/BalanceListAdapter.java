/*
 * Renders Balance rows in one of two modes fixed at construction. Money mode reads the money
 * strings and the transaction type; score mode reads the score strings and the use type. Each row
 * is inflated once, and its child views are cached in a BalanceViewHolder stored as the view's
 * tag, so recycled rows skip the findViewById lookups.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.Balance;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

public class BalanceListAdapter extends BaseArrayAdapter<Balance> {

    /**
     * Assigned only in the constructor, so showing the other mode means building a new adapter.
     */
    private boolean moneyMode = false;

    public BalanceListAdapter(Context context, boolean isMoneyMode) {
        super(context);
        this.moneyMode = isMoneyMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceViewHolder holder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // four views are looked up once. Otherwise the holder is read back from the tag, which
        // assumes every recycled row was built by this method.
        if (convertView == null) {
            holder = new BalanceViewHolder();
            // Inflating with a null parent means the layout params on the XML root are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.panwallet_expense_list_item, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.expense_icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView
                    .findViewById(R.id.expense_time);
            holder.amount = (TextView) convertView
                    .findViewById(R.id.expense_amount);
            convertView.setTag(holder);
        } else {
            holder = (BalanceViewHolder) convertView.getTag();
        }
        Balance balance = getItem(position);
        // A null item returns the row untouched, so a recycled row keeps whatever it last
        // displayed.
        if (balance != null) {
            // All three values follow the same switch. For example, with moneyMode true the title
            // is getMoneyStr(), the amount argument is getCurrentMoneyStr() and the icon choice
            // uses getTransactionType().
            String title = moneyMode ? balance.getMoneyStr() : balance
                    .getScoreStr();
            String money = moneyMode ? balance.getCurrentMoneyStr() : balance
                    .getCurrentScoreStr();
            int type = moneyMode ? balance.getTransactionType() : balance
                    .getUseType();
            holder.title.setText(title);
            holder.time.setText(balance.getCreateTime());
            // The current balance string is not shown raw; it fills a mode-specific format
            // resource.
            holder.amount
                    .setText(moneyMode ? context.getString(
                            R.string.panwallet_mine_score_currentmoney, money)
                            : context.getString(
                            R.string.panwallet_mine_score_currentscore,
                            money));
            // Type 2 (income) gets the income icon and the accent title color. Every other value,
            // including 0, gets the expenditure icon and dark title.
            if (type == 2) {
                // Both branches set the icon and the color, so a recycled row never keeps the
                // previous item's styling.
                holder.icon.setImageResource(R.drawable.icon_income);
                holder.title.setTextColor(Color.parseColor("#ff4d6b"));
            } else {
                holder.icon.setImageResource(R.drawable.icon_expenditure);
                holder.title.setTextColor(Color.parseColor("#333333"));
            }
        }
        return convertView;
    }
}
