/*
 * Lists invite and group-application messages. Each row shows accept and refuse buttons, or a
 * fixed result label, depending on status. Accept clicks go through AddContactListener, which
 * calls the server first and then acceptInvite; refuse clicks call refuseInvite directly. Both
 * flows show a non-cancelable LoadingDialog2, run the chat SDK call on a new thread, and post the
 * result to the UI thread. There the success runnables update the button and write the new status
 * through messageDao. The context must be an Activity because those runnables are posted with
 * runOnUiThread.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.database.InviteMessageDao;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.InviteMessage.InviteMesageStatus;
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.ScrollAlwaysTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 申请与通知消息adapter
 * 
 */
public class InviteMessageAdapter extends ArrayAdapter {

	/**
	 * Holds the "message" text from an add-contact reply. AddContactCallback sets it just before
	 * posting ShowMessageRunnable, which toasts it.
	 */
	String reason;
	Context context;
	private int selectedIndex = 0;
	/**
	 * Used by the success runnables to save a changed status.
	 */
	InviteMessageDao messageDao;

	public InviteMessageAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
		this.context = context;
		messageDao=new InviteMessageDao(context);
	}

	/**
	 * Shows the progress dialog, then starts AcceptInviteTask on a new thread. The button passed
	 * in is the one the success runnable later relabels. str6 becomes its text on success, and
	 * str7 prefixes the failure toast.
	 */
	final void acceptInvite(final Button button, final InviteMessage msg) {
		final LoadingDialog2 dialog = new LoadingDialog2(context);
		String str5 = getContext().getResources().getString(R.string.Are_agree_with);
		final String str6 = getContext().getResources().getString(R.string.have_agreed_with);
		final String str7 = getContext().getResources().getString(R.string.Agree_with_failure);

		dialog.setMessage(str5);
		// Cancel is disabled, so the dialog stays up until a result runnable dismisses it.
		dialog.setCanCancel(false);
		dialog.showDialog();
		new Thread(new AcceptInviteTask(this, msg, dialog, button, str6, str7)).start();
	}

	/**
	 * Mirrors acceptInvite for refusals: st2 is the button text on success, and st3 prefixes the
	 * failure toast.
	 */
	final void refuseInvite(final Button button, final InviteMessage msg) {
		final LoadingDialog2 dialog = new LoadingDialog2(context);
		String st1 = getContext().getResources().getString(R.string.Are_refused);
		final String st2 = getContext().getResources().getString(R.string.have_refused_to);
		final String st3 = getContext().getResources().getString(R.string.Refused_to_failure);

		dialog.setMessage(st1);
		dialog.setCanCancel(false);
		dialog.showDialog();
		new Thread(new RefuseInviteTask(this, msg, dialog, button, st2, st3)).start();
	}

	public InviteMessage getInviteMessage(int position) {
		// Casts the stored item to InviteMessage.
		return (InviteMessage) super.getItem(position);
	}

	public void removeMessage(InviteMessage msg) {
		super.remove(msg);
	}
	
	@Override
	public void add(Object object) {
		// Routes the untyped add through addMessage, so an object that is not an InviteMessage
		// fails with ClassCastException before it reaches the list.
		addMessage((InviteMessage) object);
	}

	public void addMessage(InviteMessage msg) {
		super.add(msg);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public Object getItem(int position) {
		return getInviteMessage(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InviteViewHolder holder;

		// On first use the row is inflated and its views are cached in an InviteViewHolder tag.
		// Recycled rows keep whatever text, color, visibility and listeners the previous row set,
		// unless a branch below changes them.
		if (convertView == null) {
			holder = new InviteViewHolder();
			convertView = View.inflate(context, R.layout.row_invite_msg, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.contentView = (ScrollAlwaysTextView) convertView.findViewById(R.id.message);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.acceptButton = (Button) convertView.findViewById(R.id.btAccepte);
			holder.refuseButton = (Button) convertView.findViewById(R.id.btRefuse);
			holder.groupPanel = (LinearLayout) convertView.findViewById(R.id.ll_group);
			holder.groupNameView = (TextView) convertView.findViewById(R.id.tv_groupName);
			convertView.setTag(holder);
		} else {
			holder = (InviteViewHolder) convertView.getTag();
		}

		String agreed = context.getResources().getString(R.string.Has_agreed_to);
        String strAdd = context.getResources().getString(R.string.Accept);
        String strInvite = context.getResources().getString(R.string.Invite_you);
        // 申请加群
        String strGroupApply = context.getResources().getString(R.string.Apply_to_the_group_of);
        // 同意
        String strAgree = context.getResources().getString(R.string.have_agreed_with);
        // 拒绝
        String strRefuse = context.getResources().getString(R.string.have_refused_to);

		final InviteMessage msg = getInviteMessage(position);

		// A null message leaves a recycled row as it was.
		if (msg != null) {

			// A non-null group name marks a group application; the panel is then shown with
			// getGroupId as its text.
			if (msg.getGroupName() != null) {
				holder.groupPanel.setVisibility(View.VISIBLE);
				holder.groupNameView.setText(msg.getGroupId());
			} else {
				holder.groupPanel.setVisibility(View.GONE);
			}

			// contentView, nameView and the avatar URL are filled from getTime, getGroupNote and
			// getNickname. The status branches below may replace contentView's text.
			holder.contentView.setText(msg.getTime());
			holder.nameView.setText(msg.getGroupNote());
			ImageLoader.getInstance().displayImage(msg.getNickname(), holder.avatar, ImageAndCookieUtils.getDisplayOptions());

			String username = msg.getFrom();
			String from = msg.getAvatar();
			// Only friend requests get an avatar click. The listener receives getAvatar as its
			// username and getFrom as its userId, in that order.
			if (msg.getGroupName() == null) {
				holder.avatar.setOnClickListener(new OpenUserInfoListener(this,from,username));
			} else {
				holder.avatar.setOnClickListener(null);
				holder.avatar.setClickable(false);
			}
			// INVISIBLE keeps the accept button's space in the layout, while GONE removes the
			// refuse button entirely.
			if (msg.getStatus() == InviteMesageStatus.BEAGREED) {
				holder.acceptButton.setVisibility(View.INVISIBLE);
				holder.refuseButton.setVisibility(View.GONE);
				holder.contentView.setText(agreed);
			} else {

			    
			    // Statuses other than the four handled here leave the buttons as the recycled row
			    // had them.
			    if(msg.getStatus() == InviteMesageStatus.BEINVITEED || msg.getStatus() == InviteMesageStatus.BEAPPLYED){ //接到邀请、申请
			        holder.acceptButton.setVisibility(View.VISIBLE);
			        holder.refuseButton.setVisibility(View.VISIBLE);
	                holder.acceptButton.setEnabled(true);
	                holder.acceptButton.setText(strAdd);
	                
	                // An invitation gets the default invite text only when getTime is null. An
	                // application gets the apply text plus the group id when getTime is null or
	                // empty.
	                if (msg.getStatus() == InviteMesageStatus.BEINVITEED) {
	                    if (msg.getTime()==null) {
	                        holder.contentView.setText(strInvite);
	                    }
	                } else if(TextUtils.isEmpty(msg.getTime())){
	                    holder.contentView.setText(strGroupApply + msg.getGroupId());
	                }
	                
	                
	                // New listeners are made on each bind so they capture this row's holder and
	                // message, not those of a row the view was recycled from.
	                holder.refuseButton.setOnClickListener(new RefuseInviteListener(this,holder,msg));

	                
	                holder.acceptButton.setOnClickListener(new AddContactListener(this,holder,msg));
			        
			    }else if (msg.getStatus() == InviteMesageStatus.AGREED) {
                    
                    // Shows the final state on a disabled, background-less accept button, which
                    // matches what AcceptSuccessRunnable sets after a live accept.
                    holder.refuseButton.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.acceptButton.setText(strAgree);
                    holder.acceptButton.setTextColor(context.getResources().getColor(R.color.cor));
                    holder.acceptButton.setBackgroundDrawable(null);
                    holder.acceptButton.setEnabled(false);
                    
                } else if (msg.getStatus() == InviteMesageStatus.REFUSED) {
                    
                    // Same as the agreed case, with the refused text, which matches
                    // RefuseSuccessRunnable.
                    holder.refuseButton.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.acceptButton.setText(strRefuse);
                    holder.acceptButton.setTextColor(context.getResources().getColor(R.color.cor));
                    holder.acceptButton.setBackgroundDrawable(null);
                    holder.acceptButton.setEnabled(false);
                }
				
			}
		}

		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void remove(Object object) {
		removeMessage((InviteMessage) object);
	}

}
