/*
 * Lists tests by name with an availability line and a "view details" link. Tapping the link starts
 * TestSyllabusDetails and passes it the whole syllabusdetails object for that row as the
 * "syllabus_details" extra. The link colour comes from the toolbar colour in RelatedColorBean,
 * read on every bind.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.syllabusdetails;
import com.belvitra.R;
import com.belvitra.TestSyllabusDetails;

import java.util.List;

public class SyllabusAdapter extends BaseAdapter
{

	List<syllabusdetails> syllabusdetails;
	private Context context;

	@Override
	public int getCount() {
		return syllabusdetails.size();
	}

	public SyllabusAdapter(List<syllabusdetails> syllabusList, Context context) {
        syllabusdetails=syllabusList;
		this.context = context;
	}

	@Override
	public Object getItem(int i) {
		return syllabusdetails.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.syllabus_adapter, parent, false);

		}

		// A new RelatedColorBean is made on each bind, so colour changes take effect on the next
		// redraw.
		RelatedColorBean relatedColorBean=new RelatedColorBean(context);
		TextView test_name=view.findViewById(R.id.test_name);
		TextView live_on = (TextView) view.findViewById(R.id.live_ondate);
		TextView view_details = (TextView) view.findViewById(R.id.view_details);
		// Color.parseColor throws IllegalArgumentException if the stored colour text is not a
		// colour string it accepts.
		view_details.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));

		// A new listener replaces the old one on every bind, so a reused row opens its current
		// item. The position is captured as final for that reason.
		view_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,TestSyllabusDetails.class);
				intent.putExtra("syllabus_details",syllabusdetails.get(position));
				context.startActivity(intent);
			}
		});

		test_name.setText(syllabusdetails.get(position).getTest_name());


		// If is_enabled is "1" in any case, the row reads "Update Soon". Any other value, such as
		// "0", shows the live_on text after "Available From : ".
		if(!syllabusdetails.get(position).getIs_enabled().equalsIgnoreCase("1")) {
			live_on.setText("Available From : "+syllabusdetails.get(position).getLive_on());
		}else {
			live_on.setText("Available on : Update Soon");
		}

		return view;
	}
}
