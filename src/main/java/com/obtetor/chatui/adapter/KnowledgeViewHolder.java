package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for one knowledge row; all child views are looked up once, at construction.
 */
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
        // KnowledgeAdapter casts this button's background to GradientDrawable, so the layout must
        // give it one.
        this.knowledgeButton = (Button)itemView.findViewById(2131624179);
        this.recordButton = (Button) itemView.findViewById(2131624363);
        this.titleView = (TextView)itemView.findViewById(2131624138);
        this.checkButton = (Button)itemView.findViewById(2131624181);
        this.container = (RelativeLayout)itemView.findViewById(2131624356);
        this.dateStartView = (TextView)itemView.findViewById(2131624360);
        this.dateEndView = (TextView)itemView.findViewById(2131624361);
        this.statusIcon = (ImageView)itemView.findViewById(2131624359);
        this.hiddenButton = (Button)itemView.findViewById(2131624362);
    }

    @Override
    public String toString() {
        // Appends the title text for debug output.
        return super.toString() + " \'" + this.titleView.getText();
    }
}
