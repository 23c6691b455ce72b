/*
 * Fills a list with one row per subject from the list given to the constructor, showing the
 * subject's name and its picture fetched by Picasso. The list is read directly and never copied,
 * so a refresh shows whatever it holds then. getView reuses old row views and inflates only when
 * none is passed in. Each image, text and typeface is therefore set again on every call, so a
 * reused row keeps nothing from the subject it showed before.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.Subjects;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectWiseAdapter extends BaseAdapter
{

	String[] color={"#f44336" ,"#e91e63" ,"#9c27b0" ,"#673ab7" ,"#3f51b5" ,
			"#2196f3" ,"#009688" ,"#43a047" ,"#689f38" ,"#827717" ,"#ef6c00" ,
			"#ff5722","#a1887f","#757575","#607d8b","#000000"};
	private ArrayList<Subjects> sublist;
	private Context context;
	private Typeface fontAwesomeFont;
	List<Subjects> getsub;
	RelatedColorBean relatedColorBean;
	ImageView sub_images;


	public SubjectWiseAdapter(List<Subjects> getsub, Context context)
	{
		this.getsub = getsub;
		sublist = new ArrayList<>();
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return getsub.size();

	}

	@Override
	public Object getItem(int i)
	{
		return getsub.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		// Row ids are simply positions, so an id changes when items move in the list.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{

		// Layout inflation runs only for a fresh row. Every line after this block runs for fresh
		// and reused rows alike.
		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			relatedColorBean=new RelatedColorBean(context);
			view = inflater.inflate(R.layout.learn_practice_list_adapter, parent, false);

		}

		// The font is loaded from assets on every getView call and applied to the ques_next text,
		// not to the subject name.
		fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
		TextView subject_name = (TextView) view.findViewById(R.id.subject_names);
		sub_images = (ImageView) view.findViewById(R.id.list_image);


		// An empty string, or the text "null" in any case, means the subject has no image, and the
		// load is skipped for the layout's plain image.
		if(!getsub.get(position).getSub_image().equalsIgnoreCase("") && !getsub.get(position).getSub_image().equalsIgnoreCase("null"))
		{
			// The file name is added to a fixed base path. skipMemoryCache keeps Picasso from
			// using or filling its memory cache for this image.
			Picasso.with(context)
					.load("https://app-host.example/public/"+"storage/subjects/"+getsub.get(position).getSub_image())
					.skipMemoryCache().into(sub_images);
		}
		else
		{
			// A reused row may still have a load pending for its previous subject. Cancelling it
			// stops that late image from replacing the placeholder set next.
			Picasso.with(context).cancelRequest(sub_images);
			sub_images.setImageResource(R.drawable.solidimage);
		}


		TextView ques_next = (TextView) view.findViewById(R.id.ques_next);
		ques_next.setTypeface(fontAwesomeFont);
		subject_name.setText(getsub.get(position).getSubject_name());

		return view;
	}

}
