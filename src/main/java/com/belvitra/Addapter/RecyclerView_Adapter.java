/*
 * Shows subjects in a RecyclerView, each row with a subject name and an image that Picasso loads
 * from the subjects storage path. onCreateViewHolder inflates item_row into a RecyclerViewHolder,
 * and onBindViewHolder fills that holder and sets its click listener. A tap checks the connection,
 * opens Instructions_page for that subject with practice extras, and records "practice" as the
 * active test on a RelatedColorBean.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.Subjects;
import com.belvitra.Instructions_page;
import com.belvitra.InternetConnet;
import com.belvitra.R;
import com.belvitra.RecyclerViewHolder;

import java.util.ArrayList;

public class RecyclerView_Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private ArrayList<Subjects> arrayList;
    private Context context;
    /**
     * Holds the subject bound last and is overwritten on every bind.
     */
    Subjects model;
    RelatedColorBean relatedColorBean;

    public RecyclerView_Adapter(Context context, ArrayList<Subjects> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        model = arrayList.get(position);
        // A new bean is made on every bind. The click listener reads this field when tapped, so it
        // uses whichever bean the latest bind created, not necessarily this row's.
        relatedColorBean = new RelatedColorBean(context);
        holder.title.setText(model.getSubject_name());

        // Image names "" and "null" start no load and show the layout's plain image.
        if (!arrayList.get(position).getSub_image().equalsIgnoreCase("") && !arrayList.get(position).getSub_image().equalsIgnoreCase("null")) {
            Picasso.with(context)
                    .load("https://testportal.example/public/storage/subjects/" + arrayList.get(position).getSub_image())
                    .skipMemoryCache()
                    .into(holder.imageview);
        } else {
            // Cancelling first keeps an earlier load aimed at this recycled view from landing over
            // the placeholder.
            Picasso.with(context).cancelRequest(holder.imageview);
            holder.imageview.setImageResource(R.drawable.solidimage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no connection, the tap only shows a toast, and nothing is launched or
                // recorded.
                boolean status = InternetConnet.InternetConnection.checkConnection(context);
                if (status) {
                    Intent i = new Intent(context, Instructions_page.class);
                    // The same subject id is sent under two keys, alongside fixed AllSubject
                    // values for rrb_test and getstr and a practise flag of true.
                    i.putExtra("sub_id", arrayList.get(position).getSubject_id());
                    i.putExtra("test", arrayList.get(position).getSubject_id());
                    i.putExtra("rrb_test","AllSubject");
                    i.putExtra("getstr","AllSubject");
                    i.putExtra("practise", true);
                    i.putExtra("heading", arrayList.get(position).getSubject_name());
                    context.startActivity(i);
                    // The practice mode is saved on the bean right after the launch call.
                    relatedColorBean.setAct_test("practice");



                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new RecyclerViewHolder(view);
    }
}
