/*
 * Draws each PaperModel as a row that shows only its title, reading straight from the list it was
 * given. Both fragments pass their own papers list and then edit it in place, so changes show once
 * notifyDataSetChanged is called. Row views are recycled, and each row's title view is cached in a
 * PaperViewHolder.
 */
package com.fenvidor.paperassist.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.model.PaperModel;

import java.util.ArrayList;

public class PaperAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PaperModel> papers;

    public PaperAdapter(Context context, ArrayList<PaperModel> papers) {
        this.context = context;
        // The list is kept by reference, not copied, so getCount and getView always reflect the
        // caller's current list.
        this.papers = papers;
    }

    public PaperModel getPaper(int position) {
        return papers.get(position);
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return getPaper(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated only when none is recycled. Its holder is made once and then
        // recovered from the tag on every later bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_paper_list_item_app, null);
            // the holder stores itself as the view's tag
            new PaperViewHolder(this, convertView);

        }

        PaperViewHolder paperViewHolder = (PaperViewHolder) convertView.getTag();

        PaperModel currentPaper = getPaper(position);

        paperViewHolder.titleView.setText(currentPaper.post_title);

        return convertView;
    }
}
