/*
 * Builds the buttons for one SKU type and tracks at most one selected button by its zero-based
 * index. createView inflates the section, and layoutButtons places buttons left to right in a
 * RelativeLayout, wrapping to a new row when the running width passes the screen width less 20dp.
 * Clicks arrive through onSelectChanged, which clears the previous selection and forwards the
 * change to the SkuChangeListener. SkuView calls updateUnableButtons to disable values that have
 * no in-stock match.
 */
package com.lanlelio.android.sixcity.widget.sku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.SkuProperty;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.SkuButtonListener;
import unnamed.SkuChangeListener;

public class SkuLayout implements SkuButtonListener {
    /**
     * SKU 分类布局容器
     */
    private RelativeLayout container ;
    private int maxRowWidth ;
    /**
     * The constructor overwrites this with 10dp in pixels. It serves both as the gap between
     * buttons and as the top margin of each row.
     */
    public int spacing  = 40;
    /**
     * Zero-based index of the selected button, or -1 when none is selected.
     */
    private int selectedIndex = -1;

    private SkuChangeListener skuChangeListener ;

    private List<SkuButton> buttons = new ArrayList<SkuButton>();
    private String typeName ;
    private Context context;

    /**
     * Holds, by reference, the list passed on the previous updateUnableButtons call. An empty call
     * re-enables the buttons at these indexes.
     */
    private List<Integer> selectedPositions ;

    public SkuLayout(Context context){
        spacing = AppUtils.dp2px(context, 10);
        this.context = context;
    }

    /**
     * A null or empty list returns the previously disabled buttons to NORMAL. Otherwise each
     * listed button becomes UNABLE and each unlisted UNABLE button returns to NORMAL, while
     * selected unlisted buttons stay selected.
     */
    public void updateUnableButtons(List<Integer> possibleIndexes ){

        if (CollectionUtils.isListEmpty(possibleIndexes)){
            if(!SkuView.isEmpty(selectedPositions) ){
                for (int index :selectedPositions ){
                    buttons.get(index).setState("NORMAL");
                }
            }
        }else{
            for (int i=0;i<buttons.size();i++){
                SkuButton button = buttons.get(i);
                String curState = button.getState();
                if (possibleIndexes.contains(i)){
                    // A listed button that is SELECTED or is the recorded selection is
                    // reported as deselected before it is disabled.
                    if (selectedIndex == i || curState.equals("SELECTED")){
                        /**当其他类型的Sku选择被更改时，剩下的与其匹配的其它sku可能全不可用*/
                        selectedIndex = -1;
                        if(skuChangeListener != null)
                            skuChangeListener.onSkuChanged( typeName, buttons.get(i).getSku(), false,i);
                    }
                    button.setState("UNABLE");
                }else{
                    if (curState.equals("UNABLE")){
                        button.setState("NORMAL");
                    }
                }
            }
        }
        selectedPositions = possibleIndexes;
    }

    @SuppressLint("InflateParams")
    public View createView(String type, List<SkuProperty> skuProperties, int selectIndex, List<String> orderSkuPropIdList){
        this.typeName = type ;
        View view = LayoutInflater.from(context).inflate(R.layout.view_sku_sale_property_inc, null);
        // With no properties only the inflated shell is returned: the label, container and buttons
        // stay unset, and selectedIndex keeps its value.
        if ( !CollectionUtils.isListEmpty(skuProperties)  ){
            this.selectedIndex = selectIndex;
            container = (RelativeLayout)view.findViewById(R.id.view_sku_property_container);
            ((TextView)view.findViewById(R.id.view_sku_property_label)).setText(type);
            layoutButtons(skuProperties,orderSkuPropIdList);
        }
        return view;
    }

