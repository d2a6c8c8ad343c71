/*
 * Callback for a clicked row, given its bound position and item.
 */
package com.branebex.android.base.adapter;

/**
 * 列表项点击。
 */
public interface OnItemClickListener<T> {

    void onClick(int position, T item);
}
