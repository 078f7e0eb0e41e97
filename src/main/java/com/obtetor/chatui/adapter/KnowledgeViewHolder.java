/*
 * Looks up a knowledge row's views once per holder from the activity_student_assess layout;
 * KnowledgeAdapter then sets their text, visibility and listeners on each bind.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class KnowledgeViewHolder extends RecyclerView.ViewHolder {
    public Button knowledgeButton;
    public TextView titleView;
    private RelativeLayout container;
    public ImageView statusIcon;
    Button checkButton;
    public Button hiddenButton;
    public Button recordButton;
    public TextView dateStartView;
    public TextView dateEndView;

    public KnowledgeViewHolder(View itemView) {
        super(itemView);
        // The ids do not follow the field names: the label button is R.id.avatar, the record
        // button is R.id.btn_assess_check and the check button is R.id.indicator.
        this.knowledgeButton = (Button)itemView.findViewById(R.id.avatar);
        this.recordButton = (Button) itemView.findViewById(R.id.btn_assess_check);
        this.titleView = (TextView)itemView.findViewById(R.id.name);
        this.checkButton = (Button)itemView.findViewById(R.id.indicator);
        this.container = (RelativeLayout)itemView.findViewById(R.id.ll_student_assess);
        this.dateStartView = (TextView)itemView.findViewById(R.id.starttime);
        this.dateEndView = (TextView)itemView.findViewById(R.id.endtime);
        this.statusIcon = (ImageView)itemView.findViewById(R.id.isSynchronize);
        this.hiddenButton = (Button)itemView.findViewById(R.id.upload_activityId);
    }

    @Override
    public String toString() {
        // Adds the current title text after the base description.
        return super.toString() + " \'" + this.titleView.getText();
    }
}
