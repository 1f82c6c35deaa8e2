/*
 * Wheel adapter that shows the name of each rate in a list, one row per rate.
 */
package unnamed;

import android.content.Context;

import com.lanlelio.android.sixcity.model.Rate;

import java.util.ArrayList;
import java.util.List;

class RateWheelAdapter extends AbstractWheelAdapter {
    final RateWheelDialog owner;
    private List<com.lanlelio.android.sixcity.model.Rate> items = new ArrayList();

    public RateWheelAdapter(RateWheelDialog ratewheeldialog, Context context, List list)
    {
        super(context);
        owner = ratewheeldialog;
        // An empty list is replaced by one blank Rate so the wheel always has a row; otherwise the
        // caller's list itself is kept.
        if(!CollectionUtils.isListEmpty(list))
            items = list;
        else
            items.add(new Rate());
    }

    @Override
    public CharSequence getItemText(int index)
    {
        // An index outside the list gives null text rather than an exception.
        if(index >= 0 && index < items.size())
        {
            Rate rate = (Rate)items.get(index);
            return rate.getName();
        } else
        {
            return null;
        }
    }

    @Override
    public int getItemsCount()
    {
        return items.size();
    }
}
