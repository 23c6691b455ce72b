/*
 * Binds a list of Subjects to rows of the instructions_adapter layout, one row per list entry,
 * showing each subject's name and its number of questions. The adapter keeps a reference to the
 * list it was given, so changes to that list appear once the list view refreshes.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitra.Bean.Subjects;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.List;

public class InstructionsAdapter extends BaseAdapter {

    List<Subjects> getallsub;
    private ArrayList<Subjects> allsublist;
    private Context context;

    @Override
    public int getCount() {
        return getallsub.size();
    }

    public InstructionsAdapter(List<Subjects> getallsub, Context context) {
        this.getallsub = getallsub;
        this.allsublist = new ArrayList<>();
        this.context = context;

    }

    @Override
    public Object getItem(int position) {
        return getallsub.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is and only a missing row is inflated. Both text fields
        // are set again below for the current position.
        if(convertView==null){
            LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=layoutInflater.inflate(R.layout.instructions_adapter,parent, false);
        }
        TextView subnames= (TextView) convertView.findViewById(R.id.subname);
        TextView questions=(TextView)convertView.findViewById(R.id.questions);
        subnames.setText(getallsub.get(position).getSubject_name());
        questions.setText(getallsub.get(position).getNo_of_questions());
        return convertView;
    }
}
