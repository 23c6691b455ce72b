/*
 * Creates a brand-new Button for every position, labelled with the item's authority name, and
 * never reuses convertView. Even and odd positions get different layout-param types and sizes
 * derived from the width and height passed in. getItem always returns null and getItemId always
 * returns 0.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvitra.Bean.ButtonNames;

import java.util.List;

public class ButtonAdapter extends BaseAdapter {

    Context mContext;
    List<ButtonNames> btn_names;
    int height,width;
    public ButtonAdapter(Context context, List<ButtonNames> btn_names, int width, int height) {
        mContext=context;
        this.btn_names=btn_names;
        this.width=width;
        this.height=height;
    }


        @Override
        public int getCount()
    {
        return btn_names.size();
    }

        @Override
            public Object getItem(int position)
        {
            return null;
        }
        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
            public View getView(int position, View convertView, ViewGroup parent)
        {
            Button btn_ans = new Button(mContext);
            btn_ans.setText(btn_names.get(position).getAuthority_name());
            // Layout-param constructors take width first. With width 1080 and height 1920, even
            // rows get 480 by 108 (RelativeLayout params) and odd rows get 540 by 108
            // (LinearLayout params).
            if (position % 2 == 0) {
                btn_ans.setLayoutParams(new RelativeLayout.LayoutParams
                        (height/4, width/10));
            }else {
                btn_ans.setLayoutParams(new LinearLayout.LayoutParams
                       (width/2, width/10));
            }
        return btn_ans;
    }

    }
