package com.obtetor.chatui.utils;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;

import java.util.List;

/**
 * 聊天数据分发器
 */
public class ChatDataDispatcher {
	private static final String TAG = ChatDataDispatcher.class.getSimpleName();
	
	/**
	 * The class has static methods only. Each casts the helper's instance to the app's ChatHelper,
	 * so that instance must be one or every call throws ClassCastException.
	 */
	private ChatDataDispatcher() {
	}
	/**
	 * 设置未读消息数量
	 * @param unreadCount
	 *            未读消息数量
	 */
	public static void setUnreadCount(int unreadCount) {
		((ChatHelper) ChatHelper.getInstance()).getProcessName(unreadCount);
	}
	/**
	 * 保存提交的评分数据
	 * @param submitItem
	 * 			提交的评分数据
	 */
	public static void submitAssess(SubmitStudentAssessItem submitItem) {
		((ChatHelper) ChatHelper.getInstance()).saveSubmitItem(submitItem);
	}
	/**
	 * 保存评分表数据
	 * @param assess
	 * 			评分表
	 */
	public static void saveAssessData(Contact assess) {
		((ChatHelper) ChatHelper.getInstance()).saveRecord(assess);
	}
	/**
	 * 保存联系人
	 * @param userList
	 *            联系人
	 */
	public static void saveUserList(List userList) {
		((ChatHelper) ChatHelper.getInstance()).saveList(userList);
	}
    /**
     * 更新好友/班级联系人
     * @param newContacts
     */
	public static void updateContacts(List newContacts, boolean isAdd) {
		((ChatHelper) ChatHelper.getInstance()).saveListWithFlag(newContacts, isAdd);
	}
	/**
	 * 移除联系人/退出班级
	 */
	public static void removeContacts(List oldContacts) {
		((ChatHelper) ChatHelper.getInstance()).clearList(oldContacts);
	}
	/**
	 * 更新联系人
	 * 
	 * @param userList
	 *            联系人
	 */
	public static void updateUsers(List userList) {
		((ChatHelper) ChatHelper.getInstance()).deleteList(userList);
	}
}
