/*
 * Callback that hands its listener the keyword of a search.
 */
package com.caltevan.lib.inter;

/**
 * 搜索监听
 */
public interface OnSearchListener {

    void onSearch(String keyword);
}
