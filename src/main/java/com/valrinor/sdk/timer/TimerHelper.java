/*
 * Backs the count timer. sendCount totals the message center's unread counts into a CountNotice
 * and posts it to a handler as message 1110. toCountNotice turns such a message object back into a
 * notice, and showDesignNotice raises a notice that names an unfinished design.
 */
package com.valrinor.sdk.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrinex.valrinor.R;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.common.system.NoticeNotifier;
import com.valrinor.sdk.timer.bean.CountNotice;

import java.util.Map;

/** The count timer's work: the unread counts of the message center as message 1110, and the unfinished-design notice. */
public class TimerHelper {
    public static void sendCount(Handler handler) {
        Map<String, Integer> counts = com.valrinor.hsmessage.MessageCenter.unReadCounts.getValue();
        CountNotice n = new CountNotice();
        int all = 0;
        // A null map counts as 0 and null entries add nothing, so the counts {3, null, 2} give 5.
        if (counts != null) for (Integer c : counts.values()) all += c == null ? 0 : c;
        n.setAll(all);
        handler.sendMessage(Message.obtain(handler, 1110, n));
    }

    public static CountNotice toCountNotice(Object obj) {
        // Any other object, null included, yields a fresh CountNotice rather than an exception.
        return obj instanceof CountNotice ? (CountNotice) obj : new CountNotice();
    }

    public static void showDesignNotice(Context context, DesignNotice data) {
        NoticeNotifier.show(context, 24, context.getString(R.string.notice_unfinished_design, data.getTitle()));
    }
}
