/*
 * Renders one SkuLayout per SKU type for a product and works out which property values can still
 * be combined. setData stores types and SKUs and picks the initial SKU's property ids.
 * setOnSkuSelectListener must follow, since it builds the layouts, applies that initial choice and
 * wires change listeners. Selections are kept per type name in selectedPropIds. selectProperty
 * finds the SKU holding every selected id, and updateUnableIndexes with refreshUnableStates
 * disables values no in-stock SKU pairs with a selected value.
 */
package com.lanlelio.android.sixcity.widget.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanlelio.android.sixcity.model.ProductModel;
import com.lanlelio.android.sixcity.model.Sku;
import com.lanlelio.android.sixcity.model.SkuProperty;
import com.lanlelio.android.sixcity.model.SkuType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.SkuLayoutChangeListener;
import unnamed.SkuSelectionListener;

public class SkuView extends LinearLayout{

    private List<SkuLayout> layouts = new ArrayList<SkuLayout>();
    private List<SkuType> skuTypes ;
    private List<Sku> skus ;
    private String skuId ;
    /**不可用位置合集*/
    private Map<String ,List<Integer>> unableIndexes ;
    /** 已选 SKU属性 下标位置*/
    private Map<String,Integer> selectedPositions ;
    /** 已选 的PROP ID*/
    private Map<String,String> selectedPropIds ;
    /** 当前 SKU 分类数*/
    private int typeCount ;
    /** 当前已选sku 的属性 id 集合*/
    private List<String> selectedPropIdList;

    /**
     * 根据属性分类名称 查询获取对应的属性  PROP LIST
     */
    private Map<String,List<SkuProperty>> propertiesByType ;

    private SkuSelectionListener skuSelectListener ;


    public SkuView(Context context) {
        super(context);
    }

    public SkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the three maps. The type lookup, typeCount and initial property ids are
     * set only when both SKUs and types are non-empty, and selectedPropIdList keeps its old value
     * if no SKU matches.
     */
    public void setData(ProductModel mModel, String skuId){
        if (mModel != null) {
            this.skuTypes = mModel.getSkuClasses() ;
            this.skus = mModel.getSkus();
            this.skuId = skuId;
            selectedPositions = new HashMap<String, Integer>();
            selectedPropIds = new HashMap<String,String>();
            unableIndexes = new HashMap<String,List<Integer>>();
            if( !isEmpty(this.skus) && !isEmpty(this.skuTypes) ){
                typeCount = skuTypes.size();
                propertiesByType = new HashMap<String, List<SkuProperty>>();
                for (SkuType type : skuTypes){
                    propertiesByType.put(type.getTypeName(), type.getSkuProperties());
                }
                if(skuId == null ){
                    // With no skuId, the SKU flagged as selected supplies the initial ids; if
                    // several are flagged, the last one wins.
                    for (Sku sku :skus){
                        if(sku.isSelected()) selectedPropIdList = sku.getPropIds();
                    }
                }else{
                    // Otherwise the SKU whose id equals skuId is used, again the last one if ids
                    // repeat.
                    for (Sku sku : skus){
                        if(sku.getSkuId().equals(skuId)) selectedPropIdList = sku.getPropIds();
                    }
                }
            }
        }
    }

    public static Sku findSku(SkuView skuView ,String typeName ,SkuProperty prop){
        return skuView.selectProperty(typeName, prop);
    }

    /**
     * Both accessors return the internal map itself, so changes made through it affect this view.
     */
    public static Map getSelectedPositions(SkuView skuView ){
        return skuView.selectedPositions ;
    }
    public static Map getSelectedPropIds(SkuView skuView ){
        return skuView.selectedPropIds ;
    }

    public void setOnSkuSelectListener(SkuSelectionListener selectionListener){
        // Does nothing without data, so setData must first have found both SKUs and types.
        if(isEmpty(this.skus) || isEmpty(skuTypes)) return;
        if (getChildCount() != 0 ) this.removeAllViews();
        this.layouts.clear();
        skuSelectListener = selectionListener;
        for (SkuType type : this.skuTypes){

            final String typeName = type.getTypeName();
            SkuLayout layout = new SkuLayout(getContext());
            // The layout preselects buttons whose ids are in selectedPropIdList, and layoutButtons
            // replaces the -1 when it finds one.
            this.addView(layout.createView(typeName, type.getSkuProperties(),-1 , this.selectedPropIdList));
            this.layouts.add(layout);

            //为初始的SKU选择位置及SKUID 赋值
            if(selectedPropIdList != null && !CollectionUtils.isListEmpty(type.getSkuProperties()) ){
                // orderIndex matches the button index, since layoutButtons creates buttons in the
                // same property order.
                int orderIndex = 0 ;
                for (SkuProperty prop : type.getSkuProperties() ){
                    if(selectedPropIdList.contains(prop.getPropId())){
                        selectedPositions.put(typeName, orderIndex);
                        selectedPropIds.put(typeName, prop.getPropId());
                        updateUnableIndexes( true , prop);
                        // skuSelectListener is already set, so each preselected value reports the
                        // current match, or null, to it.
                        selectProperty(typeName,prop);
                    }
                    orderIndex++;
                }
                // Runs once per type, so only the layouts added so far are refreshed; later types
                // are refreshed on their own pass.
                refreshUnableStates();
            }

            layout.setOnSkuChangeListener(new SkuLayoutChangeListener(this));

        }
    }

