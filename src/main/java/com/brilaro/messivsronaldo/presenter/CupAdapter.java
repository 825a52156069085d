/*
 * Adapts a list of CupPersonSeason into an expandable list: each group is one season showing its
 * name, and each child is one cup-person pair showing the cup name and its image. Group views are
 * recycled through a ViewHolder kept in the view tag, while every child view is inflated fresh.
 * Person id 1 puts the cup image on the Messi image view and id 2 on the Ronaldo one; any other id
 * leaves both empty.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.model.CupPerson;
import com.brilaro.messivsronaldo.model.CupPersonSeason;
import com.brilaro.messivsronaldo.model.Season;

import java.util.ArrayList;

public class CupAdapter extends BaseExpandableListAdapter {

    private Context context;

    private ArrayList<CupPersonSeason> cupPersonSeasonArrayList;

    private LayoutInflater inflater;

    public CupAdapter(Context context,ArrayList<CupPersonSeason> cupPersonSeasonArrayList){
        this.context=context;
        this.cupPersonSeasonArrayList=cupPersonSeasonArrayList;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getGroupCount() {
        return cupPersonSeasonArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every season's cup list must be set; a null list throws here when the group is measured
        // or expanded.
        return cupPersonSeasonArrayList.get(groupPosition).getCupPersonArrayList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cupPersonSeasonArrayList.get(groupPosition);
    }

    @Override
    public CupPerson getChild(int groupPosition, int childPosition) {
        return cupPersonSeasonArrayList.get(groupPosition).getCupPersonArrayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All ids are 0 and hasStableIds is false, so rows aren't tracked by id.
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
            convertView = inflater.inflate(R.layout.each_cup_season, null);
            holder = new ViewHolder();
            holder.mText = (TextView)convertView.findViewById(R.id.textViewSeasonName);
            convertView.setTag( holder );
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The name comes from the group's Season; if no season was set, getSeasonsName is called
        // on null and throws NullPointerException.
        CupPersonSeason cupPersonSeasonGroup=(CupPersonSeason) getGroup(groupPosition);
        Season season=cupPersonSeasonGroup.getSeason();
        holder.mText.setText(season.getSeasonsName());

        return convertView;
    }

    private class ViewHolder {
        private TextView mText;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // Inflates a new row on every call and ignores convertView, so no image from an earlier
        // cup can linger in the row; the holder stored in the tag is never read back.
        convertView = inflater.inflate(R.layout.each_cup, null);
        ViewHolderChild holderChild = new ViewHolderChild();
        holderChild.textViewNameCup = (TextView)convertView.findViewById(R.id.textViewCupName);
        holderChild.imageViewMessiCup =(ImageView)convertView.findViewById(R.id.imageViewCupMessi);
        holderChild.imageViewRonaldoCup =(ImageView)convertView.findViewById(R.id.imageViewCupRonaldo);
        convertView.setTag( holderChild );


        CupPerson cupPersonChild=getChild(groupPosition,childPosition);
        holderChild.textViewNameCup.setText(cupPersonChild.getCup().getCupName());


        // Finds the drawable by the name stored on the cup at run time; getIdentifier returns 0
        // when no drawable has that name, and setBackgroundResource(0) leaves no background.
        if(cupPersonChild.getPerson().getId()==1) {
            holderChild.imageViewMessiCup.setBackgroundResource(context.getResources().getIdentifier(cupPersonChild.getCup().getCupImage(), "drawable", context.getPackageName()));
        }
        else if(cupPersonChild.getPerson().getId()==2){
            holderChild.imageViewRonaldoCup.setBackgroundResource(context.getResources().getIdentifier(cupPersonChild.getCup().getCupImage(), "drawable", context.getPackageName()));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Cup rows ignore taps.
        return false;
    }

    /**
     * Bundles a child row's views; a new one is filled on each inflate.
     */
    private class ViewHolderChild {
        private TextView textViewNameCup;
        private ImageView imageViewMessiCup;
        private ImageView imageViewRonaldoCup;
    }

}
