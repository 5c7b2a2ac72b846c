/*
 * Adapts a repository PropertyBean to the public Property interface. Each getter reads straight
 * from the wrapped bean, and getPropertyBean hands that same bean back to package code.
 */
package com.sybase.qanywhere;

import welredex.message.repository.PropertyBean;

class PropertyImpl implements Property {

    private PropertyBean _propertyBean;
    
    PropertyImpl(PropertyBean bean) {
        this._propertyBean = bean;
    }
    
    public String getClient() {
        return this._propertyBean.getClient();
    }

    public String getName() {
        return this._propertyBean.getName();
    }

    public String getValue() {
        return this._propertyBean.getValue();
    }

    public PropertyBean getPropertyBean() {
        return this._propertyBean;
    }
    
}