    private void layoutButtons(List<SkuProperty> skuProperties, List<String> orderSkuPropIdList){
        // Example at density 3 on a 1080 px screen: maxRowWidth is 1080 - 60 = 1020 and spacing is
        // 30. Buttons with 200 px text take 200 + 80 + 30 = 310 each, so running widths are 310,
        // 620 and 930. The fourth reaches 1240, starts a new row below button 1, and the running
        // width restarts at 310.
        maxRowWidth = getScreenWidth() - dpToPx(context,20 );
        float rowWidth = 0 ;
        int lastRow = 1 ;
        // Ids start at 1 so each button can be anchored to id i-1 and to lastRow, the id of the
        // current row's first button.
        int i = 1 ;
        SkuButton button;
        for (SkuProperty prop :skuProperties){
            if( orderSkuPropIdList != null){
                if(orderSkuPropIdList.contains(prop.getPropId())){
                    // A preselected value starts in SELECTED state and its position becomes
                    // selectedIndex, so a click on another value resets it.
                    selectedIndex = skuProperties.indexOf(prop);
                    button = new SkuButton(context ,"SELECTED", prop,i);
                }else{
                    button = new SkuButton(context,prop,i);
                }
            }else{
                button = new SkuButton(context,prop,i );
            }
            int buttonW = measureButtonWidth(button, prop.getPropertieName())+80;
            int totalW = spacing + buttonW ;
            rowWidth += totalW ;
            RelativeLayout.LayoutParams  params ;
            // A wrapping button goes below the previous row's first button. The very first button
            // has no row above and only gets the top margin.
            if( rowWidth > maxRowWidth ){
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
                params.setMargins(0, spacing, 0, 0);
                if (i != 1){
                    params.addRule(RelativeLayout.BELOW, lastRow);
                }
                lastRow = i ;
                rowWidth = totalW ;
            }else{
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
                if (i == 1){
                    params.setMargins(0, spacing , 0 , 0);
                }else{
                    params.setMargins(spacing , 0, 0, 0);
                }
                // Same-row buttons sit right of the previous button and share its top edge.
                params.addRule(RelativeLayout.RIGHT_OF ,(i-1));
                params.addRule(RelativeLayout.ALIGN_TOP,(i-1));
            }
            container.addView(button,params);
            button.setOnSelectListener(this);
            buttons.add(button);
            i++;
        }
    }

    public void setOnSkuChangeListener(SkuChangeListener skuChangeListener){
        this.skuChangeListener = skuChangeListener;
    }
    /**
     * Pixel width of the text alone, measured with the button's own paint so the 16sp size from
     * initStyle is included.
     */
    private int measureButtonWidth(SkuButton button ,String text){
        TextPaint pt = button.getPaint();
        return (int)pt.measureText(text);
    }

    public int getScreenWidth (){
        AppUtils.getScreenWidth();
        // Pixel width of the default display, not of this section's parent.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
         Point outSize = new Point();
        display.getSize(outSize);
        return outSize.x;
    }
    public static int dpToPx(Context context , float dp){
        float scale = context.getResources().getDisplayMetrics().density ;
        // Adds 0.5 before truncating to round to the nearest pixel: 7dp at density 1.5 is 10.5 +
        // 0.5, giving 11.
        return (int)(dp*scale +0.5f);
    }

    public String getTypeName(){
        return  typeName ;
    }

    @Override
    public void onSelectChanged( boolean selected, SkuButton skuButton ,SkuProperty sku) {
        // Ids are 1-based, so id - 1 is the index into buttons.
        int id = skuButton.getId();
        Log.e("TAG", "----id:"+id );
        if(selected){
            // The previous button is reset with setState, which does not call the listener, so no
            // deselection is reported for it.
            if(selectedIndex >=0 )
                buttons.get(selectedIndex).setState("NORMAL");
            selectedIndex = id-1 ;
        }else{
            if (!selected){
                selectedIndex = -1 ;
            }
        }

        // The listener gets the zero-based index and whether the value was selected or deselected.
        if(skuChangeListener !=null){
            skuChangeListener.onSkuChanged(typeName ,sku,selected , id-1 );
        }
    }

}
