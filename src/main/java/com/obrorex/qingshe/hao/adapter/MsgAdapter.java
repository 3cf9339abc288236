/*
 * Both sides of a chat row live in the one msg_item layout. Each bind shows the side that matches
 * the message's type, hides the other, and fills in that side's text and avatar through
 * ImageUtil.setIMG. The adapter reads the list it was given, so callers change that list and then
 * notify.
 */
package com.obrorex.qingshe.hao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.bean.Msg;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;

import java.util.List;

/**
 * Consultation chat: received messages on the left, sent ones on the right, each beside its
 * sender's avatar.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    /**
     * The caller's list is kept as given and read at bind time, so appending to it followed by a
     * notify shows new messages.
     */
    private List<Msg> mMsgList;

    public MsgAdapter(List<Msg> msgList) {
        mMsgList = msgList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Msg msg = mMsgList.get(position);
        // Only TYPE_RECEIVE goes on the left; every other type is drawn as sent, on the right.
        if (msg.getType() == Msg.TYPE_RECEIVE) {
            // Both layouts' visibility is set on every bind because rows are recycled: a row
            // reused from a sent message would otherwise still show its right side.
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftMsg.setText(msg.getContent());
            ImageUtil.setIMG(holder.itemView.getContext(), msg.getTouxiang(), holder.leftImage);
        } else {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightMsg.setText(msg.getContent());
            ImageUtil.setIMG(holder.itemView.getContext(), msg.getTouxiang(), holder.rightImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty chat rather than throwing.
        return mMsgList != null ? mMsgList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        CircleImageView leftImage;
        CircleImageView rightImage;

        ViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            leftMsg = view.findViewById(R.id.left_msg);
            rightMsg = view.findViewById(R.id.right_msg);
            leftImage = view.findViewById(R.id.left_image);
            rightImage = view.findViewById(R.id.right_image);
        }
    }
}
