/*
 * A clickable text chip for one SKU property value that holds one of three state strings, NORMAL,
 * SELECTED or UNABLE, and restyles itself whenever the state is set. A click toggles between
 * NORMAL and SELECTED and reports the change to the registered listener, while UNABLE buttons
 * ignore clicks. The id passed at construction is the 1-based position that SkuLayout uses for
 * RelativeLayout rules and, minus one, as the button's index.
 */
package com.lanlelio.android.sixcity.widget.sku;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.SkuProperty;

import unnamed.SkuButtonListener;

public class SkuButton extends TextView implements View.OnClickListener {

    private SkuButtonListener onSelectListener ;
    /**
     * Buttons built from only a Context keep this default state and have no property.
     */
    private String state = "NORMAL" ;
    private SkuProperty sku ;

    public SkuButton(Context context) {
        super(context);
        initStyle();
    }
    public SkuButton(Context context , SkuProperty skuProperty ,int id){
        super(context);
        initWithProperty(skuProperty, "NORMAL",id);
    }
    public SkuButton(Context context ,String state, SkuProperty skuProperty , int id){
        super(context);
        initWithProperty(skuProperty, state,id);
    }

    private void initWithProperty(SkuProperty skuProperty , String state,int id ){
        this.sku = skuProperty ;
        setState(state);
        setText(skuProperty.getPropertieName());
        setId(id);
        initStyle();
    }

    private void  initStyle(){
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(16);
        updateStateStyle();
        setOnClickListener(this);
    }

    public void setOnSelectListener(SkuButtonListener onSelectListener){
        this.onSelectListener = onSelectListener ;
    }

    /**
     * 依据状态更新显示
     */
    private void updateStateStyle(){
        Resources resource = (Resources)getResources();
        // Text color is reset to the normal color first, so leaving SELECTED or UNABLE restores
        // it. An unrecognized state leaves backgroundId at 0, which removes the background.
        int backgroundId = 0 ;
        setTextColor(resource.getColor(R.color.black3));
        if("NORMAL".equals(state)){
            backgroundId = R.drawable.shape_cover_sku_normal ;
        }else if("SELECTED".equals(state)){
            backgroundId = R.drawable.shape_cover_sku_select;
            setTextColor(resource.getColor(R.color.white));
        } else if("UNABLE".equals(state)){
            backgroundId = R.drawable.shape_cover_sku_unable;
            setTextColor(Color.parseColor("#BBBBBB"));
        }
        setBackgroundResource(backgroundId);
        // Padding is reapplied after every background change, because a new background drawable
        // can bring its own padding. The 40 px left plus 40 px right make up the 80 that SkuLayout
        // adds to the measured text width.
        setPadding(40, 20, 40, 20);
    }

    /**
     * 设置显示状态 是 普通 已选 还是 不可用
     */
    public void setState( String state ){
        this.state = state ;
        updateStateStyle();
    }
    public String getState(){
        return this.state ;
    }

    public SkuProperty getSku(){
        return this.sku ;
    }

    @Override
    public void onClick(View view) {
        // The state changes before the listener runs, so the listener sees the new state. Without
        // a listener a click does nothing, not even a visual toggle.
        if(onSelectListener !=null && !state.equals("UNABLE")){
            if(state.equals("NORMAL")){
                setState("SELECTED");
                onSelectListener.onSelectChanged(true , this ,sku);
            }else{
                setState("NORMAL");
                onSelectListener.onSelectChanged(false , this,sku);
            }
        }
    }
}
