/*
 * Fills avatar ImageViews and name TextViews from the user map and the group manager held by the
 * ChatHelper instance. A user already in the map is drawn at once. An unknown username triggers
 * getUserInfo with an AvatarLoadCallback, which later posts an AvatarLoadTask to the UI thread.
 * Loading the current user's avatar also attaches a BitmapSaveListener, so the loaded image is
 * saved locally. Lookups by title scan the whole map.
 */
package com.obtetor.chatui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Map;

/**
 * 用户显示工具类
 * 
 * 1) loadCurrentUserAvatar--加载当前用户头像 
 * 2) loadUserAvatar--加载用户头像
 * 3) setCurrentUserNick--当前消息框中展示当前用户的昵称 
 * 4) setUserDisplayName--设置用户显示名称
 * 5) findUserByUsername--根据用户id找到用户
 * 6) setCurrentUserName--展示当前用户的姓名
 * 7) hasUser--是否知道该用户id
 */
public class UserDisplayUtils {
	/**
	 * AvatarLoadTask also logs under this tag.
	 */
	static final String TAG = UserDisplayUtils.class.getSimpleName();
	/**
	 * 根据用户名从用户缓存中获取用户
	 * @param username
	 * @return
	 */
	public static User getUser(String username) {
		// Returns null when the name is not a key in the user map.
		return (User) ((ChatHelper) ChatHelper.getInstance()).getUserMap().get(username);
	}

	/**
	 * 创建头像显示的options
	 * 
	 * @return
	 */
	public static DisplayImageOptions createAvatarOptions() {
		// An empty URI shows chat_image_default_avatar, while loading and failure show
		// default_avatar.
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_avatar)
		.showImageForEmptyUri(R.drawable.chat_image_default_avatar)
		.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 加载当前用户头像
	 * 
	 * @param context
	 * @param imageView
	 */
	public static void loadCurrentUserAvatar(Context context, ImageView imageView) {
		User user = ((ChatHelper) ChatHelper.getInstance())
				.getGroupManager().getCurrentUser();
		// A missing current user, or an avatar that CommonUtils.isEmpty rejects, shows the default
		// drawable and saves nothing.
		if (user != null && !CommonUtils.isEmpty(user.getAvatar())) {
			ImageLoader.getInstance().displayImage(user.getAvatar(),
					imageView, createAvatarOptions(), new BitmapSaveListener());
		} else {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.default_avatar, imageView);
		}
	}

	/**
	 * 加载用户头像
	 * 
	 * @param context
	 * @param username
	 * @param imageView
	 */
	public static void loadUserAvatar(final Context context,
			final String username, final ImageView imageView) {
		// A key mapped to a null user or a null avatar shows the default. An empty avatar string
		// still goes to the loader, which then shows its empty-URI image.
		if (((ChatHelper) ChatHelper.getInstance()).getUserMap()
				.containsKey(username)) {
			User user = UserDisplayUtils.getUser(username);
			if (user != null && user.getAvatar() != null) {
				LogUtils.logInfo(TAG, "dev-setuser:" + user.getAvatar());
				ImageLoader.getInstance().displayImage(user.getAvatar(),
						imageView, createAvatarOptions());
			} else {
				ImageLoader.getInstance().displayImage(
						"drawable://" + R.drawable.default_avatar, imageView);
			}
		} else {
			// A null username or "none" shows the default without a lookup. For any other name,
			// the avatar appears only after getUserInfo's callback succeeds.
			if (username == null || username.equals("none")) {
				ImageLoader.getInstance().displayImage(
						"drawable://" + R.drawable.default_avatar, imageView);
			} else {
				// 获取用户信息
				((ChatHelper) ChatHelper.getInstance()).getGroupManager()
						.getUserInfo(username, new AvatarLoadCallback(context, imageView));
			}
		}
	}

	/**
	 * 当前消息框中展示当前用户的昵称
	 * 
	 * @param tv
	 */
	public static void setCurrentUserNick(TextView tv) {
		User user = ((ChatHelper) ChatHelper.getInstance())
				.getGroupManager().getCurrentUser();
		if (tv != null) {
			// Only tv is null-checked, so getCurrentUser must return a user here.
			tv.setText(user.getNick());
		}
	}

	/**
	 * 设置用户名或公司名称
	 * 
	 * @param username
	 * @param tv
	 */
	public static void setUserDisplayName(String username, TextView tv) {
		// This account name shows the fixed label "通知". Other names show the company, else the
		// nick, else the raw username. username must be non-null.
		if (username.equals("boyuyunadmin")) {
			tv.setText("通知");
		} else {
			User user = getUser(username);
			if (user != null) {
				if (user.getCompany()!=null) {
					tv.setText(user.getCompany());
				} else
					tv.setText(user.getNick());
			} else {
				tv.setText(username);
			}
		}
	}

	/**
	 * 根据用户id找到对应的用户
	 * 
	 * @param name
	 *            用户id
	 */
	public static User findUserByUsername(String name) {
		Map<String, User> userList =  ((ChatHelper) ChatHelper.getInstance())
				.getUserMap();
		User user = null;
		User userP = null;
		// Compares each user's title, not the map key, and when several match, the last one in
		// iteration order wins. With no match, a new User carrying the name as its nick is
		// returned, so the result is never null.
		for (Map.Entry<String, User> entry : userList.entrySet()) {
			userP = entry.getValue();
			if (userP != null && userP.getTitle()!=null &&userP.getTitle().equals(name)) {
				user = userP;
			}
		}
		if (user == null) {
			user = new User(name);
			user.setNick(name);
		}
		return user;
	}

	/**
	 * 展示当前用户的姓名
	 * 
	 * @param tv
	 */
	public static void setCurrentUserName(TextView tv) {
		User user = ((ChatHelper) ChatHelper.getInstance())
				.getGroupManager().getCurrentUser();
		if (tv != null) {
			tv.setText(user.getBirthday());
		}
	}
	/**
	 * 是否知道该用户
	 * 
	 * @param name
	 *            用户id
	 * @return true为知道该用户，false为不知道该用户
	 */
	public static boolean hasUser(String name) {
		Map<String, User> userList =  ((ChatHelper) ChatHelper.getInstance())
				.getUserMap();
		User user = null;
		// Uses the same title scan as findUserByUsername and returns true when any user's title
		// equals name.
		for (Map.Entry<String, User> entry : userList.entrySet()) {
			User userP = entry.getValue();
			if (userP != null && userP.getTitle()!=null && userP.getTitle().equals(name)) {
				user = userP;
			}
		}
		if (user == null) {
			return false;
		} else {
			return true;
		}

	}

}
