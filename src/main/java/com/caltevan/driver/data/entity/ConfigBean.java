/*
 * Plain holder for one list of ConfigFront.ConfigInfo entries; a null list is stored and returned
 * as is.
 */
package com.caltevan.driver.data.entity;

import java.util.List;

public class ConfigBean {
    private List<ConfigFront.ConfigInfo> list;

    public List<ConfigFront.ConfigInfo> getList() {
        return list;
    }

    public void setList(List<ConfigFront.ConfigInfo> list) {
        this.list = list;
    }
}
