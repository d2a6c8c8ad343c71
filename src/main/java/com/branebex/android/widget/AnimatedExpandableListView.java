/*
 * An ExpandableListView paired with an abstract adapter base whose subclasses supply rows through
 * getRealChildView and getRealChildrenCount. The list only ever calls the standard getChildView
 * and getChildrenCount, and the base forwards each call unchanged. The view itself adds nothing
 * beyond its three constructors, each of which just calls the matching super constructor.
 */
package com.branebex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView for adapters written against getRealChildView/getRealChildrenCount.
 * Groups expand and collapse the plain ExpandableListView way.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses give the real child rows; the list asks for them through getChildView and
     * getChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Receives the list's arguments exactly as given, including convertView for row reuse, and
         * must return the row for this group and child.
         */
        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Whatever this returns is how many rows the group expands to; zero leaves an expanded
            // group with no rows.
            return getRealChildrenCount(groupPosition);
        }
    }
}
