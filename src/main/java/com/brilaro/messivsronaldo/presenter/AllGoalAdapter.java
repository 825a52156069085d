/*
 * Feeds an expandable list with one group per category and exactly one child row under each, where
 * the child shows two players' apps, assists and goals for that category. Group rows reuse a
 * ViewHolder stored in the view tag. Child rows scan the whole allGoals list on each bind, take
 * the first match as the Messi figures and any later match as the Ronaldo figures. getGroup and
 * getChild return null and every id is 0, so callers can't fetch items through the adapter.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.model.AllGoal;
import com.brilaro.messivsronaldo.model.Category;

import java.util.List;

public class AllGoalAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    List<AllGoal> allGoals = null;
    List<Category> categoryList = null;
    Context context;

    public AllGoalAdapter(Context context,List<AllGoal> allGoals,List<Category> categoryList) {

        this.context=context;
        this.allGoals=allGoals;
        this.categoryList=categoryList;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getGroupCount() {
        return categoryList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each category gets a single child row that holds both players' figures side by side.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null; group data is read straight from categoryList in getGroupView instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so the list can't track rows by id across data
        // changes.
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

        // Only a fresh view is inflated and has its TextView cached; a recycled view already
        // carries its ViewHolder in the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.each_goal_season, null);
            holder = new ViewHolder();
            holder.mText = (TextView)convertView.findViewById(R.id.textView2);
            convertView.setTag( holder );
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mText.setText(categoryList.get(groupPosition).getCategoryName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // Child views are recycled without a holder, so the six TextViews are looked up again on
        // every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.each_goal_category, null);
        }

        final TextView tvGoalsMessi=(TextView)convertView.findViewById(R.id.tvGoalsMessi);
        final TextView tvAssistsMessi=(TextView)convertView.findViewById(R.id.tvAssistsMessi);
        final TextView tvAppsMessi=(TextView)convertView.findViewById(R.id.tvAppsMessi);

        final TextView tvGoalsRonaldo=(TextView)convertView.findViewById(R.id.tvGoalsRonaldo);
        final TextView tvAssistsRonaldo=(TextView)convertView.findViewById(R.id.tvAssistsRonaldo);
        final TextView tvAppsRonaldo=(TextView)convertView.findViewById(R.id.tvAppsRonaldo);

        Category cat = categoryList.get(groupPosition);
        // A recycled row keeps the figures it showed last; a player with no entry here shows none.
        for (TextView tv : new TextView[]{tvGoalsMessi, tvAssistsMessi, tvAppsMessi, tvGoalsRonaldo, tvAssistsRonaldo, tvAppsRonaldo})
            tv.setText("");

        // Counts matches within this category: the first goes to the Messi columns and any later
        // one to the Ronaldo columns. With matches A, B, C in that order, A fills Messi, B fills
        // Ronaldo, then C overwrites B.
        int indexOfAllGoal = 0;
        for (AllGoal allGoal : allGoals) {

            // Linear scan over all goals on each bind; the order of allGoals decides which player
            // a matching entry is shown as.
            if (cat.getId() == allGoal.getCategory().getId()) {

                if (indexOfAllGoal == 0) {
                    // Prefixing with "" makes a String, so setText never gets a bare int, which
                    // TextView would read as a string resource id.
                    tvAppsMessi.setText("" + allGoal.getApps());
                    tvAssistsMessi.setText("" + allGoal.getAssists());
                    tvGoalsMessi.setText("" + allGoal.getGoal());
                } else {
                    tvAppsRonaldo.setText("" + allGoal.getApps());
                    tvAssistsRonaldo.setText("" + allGoal.getAssists());
                    tvGoalsRonaldo.setText("" + allGoal.getGoal());
                }
                indexOfAllGoal += 1;
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows don't respond to taps.
        return false;
    }


    /**
     * Caches the group header TextView so recycled group views skip findViewById.
     */
    private class ViewHolder {
        private TextView mText;
    }
}
