/*
 * Shows the logged-in user's message notices as a vertical timeline read from messages. onRefresh
 * requests the notices through messageListener, which holds this fragment. Each row's view type
 * packs its position and message type. That lets getViewHolder choose the online layout for type 6
 * and the offline layout otherwise, and set the line type. setViewHolder fills in the date and
 * text and picks the marker with the same type check.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.TimeLineMessage;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.util.DrawableUtil;

import com.github.vipulasri.timelineview.TimelineView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageRecordFragment extends RecyclerFragment {
    private TerminalInfo terminal;
    List<TimeLineMessage> messages = new ArrayList<>();
    /**
     * One listener instance is kept and reused for every refresh.
     */
    ResponseListener<List<MessageInfo>> messageListener = new MessageRecordListener(this);
    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    static final DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The result depends on the position relative to the total count, so a row's line shape can
     * change when the list grows or shrinks.
     */
    public int getLineType(int position) {
        return TimelineView.getTimeLineViewType(position, getCount());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Writes position+1 followed by the type as decimal digits: position 2 with type 6 gives
        // 36, and position 11 with type 1 gives 121. Each position therefore gets its own view
        // type. The decoding in getViewHolder needs the type to be a single digit from 0 to 9.
        return Integer.parseInt("" + (position + 1) + messages.get(position).getType());
    }

    @Override
    protected int[] getMargins() {
        Resources res = getActivity().getResources();
        final int top = (int) res.getDimension(R.dimen.space_3);
        final int side = (int) res.getDimension(R.dimen.space_0);
        return new int[]{side, top, side, 0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;
        // the view type holds the position plus one, followed by the message type as its last digit
        int lastType = viewType % 10;
        // For example, 36 gives lastType 6 and position 36 / 10 - 1 = 2; 121 gives lastType 1 and
        // position 11.
        int position = viewType / 10 - 1;
        // Type 6 uses the online layout, and every other type uses the offline layout.
        if (lastType == 6) {
            view = inflater.inflate(R.layout.item_message_online, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_message_offline, parent, false);
        }
        // The line type is set when the holder is created and set again on every bind, because
        // it depends on the message count, which can change between refreshes.
        return new TimeLineViewHolder(view, getLineType(position));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            terminal = args.getParcelable("terminal_info");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_mine);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Assumes a logged-in user, because the result of getUser() is dereferenced directly.
        long userId = AccountManager.getInstance().getUser().getId();
        TerminalManager.fetchMessageNotice(messageListener, userId);
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        TimeLineMessage message = messages.get(position);
        if (null != message) {
            TimeLineViewHolder viewHolder = (TimeLineViewHolder) holder;
            viewHolder.setLineType(getLineType(position));
            viewHolder.mDate.setText(message.getDate());
            viewHolder.mMessage.setText(message.getMessage());
            // Type 6 gets the online marker, matching the layout chosen in getViewHolder; every
            // other type gets the offline marker.
            if (message.getType() == 6) {
                viewHolder.mTimelineView.setMarker(DrawableUtil.getDrawable2(getActivity(), R.drawable.marker_online));
            } else {
                viewHolder.mTimelineView.setMarker(DrawableUtil.getDrawable2(getActivity(), R.drawable.marker_offline));
            }
        }
    }

    /**
     * 消息
     */
    static class TimeLineViewHolder extends ItemViewHolder {
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.text_timeline_title)
        TextView mMessage;
        @Bind(R.id.time_marker)
        TimelineView mTimelineView;

        /**
         * The parameter named viewType receives a timeline line type from getLineType, not the
         * adapter's view type.
         */
        public TimeLineViewHolder(View view, int viewType) {
            super(view);
            // Binding must come before setLineType, which uses mTimelineView.
            ButterKnife.bind(this, view);
            setLineType(viewType);
        }

        // 组装了相应Timeline以及相应行
        public void setLineType(int viewType) {
            mTimelineView.initLine(viewType);
        }
    }
}
