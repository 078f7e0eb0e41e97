/*
 * Draws a vertical strip of 28 index labels (an up arrow, "#", and A to Z) and turns touches on it
 * into list jumps. The touch's y picks a label, which is shown in a floating header sibling. The
 * label is then matched against the list adapter's section names and used to scroll the list and
 * notify the hosting context through IntListener. The label height is computed in onDraw and used
 * by touch handling, so touches depend on a prior draw.
 */
package com.obtetor.chatui.widget;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obtetor.applib.listeners.IntListener;
import com.obtetor.chatui.activity.BaseListView;
import com.obtetor.chatui.adapter.StudentSelectAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.util.DensityUtil;

/**
 * 点选字母侧边栏实现
 */

public class StudentSidebar extends View {
    private String[] sections;                      //ABCD...
    private BaseListView listView;
    private TextView headerText;                    //显示选中字母
    private Paint paint;
    private Context context;
    private float sectionHeight;
    private IntListener callback;
    public StudentSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context must implement IntListener, or construction fails with ClassCastException.
        callback = (IntListener) context;
        initView();

    }

    /**
     * Maps a touch y to a label index clamped to 0..27. In a 560-px view each label is 20 px, so y
     * 65 picks index 3, "B", while y -5 or 900 clamp to the ends.
     */
    private int getPositionForY(float y) {
        int section = (int) (y / sectionHeight);
        if (section < 0)
            section = 0;
        if (section > sections.length - 1)
            section = sections.length - 1;
        return section;
    }

    private void initView() {
        context.getString(R.string.sidebar_search);

        sections = new String[]{"↑", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
                "Z"};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#8C8C8C"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.sp2px(context, 10));
    }

    /**
     * Does nothing until setListView is called. The list's adapter must be a StudentSelectAdapter
     * whose getSections returns String labels.
     */
    private void setHeaderTextAndScroll(MotionEvent event) {
        if (listView != null) {
            int section = getPositionForY(event.getY());

            String selectSection = sections[section];

            //根据点字母跳转指定item项
            headerText.setText(selectSection);
            StudentSelectAdapter adapter = (StudentSelectAdapter) listView.getAdapter();
            String[] inners = (String[]) adapter.getSections();

            //点标头跳转指定listview位置
            if (selectSection.equals("↑")) {
                // The arrow reports -1 to the listener. The loop below still runs, so an adapter
                // section also named with the arrow would be selected as well.
                callback.onSelected(-1);
            }

            // Searches from the last section backwards, so with duplicate labels the last one
            // wins. Letters absent from the adapter leave the list where it is.
            for (int position = inners.length - 1; position > -1; position--) {
                String inner = inners[position];
                if (inner.equals(selectSection)) {
                    LogUtils.logInfo("测试点击", Integer.toString(adapter.getPositionForSection(position)));
                    listView.setSelection(adapter.getPositionForSection(position));
                    callback.onSelected(adapter.getPositionForSection(position));
                    break;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widthCenter = getWidth() / 2;
        // Integer division: a 570-px height gives 20-px labels and leaves 10 px unused at the
        // bottom.
        sectionHeight = getHeight() / (sections.length);
        for (int i = sections.length - 1; i > -1; i--) {
            // Each label is centered horizontally with its baseline at the bottom of its slot.
            canvas.drawText(sections[i], widthCenter, sectionHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The floating_header TextView is looked up in the parent on the first press and
                // cached. MOVE, UP and CANCEL rely on a press having come first.
                if (headerText == null) {
                    headerText = (TextView) ((View) getParent()).findViewById(R.id.floating_header);
                }

                setHeaderTextAndScroll(event);
                headerText.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.sidebar_pressed_bg);
                result = true;
                break;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndScroll(event);
                result = true;
                break;
            case MotionEvent.ACTION_UP:
                headerText.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                result = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                headerText.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                result = true;
                break;
            default:
                result = super.onTouchEvent(event);
        }
        return result;

    }

    public void setListView(BaseListView _list) {
        listView = _list;

    }

}
