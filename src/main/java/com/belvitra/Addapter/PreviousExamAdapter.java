/*
 * Binds a list of ButtonNames entries into rows that show an authority name, its test count and a
 * course image taken from the app's assets. The name is grey when the count is the text "0" and
 * black otherwise. The image file name comes from a RelatedColorBean built fresh on each bind, so
 * every row shows the same image.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitra.Bean.ButtonNames;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PreviousExamAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ButtonNames> buttonlist;
    /**
     * Kept as given. getCount, getItem and getView index it directly.
     */
    List<ButtonNames> getname;
   RelatedColorBean relatedColorBean;
    @Override
    public int getCount() {
        return getname.size();
    }

    public PreviousExamAdapter(List<ButtonNames> getname, Context context) {
        this.getname = getname;
        this.buttonlist = new ArrayList<ButtonNames>();
        this.context = context;
    }


    @Override
    public Object getItem(int position) {
        return getname.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            rowView = inflater.inflate(R.layout.previousexam_adapter, parent, false);
        }

        TextView buttonname=  (TextView) rowView.findViewById(R.id.button_names);
        TextView test_no=  (TextView) rowView.findViewById(R.id.test_num);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.list_image);
        relatedColorBean = new RelatedColorBean(context);


        buttonname.setText(getname.get(position).getAuthority_name());
        // The count is shown as text after a fixed label and is never parsed as a number.
        test_no.setText("Total Test(s) : "+getname.get(position).getTest_count());

        // Only the exact text "0" greys the name, so "00" or " 0" stay black. The black branch is
        // needed so that a recycled row that was greyed gets reset.
        if(getname.get(position).getTest_count().equalsIgnoreCase("0") ){
            buttonname.setTextColor(Color.GRAY);
        }else{
            buttonname.setTextColor(Color.BLACK);
        }
        // The course image is an asset file name. If it can't be opened, the exception is
        // swallowed and the image view is left as it was. The asset stream is closed after reading.
        try (InputStream stream = context.getAssets().open(relatedColorBean.getCourse_image())) {
      Drawable d = Drawable.createFromStream(stream, null);
            imageView.setImageDrawable(d);
        }
        catch (Exception e){

        }

        return rowView ;
    }







}
