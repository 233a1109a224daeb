/*
 * Shows a list of Credit records in an Android list view, one row per record, and opens a dialog
 * with a record's full content when its row is tapped. The adapter reads from the list it was
 * given at construction, so getCount, getItem and getView all see that same list. addAll appends
 * to that list and then calls notifyDataSetChanged so the view redraws. Each row is built from
 * R.layout.xygg_items, and ViewHolder looks up its text views once per row.
 */
package com.example.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.model.Credit;
import com.example.view.CustomDialog;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class XyggAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, so the caller's list and this adapter's data are one object
     * and addAll changes both.
     */
    private List<Credit> list;
    private Context context;

    public XyggAdapter(Context context, List<Credit> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Appends after the existing rows, so earlier positions keep their items; without
     * notifyDataSetChanged the list view would keep showing the old count.
     */
    public void addAll(List<Credit> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a record and holds
        // only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is overwritten, so no recycled view
        // is reused and the holder lives only for this call.
        convertView = LayoutInflater.from(context).inflate(R.layout.xygg_items, null);
        ViewHolder holder = new ViewHolder(convertView);
        //为item添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads list.get(position) when the row is tapped rather than when it was bound,
                // so the dialog shows whatever record sits at that position at tap time.
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
                customBuilder.setMessage(list.get(position).getContent());
                customBuilder.setTitle("具体内容");
                // Both buttons only dismiss the dialog; neither changes the list or the adapter.
                customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                customBuilder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                customBuilder.create().show();
            }
        });
        holder.xygg_company.setText(list.get(position).getEmall_name());
        // The score and created_at values are appended to fixed labels by string concatenation, so
        // a score of 5 shows as the label followed by 5.
        holder.xygg_fz.setText("扣分分值："+list.get(position).getScore());
        holder.xygg_kf_reason.setText(list.get(position).getContent());
        holder.kf_time.setText("扣分时间："+list.get(position).getCreated_at());
        return convertView;
    }

    private class ViewHolder {
        private TextView xygg_company ;
        private TextView xygg_fz ;
        private TextView xygg_kf_reason ;
        private TextView look ;
        private TextView kf_time ;

        public ViewHolder(View itemView) {
            xygg_company = (TextView)itemView.findViewById(R.id.xygg_company);
            xygg_fz = (TextView)itemView.findViewById(R.id.xygg_fz);
            xygg_kf_reason = (TextView)itemView.findViewById(R.id.xygg_kf_reason);
            look = (TextView)itemView.findViewById(R.id.look);
            kf_time = (TextView)itemView.findViewById(R.id.kf_time);
        }
    }

}
