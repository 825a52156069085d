/*
 * Shows two players' apps, assists and goals in an expandable list with one group per Year and,
 * under every group, one child per Category. Each child bind clears its six figures, then scans
 * all IntGoal rows for those whose category and year ids equal the child's and the group's. Person
 * id 1 is written to the Messi columns and id 2 to the Ronaldo columns. Group headers reuse a
 * tagged ViewHolder; child views are recycled but their views are looked up each time.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.IntGoal;
import com.brilaro.messivsronaldo.model.Year;

import java.util.List;

public class IntGoalAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<IntGoal> intGoals;
    private List<Category> categories;
    private List<Year> years;

    private LayoutInflater inflater;
    int latestSeason = 0;

    public IntGoalAdapter(Context context,List<IntGoal> intGoals,List<Category> categories,List<Year> years){
        this.context=context;
        this.intGoals=intGoals;
        this.categories=categories;
        this.years=years;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return years.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
            // Every year has the same children, the full category list, so groupPosition is
            // ignored.
            return categories.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
            return years.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Ignores the group: the child object is the category alone, not the figures for that
        // year.
        return categories.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are all 0 and hasStableIds is false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null){
            convertView = inflater.inflate(R.layout.each_goal_season, null);
            holder = new ViewHolder();
            holder.mText = (TextView)convertView.findViewById(R.id.textView2);
            convertView.setTag( holder );
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The "" prefix makes the year a String; a bare int passed to setText would be read as a
        // resource id.
        holder.mText.setText(""+years.get(groupPosition).getYear());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Only a missing view is inflated; a recycled child keeps its old text until the blanking
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.each_goal_category, null);
        }

        final TextView textView = (TextView) convertView.findViewById(R.id.textView);

        final TextView tvGoalsMessi=(TextView)convertView.findViewById(R.id.tvGoalsMessi);
        final TextView tvAssistsMessi=(TextView)convertView.findViewById(R.id.tvAssistsMessi);
        final TextView tvAppsMessi=(TextView)convertView.findViewById(R.id.tvAppsMessi);

        final TextView tvGoalsRonaldo=(TextView)convertView.findViewById(R.id.tvGoalsRonaldo);
        final TextView tvAssistsRonaldo=(TextView)convertView.findViewById(R.id.tvAssistsRonaldo);
        final TextView tvAppsRonaldo=(TextView)convertView.findViewById(R.id.tvAppsRonaldo);


        textView.setText(""+categories.get(childPosition).getCategoryName());
        // A recycled row keeps the figures it showed last; a player with no entry here shows none.
        for (TextView tv : new TextView[]{tvGoalsMessi, tvAssistsMessi, tvAppsMessi, tvGoalsRonaldo, tvAssistsRonaldo, tvAppsRonaldo})
            tv.setText("");

        for (IntGoal intGoal : intGoals) {

            // A row counts only when all three match: the category id, the year id, and person id
            // 1 or 2; rows for other persons are skipped. If two rows match the same person, the
            // later one in intGoals wins.
            if ((intGoal.getCategory().getId() == categories.get(childPosition).getId()) && (intGoal.getYear().getId() == years.get(groupPosition).getId()) && ( intGoal.getPerson().getId() == 1)) {
                tvAppsMessi.setText("" + intGoal.getApps());
                tvAssistsMessi.setText("" + intGoal.getAssists());
                tvGoalsMessi.setText("" + intGoal.getGoal());
            }
            else if ((intGoal.getCategory().getId() == categories.get(childPosition).getId()) && (intGoal.getYear().getId() == years.get(groupPosition).getId()) && ( intGoal.getPerson().getId() == 2)) {
                tvAppsRonaldo.setText("" + intGoal.getApps());
                tvAssistsRonaldo.setText("" + intGoal.getAssists());
                tvGoalsRonaldo.setText("" + intGoal.getGoal());
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as selectable.
        return true;
    }

    /**
     * Caches the year header TextView for recycled group views.
     */
    private class ViewHolder {
        private TextView mText;
    }
}