    /**
     * Each layout gets the list for its type name, or null when there is no entry, as after
     * updateUnableIndexes empties the map because nothing is selected.
     */
    public void refreshUnableStates(){
        for (SkuLayout layout : layouts){
            String typeName = layout.getTypeName();
            if(unableIndexes.containsKey(typeName)){
                layout.updateUnableButtons(unableIndexes.get(typeName)) ;
            }else{
                layout.updateUnableButtons(null);
            }
        }
    }

    /**
     * 记录所选属性，并查找与全部已选属性匹配的 SKU
     */
    private Sku selectProperty(String typeName ,SkuProperty prop){
        // A null prop clears this type's selection.
        if ( prop != null ){
            String propId = prop.getPropId() ;
            selectedPropIds.put(typeName , propId);
        }else{
            selectedPropIds.remove(typeName);
        }

        for (Sku sku : this.skus){
            List<String> skuPropIds = sku.getPropIds();
            // A SKU is sought only once every type has a selection. With types Color and Size and
            // only Color chosen, the check fails for every SKU and the listener gets null.
            if( !isEmpty(skuPropIds) &&  typeCount == selectedPropIds.size() ){
                boolean isMatchSku = true ;
                for (String key : selectedPropIds.keySet()){
                    // The SKU's ids must contain every selected id; quantity is not checked here,
                    // unlike in markAvailableIndex.
                    isMatchSku = skuPropIds.contains(selectedPropIds.get(key)) ;
                    if(!isMatchSku){
                        break;
                    }
                }

                if(isMatchSku){
                    if( skuSelectListener != null ){
                        skuSelectListener.onSkuSelected(typeName,sku,prop);
                    }
                    // The first match in list order is returned.
                    return  sku ;
                }
            }
        }
        if( skuSelectListener != null ){
            skuSelectListener.onSkuSelected(typeName,null,prop);
        }
        return  null ;
    }

    /**
     * 更新不可用的 分类下的属性
     * @param isRemoved 是否取消选中
     * @param changeProp 当前改变的SKU属性
     */
    public void updateUnableIndexes(boolean isRemoved , SkuProperty changeProp){

        // Each type starts with a fresh empty list. With nothing selected the map is emptied, so
        // refreshUnableStates passes null and every layout re-enables its buttons.
        unableIndexes.clear();
        for (String key : propertiesByType.keySet()){
            unableIndexes.put(key, new ArrayList<Integer>() );
        }
        if ( selectedPropIds.size() == 0){
            unableIndexes.clear();
            return;
        }

        for (String key : selectedPropIds.keySet() ){
            List<String> propTypes = new ArrayList<String>();
            // Only the selected value's id is needed for matching, so a bare property is built
            // from it.
            SkuProperty currSelectedProp = new SkuProperty(selectedPropIds.get(key),"");
            // A selection never disables values of its own type; it checks every value of every
            // other type.
            for (String otherTypeName : propertiesByType.keySet() ){
                if(!key.equals(otherTypeName) ){
                    propTypes.add(otherTypeName);
                }
            }

            for (String otherTypeName : propTypes ){
                List<SkuProperty> otherTypeProps = propertiesByType.get(otherTypeName);
                for (SkuProperty other : otherTypeProps){
                    // Each selected type adds indexes on its own, so an index can appear once per
                    // selected type that rules it out. With Color red selected, Size M's index is
                    // added if no SKU with quantity above 0 holds both red and M.
                    markAvailableIndex(currSelectedProp, other , otherTypeProps.indexOf(other), otherTypeName );
                }
            }
        }
    }

    /**
     * 没有同时含有两个属性且有库存的 SKU 时，把该下标记为不可用
     */
    private void markAvailableIndex(SkuProperty selProp ,SkuProperty compareProp ,int compareIndex ,String compareTypeName){
        // With a non-null selProp a SKU must hold both ids; with null it must hold every selected
        // id plus the compared one. Either way it counts only with quantity above 0, and the first
        // such SKU ends the search.
        boolean noMatchedSku = true;
        for (Sku sku : skus) {
            List<String> propIds = sku.getPropIds();
            boolean isMatcheSku = false;
            if (!isEmpty(propIds)) {

                if (selProp != null) {
                    if (propIds.contains(selProp.getPropId()) && propIds.contains(compareProp.getPropId())) {
                        isMatcheSku = true;
                    }
                } else {
                    boolean isMatchKey = true;
                    for (String key : selectedPropIds.keySet()) {
                        if (!propIds.contains(selectedPropIds.get(key))) {
                            isMatchKey = false;
                        }
                    }
                    if (isMatchKey && propIds.contains(compareProp.getPropId())) {
                        isMatcheSku = true;
                    }
                }
            }
            if (isMatcheSku && sku.getQuantity()>0 ) {
                noMatchedSku = false;
                break;
            }
        }
        if (noMatchedSku) {
            // Indexes go only into lists that updateUnableIndexes has already created.
            if (unableIndexes.containsKey(compareTypeName)) {
                unableIndexes.get(compareTypeName).add(compareIndex);
            }
        }
    }

    /**
     * True for null or for a list with no elements.
     */
    public static boolean isEmpty(List<? extends Object> list){
        return list == null || list.size() ==0 ;
    }


}
