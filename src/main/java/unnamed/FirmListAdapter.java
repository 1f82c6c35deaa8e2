/*
 * Lists shipping firms with their logo, price, weight and tag row, in one of two modes fixed at
 * construction. In selectable mode each row shows a checkbox; tapping it stores that firm through
 * setSelectedFirm and redraws the list. In the other mode a country row reports its list position
 * through onPositionClicked. In both modes a tap on the click area reports the firm through
 * onFirmClicked, and the package-private listener field lets those listener classes reach the
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.FirmModel;
import com.lanlelio.android.sixcity.model.ShippingWayDefault;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;
import com.lanlelio.android.sixcity.ui.widget.HorizontalView;

public class FirmListAdapter extends BaseArrayAdapter<FirmModel> {
    FirmSelectionListener listener;
    private boolean selectable;
    /**
     * Stays null until a checkbox is tapped, even though the first row is drawn checked meanwhile;
     * getSelectedFirm returns null in that state.
     */
    private FirmModel selectedFirm;
    /**
     * Pixel width handed to the tag row, computed once in the constructor.
     */
    private int textWidth;
    private int iconMargin;

    public FirmListAdapter(Activity context, boolean selectable, FirmSelectionListener listener) {
        super(context);
        this.selectable = selectable;
        this.listener = listener;
        iconMargin = AppUtils.dp2px(context, 3.0F);
        Resources res = context.getResources();
        // Both bitmaps are decoded only to read their widths.
        Bitmap clickIcon = BitmapFactory.decodeResource(res, R.drawable.icon_cartcheck);
        Bitmap selectBox = BitmapFactory.decodeResource(res, R.drawable.btn_explorer_forward);

        int clickIconWidth = 0;
        // The click icon and its padding count only when rows show the checkbox.
        if (selectable) {
            clickIconWidth = clickIcon.getWidth() + AppUtils.dp2px(context, 10.0F);
        }
        // For example, on a 1080-pixel screen where 120dp is 360px, a 60px click icon plus 30px
        // padding and a 45px forward icon leave 1080 − 360 − 90 − 45 = 585 in selectable mode.
        int clickIconRightMargin = AppUtils.dp2px(context, 120.0F);
        // Width left for the tag row after the fixed margins and icons
        textWidth = AppUtils.getScreenWidth() - clickIconRightMargin - clickIconWidth
                - selectBox.getWidth();
    }

    public void setSelectedFirm(FirmModel selectedFirm) {
        this.selectedFirm = selectedFirm;
        notifyDataSetChanged();
    }

    public FirmModel getSelectedFirm() {
        return selectedFirm;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirmViewHolder viewHolder;
        // A new row builds its holder once and keeps it in the view tag; recycled rows reuse it.
        if (convertView == null) {
            viewHolder = new FirmViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_firm_item, null);
            viewHolder.countryText = (TextView) convertView.findViewById(R.id.country_list_item_text);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.firm_check_box);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.firm_logo);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.firm_name_text);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.firm_price_text);
            viewHolder.weightText = (TextView) convertView.findViewById(R.id.firm_weight_text);
            viewHolder.continuedPriceText = (TextView) convertView.findViewById(R.id.firm_continued_price_text);
            viewHolder.continuedWeightText = (TextView) convertView.findViewById(R.id.firm_continued_weight_text);
            viewHolder.tagsView = (HorizontalView) convertView.findViewById(R.id.tags_view);
            viewHolder.countryRow = (RelativeLayout) convertView.findViewById(R.id.country_list_item);
            viewHolder.countryLabelText = (TextView) convertView.findViewById(R.id.country_list_item_text);
            viewHolder.clickArea = (RelativeLayout) convertView.findViewById(R.id.firm_click_area);
            viewHolder.divider = convertView.findViewById(R.id.firm_list_item_divider_area);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FirmViewHolder) convertView.getTag();
        }

        FirmModel firm = getItem(position);
        // The shipping default is read without a null check, so each firm must carry one.
        ShippingWayDefault shippingWayDefault = firm.getShippingWayDefault();
        // Way type 4 has a single flat price instead of first/continued weight pricing
        if (shippingWayDefault.getWayType() == 4) {
            viewHolder.priceText.setText(context.getString(R.string.currency, shippingWayDefault.getPriceStr()));
            viewHolder.weightText.setText(context.getString(R.string.ship_company_step_g, shippingWayDefault.getWeight()));

            viewHolder.continuedPriceText.setVisibility(View.GONE);
            viewHolder.continuedWeightText.setVisibility(View.GONE);
        } else {
            viewHolder.priceText.setText(context.getString(R.string.currency, shippingWayDefault.getFirstWeightPriceStr()));
            viewHolder.weightText.setText(context.getString(R.string.ship_company_first_g, shippingWayDefault.getFirstWeight()));
            viewHolder.continuedPriceText.setText(context.getString(R.string.currency, shippingWayDefault.getContinuedWeightPriceStr()));
            viewHolder.continuedWeightText.setText(context.getString(R.string.ship_company_g, shippingWayDefault.getContinuedWeight()));

            viewHolder.continuedPriceText.setVisibility(View.VISIBLE);
            viewHolder.continuedWeightText.setVisibility(View.VISIBLE);
        }
        viewHolder.nameText.setText(firm.getName());

        String tagDesc = firm.getShortDescription();
        // Tags are separated by semicolons. For example, "fast;cheap;" gives two tags because
        // split drops trailing empty strings, and an empty description gives one empty tag.
        String[] tags = tagDesc.split(";");
        int separator = R.drawable.mytextview;
        int tagColor = Color.parseColor("#333333");
        int tagFontSize = 12;
        viewHolder.tagsView.setItems(tags, separator, iconMargin, tagColor, tagFontSize, textWidth);

        viewHolder.clickArea.setOnClickListener(new FirmItemClickListener(this, firm));

        // The mode is set only in the constructor, so recycled rows always come from the same
        // mode. Each branch therefore sets only what its own mode needs.
        if (!selectable) {
            viewHolder.countryText.setText(context.getString(R.string.select_express_country, firm.getCountryName()));
            viewHolder.countryRow.setOnClickListener(new FirmPositionClickListener(this, position));
        } else {
            viewHolder.checkBox.setOnClickListener(new FirmCheckClickListener(this, firm));
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.countryRow.setVisibility(View.GONE);
            viewHolder.countryLabelText.setVisibility(View.GONE);

            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // Without an explicit selection the first firm is shown as checked
            boolean checked = (selectedFirm == null) ? (position == 0) : (firm.getId() == selectedFirm.getId());
            // Matched by id, so a firm with the same id from a reloaded list is still checked.
            viewHolder.checkBox.setChecked(checked);
        }

        // The logo is reloaded on every bind, with a default drawable, so a recycled row never
        // keeps another firm's logo.
        ImageLoaderUtils.loadImage(viewHolder.logo, firm.getLogo(), R.drawable.logo_web_default, context);

        return convertView;
    }
}
