/*
 * Feeds an animated expandable list of courses. Each DataItem in the list is a group row showing
 * its title, and the entries of its getSubcategory() list are its child rows showing course names.
 * Group and child rows inflate different layouts but share the one-field ViewHolder. The holder is
 * stored as the row's tag on first inflation and read back when the row is recycled. Two strings,
 * a selected value and an expanded-group tag, start empty and are only stored and returned by this
 * class.
 */
package com.melvelin.vnsgu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.models.courselist.DataItem;
import com.melvelin.vnsgu.utility.AnimatedExpandableListView;

import java.util.List;

public class CourseAnimatedExpendableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private String selectedItemValue = "";
    private String expandedGroupTag = "";
    /**
     * Accepts a list of any DataItem subtype. The adapter only reads from it.
     */
    private List<? extends DataItem> list;
    private Context mContext;
    private LayoutInflater mInflater;

    public CourseAnimatedExpendableAdapter(Context context, List<? extends DataItem> list) {
        this.list = list;
        mContext = context;

        mInflater = LayoutInflater.from(context);
    }

    class ViewHolder {
        TextView txtTitle;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View itemView,
                                ViewGroup parentView) {

        ViewHolder holder;

        // A null itemView means a new row. Otherwise the holder saved in its tag is reused, so
        // findViewById runs only once per row.
        if (itemView == null) {
            itemView = mInflater.inflate(R.layout.list_course_item, parentView, false);

            holder = new ViewHolder();
            holder.txtTitle = (TextView) itemView.findViewById(R.id.listCourseTitle);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();

        }
        holder.txtTitle.setText((list.get(groupPosition).getTitle()));

        return itemView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                    View itemView, ViewGroup parentView) {
        ViewHolder holder;

        if (itemView == null) {
            itemView = mInflater.inflate(R.layout.list_course_sub_item, parentView, false);

            holder = new ViewHolder();
            holder.txtTitle = (TextView) itemView.findViewById(R.id.listCourseSubtitle);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();

        }

        // Child text comes from the group's subcategory list at childPosition.
        holder.txtTitle.setText(list.get(groupPosition).getSubcategory().get(childPosition).getCourseName());

        return itemView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A group whose subcategory list is empty expands to no child rows.
        return list.get(groupPosition).getSubcategory().size();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * getGroup and getChild return null and every id is 0. The row views above read the list
     * directly, and hasStableIds returns false, matching the non-unique ids.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String getSelectedItemValue() {
        return selectedItemValue;
    }

    public void setSelectedItemValue(String selectedItemValue) {
        this.selectedItemValue = selectedItemValue;
    }

    public String getExpandedGroupTag() {
        return expandedGroupTag;
    }

    public void setExpandedGroupTag(String expandedGroupTag) {
        this.expandedGroupTag = expandedGroupTag;
    }
}
