/*
 * Shows two players' goals, assists and appearances per season and category in an expandable list:
 * groups are seasons and children are the shared category list. Each child bind reloads every goal
 * row through DbService and keeps those whose season id equals latestSeason minus the group
 * position. For child position 0 it sums all kept rows; for other children it fills the columns
 * from the row whose category id equals the child position. latestSeason is read once in the
 * constructor, so groups are expected to run from the latest season downward with consecutive ids.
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
import com.brilaro.messivsronaldo.model.Season;
import com.brilaro.messivsronaldo.model.SessionCategory;
import com.brilaro.messivsronaldo.model.SessionCategoryGoal;
import com.brilaro.messivsronaldo.services.DbService;

import java.util.ArrayList;
import java.util.List;

public class GoalAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<SessionCategory> sessionCategoryArrayList;
    private LayoutInflater inflater;
    /**
     * Highest season id, read once at construction; group position p stands for season id
     * latestSeason - p.
     */
    int latestSeason = 0;

    public GoalAdapter(Context context,ArrayList<SessionCategory> sessionCategoryArrayList){
    this.context=context;
    this.sessionCategoryArrayList=sessionCategoryArrayList;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        latestSeason=new DbService(context).getLatestSeason();
    }

    @Override
    public int getGroupCount() {

        return sessionCategoryArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each season built by GoalActivityPresenterImpl lists the same categories, so every group
        // has the same child count.
        return sessionCategoryArrayList.get(groupPosition).getCategoryList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sessionCategoryArrayList.get(groupPosition);
    }

    @Override
    public Category getChild(int groupPosition, int childPosition) {
        return sessionCategoryArrayList.get(groupPosition).getCategoryList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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

        // A fresh header is inflated and its TextView cached in the tag; a recycled one reuses
        // that holder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.each_goal_season, null);
            holder = new ViewHolder();
            holder.mText = (TextView)convertView.findViewById(R.id.textView2);
            convertView.setTag( holder );
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        SessionCategory sessionCategoryGroup=(SessionCategory) getGroup(groupPosition);
        Season season=sessionCategoryGroup.getSeason();
        holder.mText.setText(season.getSeasonsName());
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // Reuses convertView when given, else inflates; either way the views are looked up again
        // below because no holder is kept.
        View view_current = null;
        if (convertView == null) {
            view_current = inflater.inflate(R.layout.each_goal_category, null);
        }
        else{
            view_current=convertView;
        }

        String name = getChild(groupPosition, childPosition).getCategoryName();
        final TextView textView = (TextView) view_current.findViewById(R.id.textView);

        final TextView tvGoalsMessi=(TextView)view_current.findViewById(R.id.tvGoalsMessi);
        final TextView tvAssistsMessi=(TextView)view_current.findViewById(R.id.tvAssistsMessi);
        final TextView tvAppsMessi=(TextView)view_current.findViewById(R.id.tvAppsMessi);

        final TextView tvGoalsRonaldo=(TextView)view_current.findViewById(R.id.tvGoalsRonaldo);
        final TextView tvAssistsRonaldo=(TextView)view_current.findViewById(R.id.tvAssistsRonaldo);
        final TextView tvAppsRonaldo=(TextView)view_current.findViewById(R.id.tvAppsRonaldo);

        // A category named X shows as "~ X ~".
        textView.setText("~ " + name + " ~");
        // A recycled row keeps the figures it showed last; a player with no row here shows none.
        for (TextView tv : new TextView[]{tvGoalsMessi, tvAssistsMessi, tvAppsMessi, tvGoalsRonaldo, tvAssistsRonaldo, tvAppsRonaldo})
            tv.setText("");


        // Running totals, used only by child position 0, summed over every category of the group's
        // season.
        int totalMessiGoals=0;
        int totalRonaldoGoals=0;
        int totalMessiAssists=0;
        int totalRonaldoAssists=0;
        int totalMessiApps=0;
        int totalRonaldoApps=0;
        DbService dbService= new DbService(context);
        // Fetches every goal row on each bind and filters in memory below; nothing is cached
        // between binds.
        List<SessionCategoryGoal> sessionCategoryGoalList=dbService.getAllValueGoal();

        for(SessionCategoryGoal sessionCategoryGoal : sessionCategoryGoalList){

            // Season match: with latestSeason 10, group 2 counts only rows whose season id is 8.
            if(latestSeason - groupPosition == sessionCategoryGoal.getSessionCategory().getSeason().getId()) {

                // Child 0 is a totals row. Each matching row for person 2 adds to the Ronaldo sums
                // and each for person 1 to the Messi sums, whatever its category. These branches
                // come first, so child 0 never reaches the per-category branches.
                if(childPosition==0 && sessionCategoryGoal.getPerson().getId()==2){
                    totalRonaldoGoals+=sessionCategoryGoal.getGoal().getGoals();
                    totalRonaldoAssists+=sessionCategoryGoal.getGoal().getAssists();
                    totalRonaldoApps+=sessionCategoryGoal.getGoal().getApps();
                }
                else if(childPosition==0 && sessionCategoryGoal.getPerson().getId()==1){
                    totalMessiGoals+=sessionCategoryGoal.getGoal().getGoals();
                    totalMessiAssists+=sessionCategoryGoal.getGoal().getAssists();
                    totalMessiApps+=sessionCategoryGoal.getGoal().getApps();
                }
                else if (childPosition == sessionCategoryGoal.getSessionCategory().getCategory().getId() && sessionCategoryGoal.getPerson().getId() == 1) {
                    tvGoalsMessi.setText("" + sessionCategoryGoal.getGoal().getGoals());
                    tvAssistsMessi.setText("" + sessionCategoryGoal.getGoal().getAssists());
                    tvAppsMessi.setText("" + sessionCategoryGoal.getGoal().getApps());
                }
                else if(childPosition == sessionCategoryGoal.getSessionCategory().getCategory().getId() && sessionCategoryGoal.getPerson().getId() == 2){
                    tvGoalsRonaldo.setText("" + sessionCategoryGoal.getGoal().getGoals());
                    tvAssistsRonaldo.setText("" + sessionCategoryGoal.getGoal().getAssists());
                    tvAppsRonaldo.setText("" + sessionCategoryGoal.getGoal().getApps());
                }
            }
        }

        // Written after the loop so totals replace the blanks; with no matching rows every total
        // shows 0 rather than empty.
        if(childPosition == 0){
            tvGoalsMessi.setText("" + totalMessiGoals);
            tvGoalsRonaldo.setText("" + totalRonaldoGoals);
            tvAssistsMessi.setText("" + totalMessiAssists);
            tvAssistsRonaldo.setText("" + totalRonaldoAssists);
            tvAppsMessi.setText("" + totalMessiApps);
            tvAppsRonaldo.setText("" + totalRonaldoApps);
        }
        return view_current;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as selectable, unlike CupAdapter's.
        return true;
    }

    private class ViewHolder {
        private TextView mText;
    }
}
