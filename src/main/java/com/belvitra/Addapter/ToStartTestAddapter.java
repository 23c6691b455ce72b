/*
 * Lists an array of names as rows, each with a name label and a take-test label, and shows a long
 * toast naming the row when its name is tapped.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitra.R;
import com.belvitra.ToStartTest;

public class ToStartTestAddapter extends BaseAdapter {
    String[] result;
    Context context;

    /**
     * Static and reassigned by every constructor call, so all instances use the inflater from the
     * context of the adapter built most recently.
     */
    private static LayoutInflater inflater=null;
    public ToStartTestAddapter(ToStartTest mainActivity, String[] prgmNameList) {
        result=prgmNameList;
        context=mainActivity;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the name at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView tv;
        TextView taketest;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the Holder is filled but
        // never attached to the row.
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.tostarttestaddapter, null);
        holder.tv=(TextView) rowView.findViewById(R.id.text);
        holder.taketest=(TextView) rowView.findViewById(R.id.taketest);

        holder.tv.setText(result[position]);

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "You Clicked "+result[position], Toast.LENGTH_LONG).show();
            }
        });

        return rowView;
    }

}
