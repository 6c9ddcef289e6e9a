/*
 * Caches the title TextView of one row and attaches itself to that row view as its tag, which
 * PaperAdapter reads back when rebinding.
 */
package com.fenvidor.paperassist.search;

import android.view.View;
import android.widget.TextView;

import com.fenvidor.paperassist.R;

class PaperViewHolder {

    TextView titleView;
    final PaperAdapter adapter;

    public PaperViewHolder(PaperAdapter adapter, View convertView) {
        this.adapter = adapter;
        titleView = convertView.findViewById(R.id.tv_name);
        convertView.setTag(this);
    }
}
