/*
 * Maps the app's domain objects to rows of one SQLite database and back, through one shared
 * ChatDatabaseDao whose DatabaseHelper is set by init and cleared by close. Writers copy getters
 * into ContentValues and call insert, replace or update. Bulk writers run their loop inside one
 * transaction, print any exception and end the transaction, which rolls the loop back unless it
 * finished. Readers run rawQuery, look up column indexes once, and turn each row into a User,
 * PostItem, CardItem, UserProfile or similar object inside a map or list. Most methods are
 * synchronized on the instance, so callers on different threads take turns.
 */
package com.obtetor.chatui.database;

import com.obtetor.chatui.R;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.model.AssessImage;
import com.obtetor.applib.model.Approver;
import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.KnowledgePoint2;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.applib.model.SortableItem;
import com.obtetor.applib.model.UnreadMessage;
import com.obtetor.applib.model.UserType;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.domain.CardItem;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.Conversation;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.RobotUser;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatDatabaseDao {
	/**
	 * Shared by every database method; null before init and after close. Methods that test it for
	 * null reopen it from ChatHelper's app context, and some then try ObtetorApplication. Methods
	 * without that test need init to have run first, or they throw a NullPointerException on the
	 * first getReadableDatabase or getWritableDatabase call.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Created when the class loads, so getInstance never returns null, but the object has no
	 * database until init or a method's fallback sets dbHelper.
	 */
	private static ChatDatabaseDao instance = new ChatDatabaseDao();

    private static final String logTag = ChatDatabaseDao.class.getSimpleName();

    /**
     * Returns the eagerly built instance; the lock creates nothing, and the caller still depends
     * on init having set up the database.
     */
    public static synchronized ChatDatabaseDao getInstance() {
        return instance;
    }

	/**
	 * Reads the named column of the pref table's first row as one '$'-separated string and splits
	 * it into a list. It returns null, not an empty list, when the table has no row or the stored
	 * value is null or empty, so callers must check for null. For example "g1$g2$g3" gives [g1,
	 * g2, g3].
	 */
	private synchronized List readPrefList(String columnName){
		List<String> prefList=null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The column name is joined into the SQL text, not bound as an argument, so it must name a
		// real column of pref. The two callers in this class pass fixed names.
		String prefSql="select "+columnName+" from pref";
		Cursor cursor = db.rawQuery(prefSql, null);
		// Only the first row is used; any further pref rows are ignored.
		if (cursor.moveToFirst()) {
			String prefListStr=cursor.getString(0);
			// The cursor is closed on each exit path before returning, including this early return
			// for an absent value.
			if(prefListStr==null||prefListStr.equals("")) {
				cursor.close();
				return prefList;
			}
			cursor.close();
			// The '$' is escaped because split takes a regular expression, where a bare '$' means
			// end of input. String.split drops trailing empty strings, so "a$b$" gives [a, b],
			// while "$a" keeps a leading empty entry: ["", a].
			String[] groups = prefListStr.split("\\$");
			// split never returns null, but it can return an empty array: a stored value of just
			// "$" splits into nothing, and the method then returns null as it does for an empty
			// value.
			if (groups != null && groups.length > 0) {
				prefList = new ArrayList<String>();
				for (String str : groups) {
					prefList.add(str);
				}
			}

		} else {
			cursor.close();
		}
		return prefList;
	}


	/**
	 * Finds the position in list of the RecordInfo whose subtitle equals targetId. It scans the
	 * whole list without stopping, so when several entries match, the last index wins.
	 * getApproverGroups uses this to decide whether a course group already exists.
	 */
	public int indexOfById(String targetId,List<RecordInfo> list) {
		// 999 is the not-found result; it is also returned when targetId is null or empty. Callers
		// compare against 999, not -1.
		int result=999;
		if(!TextUtils.isEmpty(targetId)){
			for(int i=0;i<list.size();i++){
				String currentId=list.get(i).getSubtitle();
				// Example: with subtitles [c1, c2, c1] and targetId c1, result is first set to 0
				// and then overwritten to 2. Each subtitle must be non-null, since equals is
				// called on it.
				if(currentId.equals(targetId)){
					result=i;
				}
			}
		}
		return result;
	}

	/**
	 * Inserts one invite or friend-request row and returns its new row id, or -1 when the database
	 * is not open or no id could be read back. The returned id is what updateNewFriendsMsg later
	 * matches in its "id = ?" clause.
	 */
	public synchronized Integer insertInviteMessage(InviteMessage msg) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int id = -1;
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("username", msg.getFrom());
			values.put("groupid", msg.getGroupId());
			values.put("groupname", msg.getGroupName());
			values.put("reason", msg.getReason());
			values.put("time", msg.getTime());
			values.put("usernick", msg.getNickname());
			values.put("userAvatar", msg.getAvatar());
			values.put("fromName",msg.getGroupNote());
			// The status enum is stored by ordinal, so reordering InviteMesageStatus would change
			// how rows already on disk are decoded by getNewFriendsMsgs.
			values.put("status", msg.getStatus().ordinal());
			db.insert("new_friends_msgs", null, values);
			// last_insert_rowid() gives the rowid of the most recent insert on this connection.
			// Because the select has a FROM clause it yields one row per table row, all with the
			// same value, and moveToFirst reads the first. If the table is empty the cursor has no
			// rows and id stays -1. Holding the instance lock keeps other writes through this DAO
			// from running between the insert and this query.
			Cursor cursor = db.rawQuery("select last_insert_rowid() from new_friends_msgs", null);
			if (cursor.moveToFirst())
				id = cursor.getInt(0);
			cursor.close();
		}
		return id;
	}


    /**
     * Keeps exactly one row in explore holding the approve and notice counts: the old row is
     * deleted and a new one inserted. getApprove and getNotice read these values back.
     */
    public synchronized void saveExplore(int approve,int notice){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Clearing first is what keeps a single row; without it each save would add a row, and
            // the readers would return whichever row the cursor yields last.
            db.delete("explore", null, null);
            ContentValues values = new ContentValues();
            values.put("approve", approve);
            values.put("notice", notice);
            db.insert("explore", "approve", values);
        }
    }

    /**
     * Applies caller-built ContentValues to the new_friends_msgs row with this id, such as the id
     * returned by insertInviteMessage. Column names in values must match the table; nothing is
     * checked here.
     */
    public synchronized void updateNewFriendsMsg(int id, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.update("new_friends_msgs", values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

	/**
	 * Package-private entry point that binds this DAO to the helper for the given context. Methods
	 * without a null fallback for dbHelper must not be called before it.
	 */
	void init(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
	}


	/**
	 * Saves one unread-message record with replace, so a row that conflicts on the table's unique
	 * key is removed and this one inserted in its place. Only non-null fields and a non-zero count
	 * are written, and a column left out takes its default because replace deletes the old row
	 * rather than merging into it.
	 */
	public synchronized void saveUnreadMessage(UnreadMessage msg) {
        Log.v(logTag, "dbg-->>save:");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "unreadMesage";
		String nullColumnHack = null;

		ContentValues values = new ContentValues();
		if(msg.getId() != null)
			values.put("id", msg.getId());
		if(msg.getContent() != null)
            values.put("content", msg.getContent());
		if(msg.getName() != null)
			values.put("name", msg.getName());
        // A count of 0 is skipped, not stored as 0, so saving a message with num 0 leaves the
        // column at its default.
        if(msg.getNum() != 0)
            values.put("num", msg.getNum());
		if(db.isOpen()){
			db.replace(table, nullColumnHack, values);
		}

	}

	/**
	 * Loads every unreadMesage row into a map keyed by the name column, which deleteUnreadMessage
	 * also matches on. Two rows with the same name leave only the one read last; a row with a null
	 * name is kept under a null key.
	 */
	public synchronized Map getUnreadMessages() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, UnreadMessage> messages = new HashMap<String, UnreadMessage>();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("SELECT * FROM unreadMesage", null);
			int idIndex = cursor.getColumnIndex("id");
			int nameIndex = cursor.getColumnIndex("name");
			int contentIndex = cursor.getColumnIndex("content");
			int numIndex = cursor.getColumnIndex("num");
			while (cursor.moveToNext()) {
				UnreadMessage msg = new UnreadMessage();
				String id = cursor.getString(idIndex);
				int num = cursor.getInt(numIndex);
				String name = cursor.getString(nameIndex);
				String content = cursor.getString(contentIndex);
				msg.setId(id);
				msg.setNum(num);
				msg.setName(name);
				msg.setContent(content);
				messages.put(name, msg);
			}
			cursor.close();
		}
		return messages;
	}
	
	/**
	 * Updates the assess_item_submit row(s) whose submit_id equals item's submit id. Score and the
	 * sync flag are always written; each other field is written only when non-null, so null fields
	 * keep their stored values. When no row matches, nothing is inserted.
	 */
	public synchronized void updateSubmitItem(SubmitStudentAssessItem item){
		// dbHelper may have been cleared by close, so it is rebuilt first from ChatHelper's app
		// context and, if that still gives null, from ObtetorApplication.
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}

        if(dbHelper==null){
            dbHelper=DatabaseHelper.getInstance(ObtetorApplication.getInstance());
        }

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "assess_item_submit";
		String whereClause = "submit_id = ?";
		String[] whereArgs = { String.valueOf(item.getSubmitId()) };
		if(db.isOpen()){

			ContentValues values = new ContentValues();

			if(item.getId() != null){
				values.put("id", item.getId());
			}
			if(item.getContentid() != null){
				values.put("contentid", item.getContentid());
			}
			if(item.getContentName() != null){
				values.put("contentname", item.getContentName());
			}
			values.put("score", item.getScore());
			
			if(item.getGrand() != null){
				values.put("grand", item.getGrand());
			}
			if(item.getParent() != null){
				values.put("parent", item.getParent());
			}
			if(item.getChild()!= null){
				values.put("child", item.getChild());
			}
			if(item.getChildid()!= null){
				values.put("child_id", item.getChildid());
			}
			if(item.getTime()!= null){
				values.put("time", item.getTime());
			}
			if(item.getType() != null){
				values.put("type", item.getType());
			}
			if(item.getGrandName() != null){
				values.put("grandname", item.getGrandName());
			}
			// getSync is a boolean; SQLite stores it as 1 or 0, which the readers turn back into a
			// flag by comparing with 1.
			values.put("synchronized", item.getSync());

            if(item.getAttachId() != null){
                values.put("attach_id", item.getAttachId());
            }

            if(item.getServerId() != null){
                values.put("server_id",item.getServerId());
            }
			db.update(table, values, whereClause, whereArgs);

		}
	}
	
	/**
	 * Writes one contact to the uers table with replace, keyed by whatever unique constraint the
	 * table has. Username is always written; every other field only when non-null. Because replace
	 * deletes a conflicting row before inserting, a null field here leaves that column at its
	 * default rather than keeping its earlier value.
	 */
	public synchronized void saveUser(User user) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "uers";
		String nullColumnHack = null;

		ContentValues values = new ContentValues();
		values.put("username", user.getUsername());
		if(user.getNick() != null)
			values.put("nick", user.getNick());
		if(user.getAvatar() != null)
			values.put("avatar", user.getAvatar());
		if(user.getSex() != null)
			values.put("sex", user.getSex());
		if(user.getNote() != null)
			values.put("note", user.getNote());
		if(user.getHxid() != null)
			values.put("hxid", user.getHxid());
		if(user.getEmail() != null)
			values.put("email", user.getEmail());
		if(user.getMobile() != null)
			values.put("mobile", user.getMobile());
		if(user.getUserType() != null)
			values.put("usertype", user.getUserType());
		if(user.getSign() != null)
			values.put("sign", user.getSign());
		if(user.getFlagId() != null)
			values.put("flag_id", user.getFlagId());
		if(user.getBelongClass() != null)
			values.put("belong_class", user.getBelongClass());
		if(user.getCourseName() != null)
			values.put("coursename", user.getCourseName());

		if(db.isOpen()){
			db.replace(table, nullColumnHack, values);
		}

	}

	/**
	 * Saves one group row from a PostItem whose fields are reused for group columns: heading to
	 * groupId, likes to max_users, position to affiliationsCount, owner to Id, time to describe,
	 * creator to groupname, id to grouptype, avatar to owner. getGroupsByType and getGroupById
	 * apply the reverse mapping. Unlike saveGroups, this method does not write creatDate.
	 */
	public synchronized void saveGroup(PostItem group) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groups";
		String nullColumnHack = null;

		ContentValues values = new ContentValues();
		values.put("groupId", group.getHeading());
		values.put("max_users", group.getLikes());
		values.put("affiliationsCount", group.getPosition());
		if(group.getOwner() != null)
			values.put("Id", group.getOwner());
		if(group.getTime() != null)
			values.put("describe", group.getTime());
		if(group.getCreator() != null)
			values.put("groupname", group.getCreator());
		if(group.getId() != null)
			values.put("grouptype", group.getId());
		if(group.getAvatar() != null)
			values.put("owner", group.getAvatar());
		// The three flags are stored inverted: a true hidden, starred or liked flag is written as
		// 0 and false as 1. The readers restore the flag by testing the column for 0, so both
		// sides must change together.
		if(group.isHidden())
			values.put("allowInvites",0);
		else
			values.put("allowInvites",1);
		if(group.isStarred())
			values.put("membersOnly",0);
		else
			values.put("membersOnly",1);
		if(group.isLiked())
			values.put("isPublic",0);
		else
			values.put("isPublic",1);
		// A null remark is stored as the marker "noBlock", so the isBlock column is never null for
		// rows saved here, and readers get "noBlock" back rather than null.
		if(group.getRemark()==null)
			values.put("isBlock","noBlock");
		else
			values.put("isBlock",group.getRemark());

		// Unlike most writers, this one does not check db.isOpen() before writing.
		db.replace(table, nullColumnHack, values);
	}

	/**
	 * Updates, never inserts, the student_assess row whose id equals contact.getName(). Contact
	 * fields stand for columns: name to id, avatar to name, userId to starttime, nickname to
	 * endtime, visible to synchronized, pinned to hassubmit, level to page, description to remark,
	 * count to rows, tag to sort, selected to state, ownerId to studentassesstarget. The readers
	 * reverse this mapping.
	 */
	public synchronized void saveStudentAssess(Contact contact) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "student_assess";
		String whereClause = "id = ?";
		// String.valueOf turns a null name into the text "null", which is then used as the id to
		// match.
		String[] whereArgs = { String.valueOf(contact.getName()) };
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("hassubmit", contact.isPinned());
			if (contact.getName() != null)
				values.put("id", contact.getName());
			if (contact.getAvatar() != null)
				values.put("name", contact.getAvatar());
			if (contact.getUserId() != null)
				values.put("starttime", contact.getUserId());
			if (contact.getNickname() != null)
				values.put("endtime", contact.getNickname());
			values.put("synchronized", contact.isVisible());
			// Level and count are written only when non-negative, so a negative value keeps the
			// stored page or rows value unchanged.
			if(contact.getLevel()>=0)
                values.put("page", contact.getLevel());
			if (contact.getDescription() != null)
				values.put("remark", contact.getDescription());
			if (contact.getCount()>=0)
				values.put("rows", contact.getCount());
			if (contact.getTag() != null)
				values.put("sort", contact.getTag());
			values.put("state", contact.isSelected());
			if (contact.getOwnerId() != null)
                values.put("studentassesstarget", contact.getOwnerId());
			db.update(table, values, whereClause, whereArgs);

		}
	}

	/**
	 * Writes a batch of Contact rows into student_assess with the same column mapping as
	 * saveStudentAssess, using replace so a row with a clashing key is overwritten.
	 */
	public synchronized void saveStudentAssesses(List<Contact> contacts, boolean isOverWrite) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "student_assess";
		String nullColumnHack = null;
		if (db.isOpen()) {
			// When isOverWrite is true, the table is cleared before the transaction starts, so
			// that delete stays committed even if a later replace throws and the inserts are
			// rolled back.
			if (isOverWrite)
				db.delete(table, null, null);
			try {
				db.beginTransaction();
				for (Contact contact : contacts) {
					ContentValues values = new ContentValues();
					values.put("hassubmit", contact.isPinned());
					if (contact.getName() != null)
						values.put("id", contact.getName());
					if (contact.getAvatar() != null)
						values.put("name", contact.getAvatar());
					if (contact.getUserId() != null)
						values.put("starttime", contact.getUserId());
					if (contact.getNickname() != null)
						values.put("endtime", contact.getNickname());
					values.put("synchronized", contact.isVisible());
					if (contact.getLevel() >= 0)
						values.put("page", contact.getLevel());
					if (contact.getDescription() != null)
						values.put("remark", contact.getDescription());
					if (contact.getCount() >= 0)
						values.put("rows", contact.getCount());
					if (contact.getTag() != null)
						values.put("sort", contact.getTag());
					values.put("state", contact.isSelected());
					if (contact.getOwnerId() != null)
						values.put("studentassesstarget", contact.getOwnerId());
					db.replace(table, nullColumnHack, values);
				}
				// Marking success is the last step in the try block; any exception in the loop
				// skips it, and endTransaction in finally then rolls back every row written in
				// this call.
				db.setTransactionSuccessful();
			} catch (Exception e){
				e.printStackTrace();
			}finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Records a business name and its update time in update_manage with replace; a null title or
	 * content is left out of the row.
	 */
	synchronized void saveUpdateManage(MenuItem2 menuItem2) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "update_manage";
		String nullColumnHack = null;

		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			if (menuItem2.getTitle() != null)
				values.put("businessname", menuItem2.getTitle());
			if (menuItem2.getContent() != null)
				values.put("updatetime", menuItem2.getContent());

			db.replace(table, nullColumnHack, values);
		}
	}

	/**
	 * Returns update_manage rows keyed by businessname: all rows when businessName is null or
	 * empty, otherwise only rows with that exact name. It opens the writable database although it
	 * only reads.
	 */
	synchronized Map getUpdateManage(String businessName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Map<String, MenuItem2> items = new HashMap<String, MenuItem2>();
		if (db.isOpen()) {
			Cursor cursor;
			if (TextUtils.isEmpty(businessName)) {
				cursor = db.rawQuery("SELECT * FROM update_manage", null);
			} else {
				cursor = db.rawQuery("SELECT * FROM update_manage WHERE businessname=?", new String[]{businessName});
			}
			int idIndex = cursor.getColumnIndex("id");
			int businessNameIndex = cursor.getColumnIndex("businessname");
			int updateTimeIndex = cursor.getColumnIndex("updatetime");
			while (cursor.moveToNext()) {
				MenuItem2 menuItem2 = new MenuItem2();
				int id = cursor.getInt(idIndex);
				String name = cursor.getString(businessNameIndex);
				String updateTime = cursor.getString(updateTimeIndex);
				menuItem2.setId(id);
				menuItem2.setTitle(name);
				menuItem2.setContent(updateTime);
				items.put(name, menuItem2);
			}
			cursor.close();
		}
		return items;
	}


	/**
	 * Deletes the black_list row whose id column equals username; saveBlackList fills that column
	 * from each user's hxid, so callers pass the hxid here.
	 */
	public synchronized void removeFromBlackList(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "black_list";
		String whereClause = "id = ?";
		String[] whereArgs = { username };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Replaces the whole uers table with users: it deletes every row, then inserts each user in
	 * one transaction with the same null-skipping rules as saveUser.
	 */
	public synchronized void replaceUsers(List<User> users) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "uers";
		if (db.isOpen()) {
			// The delete runs before beginTransaction, so if an insert later throws, the table
			// stays empty rather than returning to its earlier contents.
			db.delete(table, null, null);

			try {
			    db.beginTransaction();
				for (User user : users) {
					ContentValues values = new ContentValues();
					values.put("username", user.getUsername());
					if (user.getNick() != null)
						values.put("nick", user.getNick());
					if (user.getAvatar() != null)
						values.put("avatar", user.getAvatar());
					if (user.getSex() != null)
						values.put("sex", user.getSex());
					if (user.getHxid() != null)
						values.put("hxid", user.getHxid());
					if(user.getNote() != null)
						values.put("note", user.getNote());
					if(user.getEmail() != null)
						values.put("email", user.getEmail());
					if(user.getMobile() != null)
						values.put("mobile", user.getMobile());
					if(user.getUserType() != null)
						values.put("usertype", user.getUserType());
					if(user.getSign() != null)
						values.put("sign", user.getSign());
					if(user.getFlagId() != null)
						values.put("flag_id", user.getFlagId());
					if(user.getBelongClass() != null)
						values.put("belong_class", user.getBelongClass());
					if(user.getCourseName() != null)
						values.put("coursename", user.getCourseName());

					db.replace(table, null, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
    }

	/**
	 * Adds or replaces groupUser rows for members of groupId, each marked as blacklisted. Rows are
	 * keyed by the table's unique constraint, and all replaces share one transaction.
	 */
	public synchronized void saveGroupBlackListMembers(List<User> members, String groupId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groupUser";
		String nullColumnHack = null;
		if (db.isOpen()) {
			try {
				db.beginTransaction();
				for (User user : members) {
					ContentValues values = new ContentValues();
					values.put("groupId", groupId);
					// Stored as the text "1"; the readers treat a member as enabled only when
					// inBlackList equals "0".
					values.put("inBlackList", "1");
					if (user.getAvatar() != null)
						values.put("avatar", user.getAvatar());
					if (user.getNick() != null)
						values.put("nickname", user.getNick());
					if (user.getNote() != null)
						values.put("note", user.getNote());
					if (user.getUsername() != null)
						values.put("username", user.getUsername());
					if (user.getHxid() != null)
						values.put("userId", user.getHxid());
					if (user.getUserType() != null)
						values.put("userType", user.getUserType());
					if (user.getSign() != null)
						values.put("sign", user.getSign());
					if (user.getSex() != null)
						values.put("sex", user.getSex());
					if (user.getMobile() != null)
						values.put("mobile", user.getMobile());
					if (user.getEmail() != null)
						values.put("email", user.getEmail());
					if (user.getClasses() != null)
						values.put("classes", user.getClasses());

					db.replace(table, nullColumnHack, values);
				}
				db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Writes CardItem members into groupUser, where CardItem fields stand for member columns: key
	 * to groupId, code to avatar, remark to nickname, detail to note, summary to username, name to
	 * userId, status to userType, type to sign, url to sex, cover to mobile, icon to email, time
	 * to classes, label to joinDate. The three getGroupMember readers reverse this.
	 */
	public synchronized void saveGroupMembers(List<CardItem> members,boolean isOverWrite) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groupUser";
		String nullColumnHack = null;
		if (db.isOpen()) {
			if(!isOverWrite)
			    db.delete(table,null,null);
            try {
				db.beginTransaction();
				for (CardItem mem : members) {
					ContentValues values = new ContentValues();
					values.put("groupId", mem.getKey());
					if (mem.getCode()!= null)
						values.put("avatar", mem.getCode());
					if (mem.getRemark()!= null)
						values.put("nickname", mem.getRemark());
					if (mem.getDetail()!= null)
						values.put("note", mem.getDetail());
					if (mem.getSummary() != null)
						values.put("username", mem.getSummary());
					if (mem.getName() != null)
						values.put("userId", mem.getName());
					if (mem.getStatus() != null)
						values.put("userType", mem.getStatus());
					if (mem.getType() != null)
						values.put("sign", mem.getType());
					if (mem.getUrl() != null)
						values.put("sex", mem.getUrl());
					if (mem.getCover()!= null)
						values.put("mobile", mem.getCover());
					if (mem.getIcon() != null)
						values.put("email", mem.getIcon());
					if (mem.getTime() != null)
						values.put("classes", mem.getTime());
					if(mem.getLabel() != null)
						values.put("joinDate", mem.getLabel());
					// An enabled member is written as "0" and a disabled one as "1", matching the
					// equals("0") test in the readers.
					if(mem.isEnabled())
						values.put("inBlackList", "0");
					else
						values.put("inBlackList", "1");
					db.replace(table, nullColumnHack, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Copies a user's non-null profile fields onto every groupUser row with that user's hxid as
	 * userId, so the change applies across all groups the user is in.
	 */
	public synchronized void updateGroupMember(User user) {
		Log.v(logTag, "dbg-updateUserInfo");
		// A null user or null hxid returns early, before any database access.
		if (user == null || user.getHxid() == null)
			return;
		getGroupMemberListByUser(user.getHxid());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groupUser";
		String whereClause = "userId = ?";
		String[] whereArgs = { String.valueOf(user.getHxid()) };
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			if (user.getAvatar() != null)
				values.put("avatar", user.getAvatar());
			if (user.getNick() != null)
				values.put("nickname", user.getNick());
			if (user.getNote() != null)
				values.put("note", user.getNote());
			if (user.getUsername() != null)
				values.put("username", user.getUsername());
			if (user.getHxid() != null)
				values.put("userId", user.getHxid());
			if (user.getUserType() != null)
				values.put("userType", user.getUserType());
			if (user.getSign() != null)
				values.put("sign", user.getSign());
			if (user.getSex() != null)
				values.put("sex", user.getSex());
			if (user.getMobile() != null)
				values.put("mobile", user.getMobile());
			if (user.getEmail() != null)
				values.put("email", user.getEmail());
			if (user.getClasses() != null)
				values.put("classes", user.getClasses());

			// update changes only rows that already exist; a user with no groupUser rows gets none
			// added.
			db.update(table, values, whereClause, whereArgs);
		}
	}


	/**
	 * Collects the hxid column of every uers row in cursor order; a null hxid is added as null.
	 */
	public synchronized List getHxIds() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<String> idList=new ArrayList<String>();
		if (db.isOpen()) {
			String sql="select * from uers";
			Cursor cursor = db.rawQuery(sql, null);
			int hxid=cursor.getColumnIndex("hxid");
			while (cursor.moveToNext()) {
	            String id=cursor.getString(hxid);
	            idList.add(id);
			}
			cursor.close();
		}
		return idList;
	}

	/**
	 * Groups all contacts by a category label built from their user type, giving a map from label
	 * to a map of username to User. Each User gets a one-letter section header computed from note
	 * or nick. Rows whose user type is null have an empty label and are left out of the result.
	 */
	public synchronized Map getUsersByCategory() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map users = new HashMap<String, Map>();
		if (db.isOpen()) {
			String sql="select * from uers";
			Cursor cursor = db.rawQuery(sql, null);
			int usernameIndex=cursor.getColumnIndex("username");
			int nickIndex=cursor.getColumnIndex("nick");
			int avatarIndex=cursor.getColumnIndex("avatar");
			int sexIndex=cursor.getColumnIndex("sex");
			int hxidIndex=cursor.getColumnIndex("hxid");
			int emailIndex=cursor.getColumnIndex("email");
			int mobileIndex=cursor.getColumnIndex("mobile");
			int userTypeIndex=cursor.getColumnIndex("usertype");
			int signIndex=cursor.getColumnIndex("sign");
			int noteIndex=cursor.getColumnIndex("note");
			int flagIdIndex=cursor.getColumnIndex("flag_id");
			cursor.getColumnIndex("belong_class");
			int courseNameIndex=cursor.getColumnIndex("coursename");

			while (cursor.moveToNext()) {
	            String  username=cursor.getString(usernameIndex);
	            String  nick=cursor.getString(nickIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  hxid=cursor.getString(hxidIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile=cursor.getString(mobileIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  sign=cursor.getString(signIndex);
	            String  note=cursor.getString(noteIndex);
	            String  flagId=cursor.getString(flagIdIndex);
	            String  courseName=cursor.getString(courseNameIndex);
	            String classTag;
	            // A user type equal to the teacher constant of UserType gets its own fixed label;
	            // any other non-null type gets the type text with a fixed suffix appended; null
	            // gets "". Two distinct types therefore always land in distinct groups.
	            if(userType!=null&&userType.equals(UserType.教师.toString())){
	            	classTag="教师联系人";
	            }else if(userType!=null){
	            	classTag=userType+"联系人";
	            }else{
	            	classTag="";
	            }

	            User user = new User();
	            user.setUsername(username);
	            user.setNick(nick);
	            user.setAvatar(avatar);
	            user.setSex(sex);
	            user.setHxid(hxid);
	            user.setMobile(mobile);
	            user.setEmail(email);
	            user.setSign(sign);
	            user.setUserType(userType);
	            user.setNote(note);
	            user.setFlagId(flagId);
	            // The stored belong_class value is not used here; the field is overwritten with
	            // the category label computed above.
	            user.setBelongClass(classTag);
	            user.setCourseName(courseName);
				String headerName = null;

				// The note is preferred for the header when CommonUtils.isEmpty2 reports it
				// non-empty; otherwise the nick is used.
				if(CommonUtils.isEmpty2(user.getNote())){
					headerName = user.getNick();
				}else{
					headerName = user.getNote();
				}

				if(TextUtils.isEmpty(headerName)){
					// The fallback text starts with a digit, so a contact with neither note nor
					// nick always ends up with the header "#".
					headerName = "1234";
				}

				// These four fixed usernames are list entries rather than contacts, and get an
				// empty header so they are not filed under a letter.
				if (username.equals("item_new_friends")) {
					user.setHeader("");
				} else if (username.equals("item_groups")) {
					user.setHeader("");
				} else if (username.equals("item_chatroom")) {
					user.setHeader("");
				}else if (username.equals("item_robots")) {
					user.setHeader("");
				}else {
					// Example: a header name "3rd group" starts with a digit and gets "#".
					// Otherwise the first character goes through HanziToPinyin, and the first
					// letter of the first token's target, upper-cased, becomes the header.
					if(Character.isDigit(headerName.charAt(0))) {
						user.setHeader("#");
					}
					else{
						user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
						char header = user.getHeader().toLowerCase().charAt(0);
						// A converted first character outside a to z, after lower-casing, falls
						// back to "#", so headers are always one letter A–Z, "#", or "" for the
						// special entries.
						if (header < 'a' || header > 'z') {
							user.setHeader("#");
						}
					}
				}
	            // Users are nested under their label, and within a label keyed by username, so a
	            // second row with the same username replaces the first.
	            if(!TextUtils.isEmpty(classTag)){
					if(users.containsKey(classTag)){
						Map<String, User> list=(Map<String, User>)users.get(classTag);
						list.put(username,user);
					}else{
						Map<String, User> list=new HashMap<String, User>();
						list.put(username,user);
						users.put(classTag, list);
					}
				}
			}
			cursor.close();
		}
		return users;
	}

	/**
	 * Loads every uers row into a map keyed by username, computing the section header exactly as
	 * getUsersByCategory does. Unlike that method, it keeps the stored belong_class value and
	 * includes users whose type is null.
	 */
	public synchronized Map getAllUsers() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map users = new HashMap<String, User>();
		if (db.isOpen()) {
			String sql="select * from uers";
			Cursor cursor = db.rawQuery(sql, null);
			int usernameIndex=cursor.getColumnIndex("username");
			int nickIndex=cursor.getColumnIndex("nick");
			int avatarIndex=cursor.getColumnIndex("avatar");
			int sexIndex=cursor.getColumnIndex("sex");
			int hxidIndex=cursor.getColumnIndex("hxid");
			int emailIndex=cursor.getColumnIndex("email");
			int mobileIndex=cursor.getColumnIndex("mobile");
			int userTypeIndex=cursor.getColumnIndex("usertype");
			int signIndex=cursor.getColumnIndex("sign");
			int noteIndex=cursor.getColumnIndex("note");
			int flagIdIndex=cursor.getColumnIndex("flag_id");
			int belongClassIndex=cursor.getColumnIndex("belong_class");
			int courseNameIndex=cursor.getColumnIndex("coursename");

			while (cursor.moveToNext()) {
	            String  username=cursor.getString(usernameIndex);
	            String  nick=cursor.getString(nickIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  hxid=cursor.getString(hxidIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile=cursor.getString(mobileIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  sign=cursor.getString(signIndex);
	            String  note=cursor.getString(noteIndex);
	            String  flagId=cursor.getString(flagIdIndex);
	            String  belongClass=cursor.getString(belongClassIndex);
	            String  courseName=cursor.getString(courseNameIndex);

	            User user = new User();
	            user.setUsername(username);
	            user.setNick(nick);
	            user.setAvatar(avatar);
	            user.setSex(sex);
	            user.setHxid(hxid);
	            user.setMobile(mobile);
	            user.setEmail(email);
	            user.setSign(sign);
	            user.setUserType(userType);
	            user.setNote(note);
	            user.setFlagId(flagId);
	            user.setBelongClass(belongClass);
	            user.setCourseName(courseName);
				String headerName = null;

				if(CommonUtils.isEmpty2(user.getNote())){
					headerName = user.getNick();
				}else{
					headerName = user.getNote();
				}

				if(TextUtils.isEmpty(headerName)){
					headerName = "1234";
				}

	            if (headerName != null && !headerName.isEmpty()) {
	                if (username.equals("item_new_friends")) {
	                    user.setHeader("");
	                } else if (username.equals("item_groups")) {
	                    user.setHeader("");
	                } else if (username.equals("item_chatroom")) {
	                    user.setHeader("");
	                }else if (username.equals("item_robots")) {
	                    user.setHeader("");
	                }else {
	                    if(Character.isDigit(headerName.charAt(0))) {
	                        user.setHeader("#");
	                    }
	                    else{
	                        user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
	                        char header = user.getHeader().toLowerCase().charAt(0);
	                        if (header < 'a' || header > 'z') {
	                            user.setHeader("#");
	                        }
	                    }
	                }
	            }else{
	                user.setHeader("#");
	            }
				// Keyed by username; a later row with the same username replaces an earlier one in
				// the map.
				users.put(username, user);
			}
			cursor.close();
		}
		return users;
	}

	/**
	 * Returns uers rows whose mobile column equals mobile, keyed by username, with headers
	 * computed as in getAllUsers.
	 */
	public synchronized Map getUsersByMobile(String mobile) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map users = new HashMap<String, User>();
		if (db.isOpen()) {
			String sql="select * from uers WHERE mobile = ?";
			// String.valueOf makes a null mobile the text "null", so the query looks for that
			// literal rather than for NULL columns.
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mobile)});
			int usernameIndex=cursor.getColumnIndex("username");
			int nickIndex=cursor.getColumnIndex("nick");
			int avatarIndex=cursor.getColumnIndex("avatar");
			int sexIndex=cursor.getColumnIndex("sex");
			int hxidIndex=cursor.getColumnIndex("hxid");
			int emailIndex=cursor.getColumnIndex("email");
			int mobileIndex=cursor.getColumnIndex("mobile");
			int userTypeIndex=cursor.getColumnIndex("usertype");
			int signIndex=cursor.getColumnIndex("sign");
			int noteIndex=cursor.getColumnIndex("note");
			int flagIdIndex=cursor.getColumnIndex("flag_id");
			int belongClassIndex=cursor.getColumnIndex("belong_class");
			int courseNameIndex=cursor.getColumnIndex("coursename");

			while (cursor.moveToNext()) {
	            String  username=cursor.getString(usernameIndex);
	            String  nick=cursor.getString(nickIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  hxid=cursor.getString(hxidIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile1=cursor.getString(mobileIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  sign=cursor.getString(signIndex);
	            String  note=cursor.getString(noteIndex);
	            String  flagId=cursor.getString(flagIdIndex);
	            String  belongClass=cursor.getString(belongClassIndex);
	            String  courseName=cursor.getString(courseNameIndex);

	            User user = new User();
	            user.setUsername(username);
	            user.setNick(nick);
	            user.setAvatar(avatar);
	            user.setSex(sex);
	            user.setHxid(hxid);
	            user.setMobile(mobile1);
	            user.setEmail(email);
	            user.setSign(sign);
	            user.setUserType(userType);
	            user.setNote(note);
	            user.setFlagId(flagId);
	            user.setBelongClass(belongClass);
	            user.setCourseName(courseName);
				String headerName = null;

				if(CommonUtils.isEmpty2(user.getNote())){
					headerName = user.getNick();
				}else{
					headerName = user.getNote();
				}

				if(TextUtils.isEmpty(headerName)){
					headerName = "1234";
				}

				if (username.equals("item_new_friends")) {
					user.setHeader("");
				} else if (username.equals("item_groups")) {
					user.setHeader("");
				} else if (username.equals("item_chatroom")) {
					user.setHeader("");
				}else if (username.equals("item_robots")) {
					user.setHeader("");
				}else {
					if(Character.isDigit(headerName.charAt(0))) {
						user.setHeader("#");
					}
					else{
						user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
						char header = user.getHeader().toLowerCase().charAt(0);
						if (header < 'a' || header > 'z') {
							user.setHeader("#");
						}
					}
				}
				users.put(username, user);
			}
			cursor.close();
		}
		return users;
	}

	/**
	 * Deletes every uers row with this username; a username that is not present changes nothing.
	 */
	public synchronized void deleteUser(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "uers";
		String whereClause = "username = ?";
		String[] whereArgs = { username };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Removes each listed user from groupId, one delete per id. All deletes share one transaction,
	 * so an exception partway through undoes the earlier ones.
	 */
	public synchronized void removeGroupMembers(List<String> users, String groupId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groupUser";
		if (db.isOpen()) {
			try {
			    db.beginTransaction();
				for (String userId:users) {
					String[] whereArgs = { userId, groupId };
					String whereClause = "userId = ? AND groupId = ?";
					db.delete(table, whereClause, whereArgs);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Replaces the robots table with robotList: all rows are deleted first, outside the
	 * transaction, then each robot is written with replace inside it.
	 */
	public synchronized void saveRobots(List<RobotUser> robotList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "robots";
		String nullColumnHack = null;
		if (db.isOpen()) {
			db.delete(table, null, null);

			try {
			    db.beginTransaction();
				for (RobotUser robot : robotList) {
					ContentValues values = new ContentValues();
					values.put("username", robot.getUsername());
					if (robot.getNick() != null)
						values.put("nick", robot.getNick());
					if (robot.getAvatar() != null)
						values.put("avatar", robot.getAvatar());
					db.replace(table, nullColumnHack, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}

		}
	}

	/**
	 * Returns robots keyed by username, with a section header computed as in the user readers but
	 * from nick, or username when nick is empty. It returns null, not an empty map, when the table
	 * has no rows or the database is not open.
	 */
	public synchronized Map getRobots() {
		Map users = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			String sql = "select * from robots";
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor.getCount() > 0) {
				users = new HashMap<String, RobotUser>();
			} else {
				users = null;
			}
			int usernameIndex = cursor.getColumnIndex("username");
			int nickIndex = cursor.getColumnIndex("nick");
			int avatarIndex = cursor.getColumnIndex("avatar");
			while (cursor.moveToNext()) {

	            String  username = cursor.getString(usernameIndex);
	            String  nick = cursor.getString(nickIndex);
	            String  avatar = cursor.getString(avatarIndex);
	            RobotUser user = new RobotUser();
	            user.setUsername(username);
	            user.setNick(nick);
	            user.setAvatar(avatar);
				String headerName = null;
				if (!TextUtils.isEmpty(user.getNick()))
					headerName = user.getNick();
				else
					headerName = user.getUsername();
				// A robot with no nick and no username falls back to a name starting with a digit,
				// so its header is "#".
				if(TextUtils.isEmpty(headerName)) {
					headerName = "1234";
				}
				if(Character.isDigit(headerName.charAt(0))){
					user.setHeader("#");
				}
				else{
					user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
					char header = user.getHeader().toLowerCase().charAt(0);
					if (header < 'a' || header > 'z') {
						user.setHeader("#");
					}
				}
				users.put(username, user);
			}
			cursor.close();
		}
		return users;
	}

	/**
	 * Replaces the class table (ClassKeys.classTableName) with contacts, mapping title to class
	 * name, summary to class id, category to class course id, owner to stage and status to grade
	 * id. It is also called from inside saveClassGroups' transaction.
	 */
	public synchronized void saveContacts(List<ItemInfo> contacts) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = ClassKeys.classTableName;
		if (db.isOpen()) {
			// When called from saveClassGroups, this delete runs inside the outer transaction and
			// is committed or rolled back with it; called on its own, it runs before this method's
			// transaction and stays committed.
			db.delete(table, null, null);

			try {
				db.beginTransaction();
				for (ItemInfo contact : contacts) {
					ContentValues values =new ContentValues();
					if(contact.getTitle() != null)
						values.put(ClassKeys.classNameKey, contact.getTitle());
					if(contact.getSummary() != null)
						values.put(ClassKeys.classIdKey, contact.getSummary());
					if(contact.getCategory() != null)
						values.put(ClassKeys.classCourseIdKey, contact.getCategory());
					if(contact.getOwner() != null)
						values.put(ClassKeys.stageKey, contact.getOwner());
					if(contact.getStatus() != null)
						values.put(ClassKeys.gradeIdKey, contact.getStatus());
					// Score and rank are stored as sort and stage numbers only when non-negative,
					// leaving the column at its default otherwise.
					if(contact.getScore()>=0)
						values.put(ClassKeys.sortNumKey, contact.getScore());
					if(contact.getRank()>=0)
						values.put(ClassKeys.stageNumKey, contact.getRank());
					db.replace(table, null, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}


	/**
	 * Replaces the course table with one row per RecordInfo (title to name, display subtitle to
	 * course id, code to teacher id, count to sort number) and then rewrites the class table from
	 * the ItemInfo children of all groups.
	 */
	public synchronized void saveClassGroups(List<RecordInfo> recordInfoList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table= CourseDataStore.courseTableName;
		if (db.isOpen()) {
			db.delete(table,null,null);
            List<ItemInfo> contacts=new ArrayList<ItemInfo>();
			try {
				db.beginTransaction();
				for (RecordInfo groupInfo : recordInfoList) {
					ContentValues values =new ContentValues();
					if(groupInfo.getTitle() != null)
						values.put(CourseDataStore.nameKey, groupInfo.getTitle());
					if(groupInfo.getDisplaySubtitle() != null)
						values.put(CourseDataStore.courseIdKey, groupInfo.getDisplaySubtitle());
					if(groupInfo.getCode() != null)
						values.put(CourseDataStore.teacherIdKey, groupInfo.getCode());
					if(groupInfo.getCount()>=0)
						values.put(CourseDataStore.sortNumKey, groupInfo.getCount());

					// Children from every group are pooled into one list, so the class table ends
					// up with the items of all groups in input order.
					if(groupInfo.getItems()!=null&&groupInfo.getItems().size()>0)
						contacts.addAll(groupInfo.getItems());

					db.replace(table, null, values);
				}
				// saveContacts opens a nested transaction on the same connection. With Android's
				// nested transactions its writes commit only when this outer transaction is marked
				// successful and ended; an exception thrown inside it skips the
				// setTransactionSuccessful below.
				saveContacts(contacts);
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Rebuilds course groups with their classes from a join of the class and course tables. Each
	 * row yields one RecordInfo for the course and one ItemInfo for the class; rows for a course
	 * already in groups only add their class to that group's items.
	 */
	public synchronized List getApproverGroups() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<RecordInfo> groups = new ArrayList<RecordInfo>();
		if (db.isOpen()) {
			String sql = " select *  from " + ClassKeys.classTableName + " left join " + CourseDataStore.courseTableName
					+ " where " + CourseDataStore.courseIdKey + "=\"" + ClassKeys.classCourseIdKey + "\"";
			Cursor cursor = db.rawQuery(sql, null);
			int courseIdIndex = cursor.getColumnIndex(CourseDataStore.courseIdKey);
			int nameIndex = cursor.getColumnIndex(CourseDataStore.nameKey);
			int teacherIdIndex = cursor.getColumnIndex(CourseDataStore.teacherIdKey);
			int groupSortIndex = cursor.getColumnIndex(CourseDataStore.sortNumKey);
			int classNameIndex = cursor.getColumnIndex(ClassKeys.classNameKey);
			int classIdIndex = cursor.getColumnIndex(ClassKeys.classIdKey);
			int classCourseIdIndex = cursor.getColumnIndex(ClassKeys.classCourseIdKey);
			int stageIndex = cursor.getColumnIndex(ClassKeys.stageKey);
			int gradeIdIndex = cursor.getColumnIndex(ClassKeys.gradeIdKey);
			int sortNumIndex = cursor.getColumnIndex(ClassKeys.sortNumKey);
			int stageNumIndex = cursor.getColumnIndex(ClassKeys.stageNumKey);
			while (cursor.moveToNext()) {
				String className = cursor.getString(classNameIndex);
				String classId = cursor.getString(classIdIndex);
				String classCourseId = cursor.getString(classCourseIdIndex);
				String stage = cursor.getString(stageIndex);
				String gradeId = cursor.getString(gradeIdIndex);
				int sortNum = cursor.getInt(sortNumIndex);
				String courseId = cursor.getString(courseIdIndex);
				String name = cursor.getString(nameIndex);
				String teacherId = cursor.getString(teacherIdIndex);
				int groupSort = cursor.getInt(groupSortIndex);
				cursor.getInt(stageNumIndex);
				RecordInfo groupInfo = new RecordInfo(name, courseId, teacherId, groupSort);
				ItemInfo itemInfo = new ItemInfo(className, classId, classCourseId, stage, gradeId, sortNum);
				// indexOfById compares each collected group's subtitle with this row's course id.
				// Example: rows for courses A, B, A give groups [A, B], with A holding two classes
				// and B one.
				int index = indexOfById(courseId, groups);
				// 999 is indexOfById's not-found result, so this branch starts a new group whose
				// items list holds the current class.
				if (index == 999) {
					List<ItemInfo> items = new ArrayList<ItemInfo>();
					items.add(itemInfo);
					groupInfo.setItems(items);
					groups.add(groupInfo);
				} else {
					groups.get(index).getItems().add(itemInfo);
				}
			}
			cursor.close();
		}
		return groups;
	}


	/**
	 * Returns groups whose grouptype equals typeName, keyed by groupId. It returns null for a null
	 * or empty typeName and an empty map when nothing matches. This method is not synchronized
	 * itself; its callers getCustomGroups, getClassGroups and getOfficeGroups are.
	 */
	public Map getGroupsByType(String typeName) {
		Map map=null;
		if(TextUtils.isEmpty(typeName))
			return map;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		map=new HashMap<String, PostItem>();
		if (db.isOpen()) {
			String selectSql="SELECT * FROM groups WHERE grouptype=?";
			String[] selectAr={typeName};
			Cursor cursor = db.rawQuery(selectSql, selectAr);
			int groupIdIndex=cursor.getColumnIndex("groupId");
	        int max_usersIndex=cursor.getColumnIndex("max_users");
	        int affiliationsCountIndex=cursor.getColumnIndex("affiliationsCount");
	        int describeIndex=cursor.getColumnIndex("describe");
	        int creatDateIndex=cursor.getColumnIndex("creatDate");
	        int groupnameIndex=cursor.getColumnIndex("groupname");
	        int grouptypeIndex=cursor.getColumnIndex("grouptype");
	        int ownerIndex=cursor.getColumnIndex("owner");
	        int allowInvitesIndex=cursor.getColumnIndex("allowInvites");
	        int membersOnlyIndex=cursor.getColumnIndex("membersOnly");
	        int isPublicIndex=cursor.getColumnIndex("isPublic");
			int isBlockIndex=cursor.getColumnIndex("isBlock");
			while (cursor.moveToNext()) {
	            String  groupId=cursor.getString(groupIdIndex);
	            int  maxUsers=cursor.getInt(max_usersIndex);
	            int  affiliationsCount=cursor.getInt(affiliationsCountIndex);
	            String  describe=cursor.getString(describeIndex);
	            String  creatDate=cursor.getString(creatDateIndex);
	            String  groupname=cursor.getString(groupnameIndex);
	            String  grouptype=cursor.getString(grouptypeIndex);
	            String  owner=cursor.getString(ownerIndex);
	            int  allowInvites=cursor.getInt(allowInvitesIndex);
	            int  membersOnly=cursor.getInt(membersOnlyIndex);
	            int  isPublic=cursor.getInt(isPublicIndex);
				String isBlockRemark=cursor.getString(isBlockIndex);
				PostItem postItem=new PostItem();
				postItem.setHeading(groupId);
				postItem.setLikes(maxUsers);
				postItem.setPosition(affiliationsCount);
				postItem.setTime(describe);
				postItem.setCreator(groupname);
				postItem.setId(grouptype);
				postItem.setAvatar(owner);
				postItem.setContent(creatDate);
				postItem.setGroupType(grouptype);
				// A stored 0 means true for all three flags, the inverse of how saveGroup and
				// saveGroups write them.
				postItem.setHidden(allowInvites==0);
				postItem.setLiked(isPublic==0);
				postItem.setStarred(membersOnly==0);
				postItem.setRemark(isBlockRemark);
				// Keyed by groupId; a second row with the same groupId replaces the first.
				map.put(groupId, postItem);
			}
			cursor.close();
		}
		return map;
	}

	/**
	 * Returns the group with this groupId, or a new empty PostItem when no row matches, so callers
	 * cannot use null to detect a missing group. If several rows match, the last one read wins.
	 */
	public synchronized PostItem getGroupById(String groupId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		PostItem postItem = new PostItem();
		if (db.isOpen()) {
			String selectSql = "SELECT * FROM groups WHERE groupId=?";
			String[] selectAr = {groupId};
			Cursor cursor = db.rawQuery(selectSql, selectAr);
			int groupIdIndex = cursor.getColumnIndex("groupId");
			int max_usersIndex = cursor.getColumnIndex("max_users");
			int affiliationsCountIndex = cursor.getColumnIndex("affiliationsCount");
			int describeIndex = cursor.getColumnIndex("describe");
			int creatDateIndex = cursor.getColumnIndex("creatDate");
			int groupnameIndex = cursor.getColumnIndex("groupname");
			int grouptypeIndex = cursor.getColumnIndex("grouptype");
			int ownerIndex = cursor.getColumnIndex("owner");
			int allowInvitesIndex = cursor.getColumnIndex("allowInvites");
			int membersOnlyIndex = cursor.getColumnIndex("membersOnly");
			int isPublicIndex = cursor.getColumnIndex("isPublic");
			int isBlockIndex = cursor.getColumnIndex("isBlock");
			while (cursor.moveToNext()) {
				String groupId1 = cursor.getString(groupIdIndex);
				int maxUsers = cursor.getInt(max_usersIndex);
				int affiliationsCount = cursor.getInt(affiliationsCountIndex);
				String describe = cursor.getString(describeIndex);
				String creatDate = cursor.getString(creatDateIndex);
				String groupname = cursor.getString(groupnameIndex);
				String grouptype = cursor.getString(grouptypeIndex);
				String owner = cursor.getString(ownerIndex);
				int allowInvites = cursor.getInt(allowInvitesIndex);
				int membersOnly = cursor.getInt(membersOnlyIndex);
				int isPublic = cursor.getInt(isPublicIndex);
				postItem = new PostItem();
				postItem.setHeading(groupId1);
				postItem.setLikes(maxUsers);
				postItem.setPosition(affiliationsCount);
				postItem.setTime(describe);
				postItem.setCreator(groupname);
				postItem.setId(grouptype);
				postItem.setAvatar(owner);
				// The stored owner column is copied into both avatar and owner, which
				// getGroupsByType does not do.
				postItem.setOwner(owner);
				postItem.setContent(creatDate);
				postItem.setGroupType(grouptype);
				postItem.setHidden(allowInvites == 0);
				postItem.setLiked(isPublic == 0);
				postItem.setStarred(membersOnly == 0);
				postItem.setRemark(cursor.getString(isBlockIndex));
			}
			cursor.close();
		}
		return postItem;
	}


	/**
	 * Returns the approve count kept by saveExplore, or 0 when the table is empty or the database
	 * is not open.
	 */
	public synchronized int getApprove(){
		int approve=0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			String selectSql="select * from explore";
			Cursor cursor = db.rawQuery(selectSql, null);
			int approveIndex=cursor.getColumnIndex("approve");
			// The loop keeps the value from the last row; saveExplore keeps only one row, so that
			// is the single stored value.
			while (cursor.moveToNext()) {
				approve=cursor.getInt(approveIndex);
			}
			cursor.close();
		}
		return approve;
	}

	/**
	 * Returns the notice count kept by saveExplore, with the same empty and last-row rules as
	 * getApprove.
	 */
	public synchronized int getNotice(){
		int notice=0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			String selectSql="select * from explore";
			Cursor cursor = db.rawQuery(selectSql, null);
			int noticeIndex=cursor.getColumnIndex("notice");
			while (cursor.moveToNext()) {
				notice=cursor.getInt(noticeIndex);
			}
			cursor.close();
		}
		return notice;
	}

	/**
	 * Group ids from the pref table's disabled_groups column, split on '$'; null when nothing is
	 * stored.
	 */
	public List getDisabledGroups() {
		return readPrefList("disabled_groups");
	}

	/**
	 * Ids from the pref table's disabled_ids column, split on '$'; null when nothing is stored.
	 */
	public List getDisabledIds() {
		return readPrefList("disabled_ids");
	}

	/**
	 * Delegates to getGroupsByType with a fixed grouptype string; the same string must be what
	 * saveGroup and saveGroups write through PostItem.getId.
	 */
	public synchronized Map getCustomGroups() {
		return getGroupsByType("自定义群");
	}

	/**
	 * Same lookup with a different fixed grouptype string.
	 */
	public synchronized Map getClassGroups() {
		return getGroupsByType("班级群");
	}

	/**
	 * Same lookup with a third fixed grouptype string.
	 */
	public synchronized Map getOfficeGroups() {
		return getGroupsByType("办公群");
	}

	/**
	 * Closes the current user's database; the next init, or a method's fallback, opens the then-current
	 * user's file.
	 */
	public synchronized void close() {
		if (dbHelper != null) {
			dbHelper.closeDB();
			dbHelper = null;
		}
	}


	/**
	 * Deletes the groups row for groupId; the group's groupUser rows are left in place, and
	 * deleteGroupMembers removes those.
	 */
	public synchronized void deleteGroup(String groupId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groups";
		String whereClause = "groupId = ?";
		String[] whereArgs = { groupId };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Deletes every groupUser row of groupId, whatever its blacklist state.
	 */
	public synchronized void deleteGroupMembers(String groupId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groupUser";
		String whereClause = "groupId = ?";
		String[] whereArgs = { groupId };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Deletes student_assess rows whose id column equals studentId, the value saveStudentAssess
	 * takes from contact.getName().
	 */
	public synchronized void deleteStudentAssess(String studentId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "student_assess";
		String whereClause = "id = ?";
		String[] whereArgs = { studentId };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Deletes assess_item_submit rows with this submit id; attached images in assess_image_submit
	 * are not removed here.
	 */
	public synchronized void deleteSubmitItem(int submitId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "assess_item_submit";
		String whereClause = "submit_id = ?";
		String[] whereArgs = { String.valueOf(submitId) };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * For each map value, deletes assess_mode rows whose parent equals that profile's parent and
	 * whose type equals type. The map keys are never read. All deletes share one transaction.
	 */
	public synchronized void deleteAssessModes(Map<String,UserProfile> users, String type) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String table = "assess_mode";

		if (db.isOpen()) {
			try {
				db.beginTransaction();
				Iterator<Map.Entry<String, UserProfile>> iterator = users.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, UserProfile> entry = iterator.next();
					// Logs the parent id and parent name of each profile before its rows are
					// deleted.
					LogUtils.logInfo(logTag, "删除" + entry.getValue().getParent() + "姓名" + entry.getValue().getParentName());
					String parentId = entry.getValue().getParent();
					String whereClause = "parent=? AND type=?";
					String[] whereArgs = {
							parentId,
							type };
					db.delete(table, whereClause, whereArgs);
				}
				db.setTransactionSuccessful();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Deletes assess_mode rows matching each profile's grand and grand_name pair, all inside one
	 * transaction, so an exception undoes the whole batch.
	 */
	public synchronized void deleteAssessModesByGrand(List<UserProfile> assessModes) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String table = "assess_mode";

		if (db.isOpen()) {
			try {
				db.beginTransaction();
				for (UserProfile item : assessModes) {
					String grandId=item.getGrand();
					String grandName=item.getGrandName();
					String whereClause="grand=? AND grand_name=?";
					String[] whereArgs={grandId,grandName};
					db.delete(table, whereClause, whereArgs);
				}

				db.setTransactionSuccessful();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Removes every new_friends_msgs row from this username, not just one message.
	 */
	public synchronized void deleteNewFriendsMsg(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "new_friends_msgs";
		String whereClause = "username = ?";
		String[] whereArgs = { username };
		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Loads every new_friends_msgs row as an InviteMessage in cursor order, decoding status from
	 * its stored ordinal.
	 */
	public synchronized List getNewFriendsMsgs() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<InviteMessage> msgs = new ArrayList<InviteMessage>();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from new_friends_msgs desc", null);
			int idIndex = cursor.getColumnIndex("id");
			int usernameIndex = cursor.getColumnIndex("username");
			int groupIdIndex = cursor.getColumnIndex("groupid");
			int groupNameIndex = cursor.getColumnIndex("groupname");
			int reasonIndex = cursor.getColumnIndex("reason");
			int timeIndex = cursor.getColumnIndex("time");
			int userNickIndex = cursor.getColumnIndex("usernick");
			int userAvatarIndex = cursor.getColumnIndex("userAvatar");
			int fromNameIndex = cursor.getColumnIndex("fromName");
			int statusIndex = cursor.getColumnIndex("status");
			while (cursor.moveToNext()) {
				InviteMessage msg = new InviteMessage();
				int id = cursor.getInt(idIndex);
				String username = cursor.getString(usernameIndex);
				String groupId = cursor.getString(groupIdIndex);
				String groupName = cursor.getString(groupNameIndex);
				String reason = cursor.getString(reasonIndex);
				String time = cursor.getString(timeIndex);
				String userNick = cursor.getString(userNickIndex);
				String userAvatar = cursor.getString(userAvatarIndex);
				String fromName = cursor.getString(fromNameIndex);
				int status = cursor.getInt(statusIndex);
				msg.setId(id);
				msg.setFrom(username);
				msg.setGroupId(groupId);
				msg.setGroupName(groupName);
				msg.setReason(reason);
				msg.setTime(time);
				msg.setNickname(userNick);
				msg.setAvatar(userAvatar);
				msg.setGroupNote(fromName);
				// Each known status is matched by ordinal; a stored number matching none of these
				// six leaves the message's status unset.
				if (status == InviteMessage.InviteMesageStatus.BEINVITEED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
				} else if (status == InviteMessage.InviteMesageStatus.BEAGREED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
				} else if (status == InviteMessage.InviteMesageStatus.BEREFUSED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.BEREFUSED);
				} else if (status == InviteMessage.InviteMesageStatus.AGREED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.AGREED);
				} else if (status == InviteMessage.InviteMesageStatus.REFUSED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.REFUSED);
				} else if (status == InviteMessage.InviteMesageStatus.BEAPPLYED.ordinal()) {
					msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
				}
				msgs.add(msg);
			}
			cursor.close();
		}
		return msgs;
	}

	/**
	 * The argument is matched against the name column, the same key getUnreadMessages uses for its
	 * map.
	 */
	public synchronized void deleteUnreadMessage(String id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "unreadMesage";
		String whereClause = "name = ?";
		String[] whereArgs = { id };

		if (db.isOpen()) {
			db.delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Clears update_manage on a database handle supplied by the caller, so it works on whatever
	 * connection the caller holds rather than on dbHelper.
	 */
	synchronized void clearUpdateManage(SQLiteDatabase db) {
		String table = "update_manage";

		if (db.isOpen()) {
			db.delete(table, null, null);
		}
	}

	/**
	 * Replaces the groups table with groups, using the same column mapping and inverted flags as
	 * saveGroup, plus creatDate from getContent.
	 */
	public synchronized void saveGroups(List<PostItem> groups) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "groups";
		String nullColumnHack = null;
		if (db.isOpen()) {
			db.delete(table, null, null);

			try {
			    db.beginTransaction();
				for (PostItem group : groups) {
					ContentValues values = new ContentValues();
					values.put("groupId", group.getHeading());
					// Unlike saveGroup, Id is written even when getOwner is null, so the column is
					// set to NULL explicitly.
					values.put("Id", group.getOwner());
					values.put("max_users", group.getLikes());
					values.put("affiliationsCount", group.getPosition());
					if(group.getRemark()==null)
						values.put("isBlock","noBlock");
					else
						values.put("isBlock",group.getRemark());
					if(group.getTime() != null)
						values.put("describe", group.getTime());
					if(group.getCreator() != null)
						values.put("groupname", group.getCreator());
					if(group.getId() != null)
						values.put("grouptype", group.getId());
					if(group.getAvatar() != null)
						values.put("owner", group.getAvatar());
					if(group.getContent() != null)
						values.put("creatDate", group.getContent());
					if(group.isHidden())
						values.put("allowInvites",0);
					else
						values.put("allowInvites",1);
					if(group.isStarred())
						values.put("membersOnly",0);
					else
						values.put("membersOnly",1);
					if(group.isLiked())
						values.put("isPublic",0);
					else
						values.put("isPublic",1);

					db.replace(table, nullColumnHack, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Replaces the black_list table with users, storing each user's hxid in the id column that
	 * removeFromBlackList and getBlackList use.
	 */
	public synchronized void saveBlackList(List<User> users) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "black_list";
		String nullColumnHack = null;
		if (db.isOpen()) {
			// delete original data before insert new datas
			db.delete(table, null, null);

			try {
			    db.beginTransaction();
				for (User user : users) {
					ContentValues values = new ContentValues();
					values.put("id", user.getHxid());
					if (user.getUsername() != null)
						values.put("username", user.getUsername());
					if (user.getNick() != null)
						values.put("nick", user.getNick());
					if (user.getAvatar() != null)
						values.put("avatar", user.getAvatar());
					if (user.getSex() != null)
						values.put("sex", user.getSex());
					if(user.getNote() != null)
						values.put("note", user.getNote());
					if(user.getEmail() != null)
						values.put("email", user.getEmail());
					if(user.getMobile() != null)
						values.put("mobile", user.getMobile());
					if(user.getUserType() != null)
						values.put("usertype", user.getUserType());
					if(user.getSign() != null)
						values.put("sign", user.getSign());
					db.replace(table, nullColumnHack, values);
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Replaces the approver table with approvers; the id is always written and the other fields
	 * only when non-null. getApprovers reads them back.
	 */
	public synchronized void saveApprovers(List<Approver> approvers) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "approver";
		if (db.isOpen()) {
			db.delete(table, null, null);

			try {
				db.beginTransaction();
				for (Approver approver : approvers) {
					ContentValues values = new ContentValues();
					values.put("id", approver.getId());
					if (approver.getName() != null)
						values.put("name", approver.getName());
					if (approver.getParentId() != null)
						values.put("parentId", approver.getParentId());
					if (approver.getUserId() != null)
						values.put("userId", approver.getUserId());
					if (approver.getRealName() != null)
						values.put("realName", approver.getRealName());
					if (approver.getType() != null)
						values.put("type", approver.getType());
					db.replace(table, null, values);
				}
				db.setTransactionSuccessful();
			} catch (Exception e){
				e.printStackTrace();
			}finally {
				db.endTransaction();
			}
		}
	}


	/**
	 * Adds or replaces assess_mode rows from UserProfile items without clearing the table first.
	 * Sort numbers are written only when non-negative, and string fields only when non-null.
	 */
	public synchronized void saveAssessModes(List<UserProfile> assessModes) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "assess_mode";
		String nullColumnHack = null;
		if (db.isOpen()) {
			try {
			    db.beginTransaction();
			    for (UserProfile item : assessModes) {
			    	ContentValues values = new ContentValues();
					if(item.getClassId() != null)
			        	values.put("classid", item.getClassId());
			        if(item.getId() != null)
			            values.put("id", item.getId());
			        if(item.getName() != null)
			            values.put("name", item.getName());
			        if(item.getGrand() != null)
			            values.put("grand", item.getGrand());
			        if(item.getGrandName() != null)
			        	values.put("grand_name", item.getGrandName());
			        if(item.getParent() != null)
			            values.put("parent", item.getParent());
			        if(item.getParentName() != null)
			            values.put("parent_name", item.getParentName());
			        if(item.getAssessType() != null)
			            values.put("type", item.getAssessType());
			        if(item.getChild() != null)
			            values.put("child", item.getChild());
			        if(item.getChildName() != null)
			        	values.put("child_name", item.getChildName());
			        if(item.getSex() != null)
			        	values.put("sex", item.getSex());
			        if(item.getSortNum2() >= 0)
			        	values.put("sortnum2", item.getSortNum2());
			        if(item.getSortNum1() >= 0)
			        	values.put("sortnum1", item.getSortNum1());
			        if(item.getDormSort() >= 0)
			        	values.put("dormSort", item.getDormSort());
			        if(item.getGroupSort()>=0)
			        	values.put("groupSort", item.getGroupSort());
					// dormName and groupName are written even when null, so a replaced row always
					// has them set, possibly to NULL.
					values.put("dormName",item.getDormName());
					values.put("groupName",item.getGroupName());
					if (item.getStage() != null)
						values.put("stage", item.getStage());
					if (item.getStageSort() >= 0)
						values.put("stage_sort", item.getStageSort());
					if (item.getShortClassName() != null)
						values.put("shortClassName", item.getShortClassName());
			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Adds or replaces assess_item_mode rows from Notice items; the synchronized flag is always
	 * stored, as 1 or 0.
	 */
	public synchronized void saveAssessItemModes(List<Notice> noticeList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "assess_item_mode";
		String nullColumnHack = null;
		if (db.isOpen()) {
			try {
			    db.beginTransaction();
			    for (Notice item : noticeList) {
			    	ContentValues values = new ContentValues();

					if(item.getId() != null)
			            values.put("id", item.getId());
			        if(item.getContentId() != null)
			            values.put("contentid", item.getContentId());
			        if(item.getContentName() != null)
			            values.put("contentname", item.getContentName());
			        if(item.getScore() != null)
		            values.put("score", item.getScore());
			        values.put("synchronized", item.isSynchronized());
			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
                LogUtils.logWarn("dev", "setTransactionSuccessful");
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}


	/**
	 * Adds or replaces rows in StudentKnowledgeDao's table from SortableItem students, without
	 * clearing it first. Class id and sort number are always written and the group flag is stored
	 * as 1 or 0; the other fields only when non-null.
	 */
	public synchronized void saveDormStudents(List<SortableItem> students) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = StudentKnowledgeDao.tableName;
		String nullColumnHack = null;
		if (db.isOpen()) {
			try {
			    db.beginTransaction();
			    for (SortableItem item : students) {
			    	ContentValues values = new ContentValues();
			    	values.put(StudentKnowledgeDao.classIdColumn, item.getClassId());

			        if(item.getName() != null)
			            values.put(StudentKnowledgeDao.nameColumn, item.getName());
			        if(item.getId() != null)
			            values.put(StudentKnowledgeDao.idColumn, item.getId());
			        values.put(StudentKnowledgeDao.sortNumColumn, item.getSortNum());
				values.put(StudentKnowledgeDao.isAllGroupGetColumn, item.isAllGroupGet() ? 1 : 0);
			        if(item.getGroupName() != null)
			            values.put(StudentKnowledgeDao.groupNameColumn, item.getGroupName());
			        if(item.getHeader() != null)
			            values.put(StudentKnowledgeDao.headerColumn, item.getHeader());
			        if(item.getStudentGroupId() != null)
			            values.put(StudentKnowledgeDao.studentGroupIdColumn, item.getStudentGroupId());
			        if(item.getSchoolClassName()!=null)
			        	values.put(StudentKnowledgeDao.schoolClassNameColumn,item.getSchoolClassName());

				    if(item.getKnowledgeItemId() != null)
			            values.put(StudentKnowledgeDao.knowledgeItemIdColumn, item.getKnowledgeItemId());
				    if(item.getKnowledgeItemName() != null)
				   	values.put(StudentKnowledgeDao.knowledgeItemNameColumn, item.getKnowledgeItemName());

			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Loads the students of classId from StudentKnowledgeDao's table, grouped first by group name
	 * and then by student id. Example: rows (s1, groupA), (s2, groupA), (s3, groupB) give {groupA:
	 * {s1, s2}, groupB: {s3}}.
	 */
	public synchronized Map getDormStudents(String classId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, Map<String, SortableItem>> students = new HashMap<String, Map<String, SortableItem>>();
		if (db.isOpen()) {
			String sql = "select * from " + StudentKnowledgeDao.tableName + " where " + StudentKnowledgeDao.classIdColumn + " =?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(classId)});
			int nameIndex = cursor.getColumnIndex(StudentKnowledgeDao.nameColumn);
			int idIndex = cursor.getColumnIndex(StudentKnowledgeDao.idColumn);
			int sortNumIndex = cursor.getColumnIndex(StudentKnowledgeDao.sortNumColumn);
			int groupNameIndex = cursor.getColumnIndex(StudentKnowledgeDao.groupNameColumn);
			int isAllGroupGetIndex = cursor.getColumnIndex(StudentKnowledgeDao.isAllGroupGetColumn);
			int studentGroupIdIndex = cursor.getColumnIndex(StudentKnowledgeDao.studentGroupIdColumn);
			int schoolClassNameIndex = cursor.getColumnIndex(StudentKnowledgeDao.schoolClassNameColumn);
			int classIdIndex = cursor.getColumnIndex(StudentKnowledgeDao.classIdColumn);
			int knowledgeItemIdIndex = cursor.getColumnIndex(StudentKnowledgeDao.knowledgeItemIdColumn);
			int knowledgeItemNameIndex = cursor.getColumnIndex(StudentKnowledgeDao.knowledgeItemNameColumn);
			while (cursor.moveToNext()) {
				String name = cursor.getString(nameIndex);
				String id = cursor.getString(idIndex);
				int sortNum = cursor.getInt(sortNumIndex);
				boolean isAllGroupGet = cursor.getInt(isAllGroupGetIndex) == 1;
				String groupName = cursor.getString(groupNameIndex);
				String studentGroupId = cursor.getString(studentGroupIdIndex);
				String schoolClassName = cursor.getString(schoolClassNameIndex);
				cursor.getString(classIdIndex);
				String knowledgeItemId = cursor.getString(knowledgeItemIdIndex);
				String knowledgeItemName = cursor.getString(knowledgeItemNameIndex);
				SortableItem item = new SortableItem(name, id, sortNum, isAllGroupGet, groupName,
						studentGroupId, schoolClassName, knowledgeItemId, knowledgeItemName);
				// Students with a null or empty group name are left out of the result entirely.
				if (!TextUtils.isEmpty(groupName)) {
					if (students.containsKey(groupName)) {
						students.get(groupName).put(id, item);
					} else {
						Map<String, SortableItem> group = new HashMap<String, SortableItem>();
						group.put(id, item);
						students.put(groupName, group);
					}
				}
			}
			cursor.close();
		}
		return students;
	}

	/**
	 * Writes UserProfile beds to dorm_bed: bed id, bed name, bed number when non-negative, student
	 * name, and the profile id as dorm_id. With isOverWrite true the table is cleared first,
	 * outside the transaction.
	 */
	public synchronized void saveDormBeds(List<UserProfile> seats,boolean isOverWrite) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "dorm_bed";
		String nullColumnHack = null;
		if (db.isOpen()) {
			if(isOverWrite)
			    db.delete(table, null, null);
			try {
			    db.beginTransaction();
			    for (UserProfile seat : seats) {
			    	ContentValues values = new ContentValues();
					if (seat.getBedId() != null)
						values.put("bed_id", seat.getBedId());
					if (seat.getBedName() != null)
						values.put("name", seat.getBedName());
					if (seat.getBedNo() >= 0)
						values.put("bed_no", seat.getBedNo());
					if (seat.getStudentName() != null)
						values.put("student_name", seat.getStudentName());
					if (seat.getId() != null)
						values.put("dorm_id", seat.getId());
			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Returns the beds of one dorm, matched on the dorm_id column that saveDormBeds fills from
	 * each profile's id, keyed by bed id. Only bed id, name and number are set on each returned
	 * profile.
	 */
	public synchronized Map getGrandsonsByParent(String dormId) {
		Log.v(logTag, "dbg-getseat-fromdb");
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, UserProfile> beds = new HashMap<String, UserProfile>();
		if (db.isOpen()) {
			String sql = "select * from dorm_bed WHERE dorm_id =?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(dormId)});
			int bedIdIndex = cursor.getColumnIndex("bed_id");
			int nameIndex = cursor.getColumnIndex("name");
			int bedNoIndex = cursor.getColumnIndex("bed_no");
			int studentIdIndex = cursor.getColumnIndex("student_id");
			int studentNameIndex = cursor.getColumnIndex("student_name");
			while (cursor.moveToNext()) {
				String bedId = cursor.getString(bedIdIndex);
				String name = cursor.getString(nameIndex);
				int bedNo = cursor.getInt(bedNoIndex);
				cursor.getString(studentIdIndex);
				cursor.getString(studentNameIndex);
				UserProfile item = new UserProfile();
				item.setBedId(bedId);
				item.setBedName(name);
				item.setBedNo(bedNo);
				beds.put(bedId, item);
			}
			cursor.close();
		}
		return beds;
	}


	/**
	 * Adds or replaces knowledge-point rows in KnowledgePointDao's table from KnowledgePoint2
	 * items, with the checked flag stored as 1 or 0.
	 */
	public synchronized void saveSeats(List<KnowledgePoint2> seats) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = KnowledgePointDao.tableName;
		String nullColumnHack = null;
		if (db.isOpen()) {
			try {
			    db.beginTransaction();
			    for (KnowledgePoint2 seat : seats) {
			    	ContentValues values = new ContentValues();
					if (seat.getParentId() != null)
						values.put(KnowledgePointDao.parentIdColumn, seat.getParentId());
					if (seat.getTitle() != null)
						values.put(KnowledgePointDao.titleColumn, seat.getTitle());
					if (seat.getTitle() != null)
						values.put(KnowledgePointDao.titleColumn, seat.getTitle());
					if (seat.getValue() != null)
						values.put(KnowledgePointDao.valueColumn, seat.getValue());
					if (seat.getCurId() != null)
						values.put(KnowledgePointDao.curIdColumn, seat.getCurId());
					values.put(KnowledgePointDao.isCheckedColumn, seat.isChecked() ? 1 : 0);
					if (seat.getCourseId() != null)
						values.put(KnowledgePointDao.courseIdColumn, seat.getCourseId());
					if (seat.getGradeId() != null)
						values.put(KnowledgePointDao.gradeIdColumn, seat.getGradeId());
					if (seat.getClassId() != null)
						values.put(KnowledgePointDao.classIdColumn, seat.getClassId());
					values.put(KnowledgePointDao.stageColumn,seat.getIconId());
			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Loads knowledge points matching a stage and course id, keyed by curId so a repeated curId
	 * keeps only the last row, then copies them into a list. Each point's icon depends on whether
	 * its parent id equals a fixed value.
	 */
	public synchronized List getSeats(String stage, String courseId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<KnowledgePoint2> points = new ArrayList<KnowledgePoint2>();
		Map<String, KnowledgePoint2> pointMap = new HashMap<String, KnowledgePoint2>();
		if (db.isOpen()) {
			String sql = "select * from " + KnowledgePointDao.tableName + " where " + KnowledgePointDao.stageColumn
					+ " =? AND " + KnowledgePointDao.courseIdColumn + " =?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(stage), String.valueOf(courseId)});
			int parentIdIndex = cursor.getColumnIndex(KnowledgePointDao.parentIdColumn);
			int titleIndex = cursor.getColumnIndex(KnowledgePointDao.titleColumn);
			int valueIndex = cursor.getColumnIndex(KnowledgePointDao.valueColumn);
			int curIdIndex = cursor.getColumnIndex(KnowledgePointDao.curIdColumn);
			int isCheckedIndex = cursor.getColumnIndex(KnowledgePointDao.isCheckedColumn);
			int courseIdIndex = cursor.getColumnIndex(KnowledgePointDao.courseIdColumn);
			int gradeIdIndex = cursor.getColumnIndex(KnowledgePointDao.gradeIdColumn);
			int stageIndex = cursor.getColumnIndex(KnowledgePointDao.stageColumn);
			int classIdIndex = cursor.getColumnIndex(KnowledgePointDao.classIdColumn);
			while (cursor.moveToNext()) {
				String parentId = cursor.getString(parentIdIndex);
				String title = cursor.getString(titleIndex);
				cursor.getString(valueIndex);
				String curId = cursor.getString(curIdIndex);
				boolean isChecked = cursor.getInt(isCheckedIndex) == 1;
				cursor.getString(courseIdIndex);
				cursor.getString(gradeIdIndex);
				cursor.getString(stageIndex);
				cursor.getString(classIdIndex);
				// drawable resource ids
				int iconId = parentId.equals("11111") ? R.drawable.knowledge_root_icon : R.drawable.knowledge_item_icon;
				pointMap.put(curId, new KnowledgePoint2(parentId, curId, title, isChecked, iconId));
			}
			cursor.close();
		}
		// Points come out in HashMap iteration order, not in database order, so callers needing a
		// tree or sorted order must arrange it themselves.
		for (Map.Entry<String, KnowledgePoint2> entry : pointMap.entrySet()) {
			points.add(entry.getValue());
		}
		return points;
	}

	/**
	 * Returns approvers filtered by parent id, by a substring of realName, by both, or not at all,
	 * depending on which arguments are non-empty.
	 */
	public synchronized List getApprovers(String parentId, String keyword) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<Approver> approvers=new ArrayList<Approver>();
		if (db.isOpen()) {
            Cursor cursor;
			if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(keyword)) {
				String sql = " select *  from approver WHERE parentId=? and realName like ?";
				// The keyword is wrapped in % on both sides, so "li" matches any realName
				// containing "li"; SQLite's LIKE ignores case for ASCII letters.
				cursor = db.rawQuery(sql, new String[]{parentId, "%" + keyword + "%"});
			} else if (TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(keyword)) {
				String sql=" select *  from approver WHERE realName like ?";
				cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
			} else if (!TextUtils.isEmpty(parentId) && TextUtils.isEmpty(keyword)) {
				String sql = " select *  from approver WHERE parentId=?";
				cursor = db.rawQuery(sql, new String[]{parentId});
			} else if (TextUtils.isEmpty(parentId) && TextUtils.isEmpty(keyword)) {
				String sql = " select *  from approver";
				cursor = db.rawQuery(sql,null);
			}else{
                cursor=null;
            }
            int idIndex=cursor.getColumnIndex("id");
            int parentIdIndex=cursor.getColumnIndex("parentId");
            int nameIndex=cursor.getColumnIndex("name");
            int userIdIndex=cursor.getColumnIndex("userId");
            int realNameIndex=cursor.getColumnIndex("realName");
            int typeIndex=cursor.getColumnIndex("type");
            
			while (cursor.moveToNext()) {
                String id=cursor.getString(idIndex);
                String parent=cursor.getString(parentIdIndex);
                String name=cursor.getString(nameIndex);
                String userId=cursor.getString(userIdIndex);
                String realName=cursor.getString(realNameIndex);
                String type=cursor.getString(typeIndex);
                Approver approver=new Approver(id,name,parent,userId,realName,type);
                approvers.add(approver);
			}
			 cursor.close();
		}
		 
		return approvers;
	}


	/**
	 * Returns assess_mode rows whose type, shortClassName and grand columns match; the sex
	 * argument is the value compared with grand. For type classRoom the map is keyed by parent,
	 * otherwise by id, and a later row with the same key replaces an earlier one.
	 */
	public synchronized Map getAssessModes(String type, String shortName, String sex) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> assessModes = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select *  from assess_mode WHERE type=? and shortClassName=? and grand=?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(shortName), String.valueOf(sex)});
	        int idIndex = cursor.getColumnIndex("id");
	        int nameIndex = cursor.getColumnIndex("name");
	        int grandIdIndex = cursor.getColumnIndex("grand");
	        int grandNameIndex = cursor.getColumnIndex("grand_name");
	        int parentIdIndex = cursor.getColumnIndex("parent");
	        int parentNameIndex = cursor.getColumnIndex("parent_name");
	        int childIdIndex = cursor.getColumnIndex("child");
	        int childNameIndex = cursor.getColumnIndex("child_name");
	        int typeIndex = cursor.getColumnIndex("type");
	        int sexIndex = cursor.getColumnIndex("sex");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
	            String id = cursor.getString(idIndex);
	            String name = cursor.getString(nameIndex);
	            String grand = cursor.getString(grandIdIndex);
	            String grand_name = cursor.getString(grandNameIndex);
	            String parent = cursor.getString(parentIdIndex);
	            String parent_name = cursor.getString(parentNameIndex);
	            String child = cursor.getString(childIdIndex);
	            String child_name = cursor.getString(childNameIndex);
	            String _type = cursor.getString(typeIndex);
	            String _sex = cursor.getString(sexIndex);
				int stageSort = cursor.getInt(stageSortIndex);

				String _shortClassName = cursor.getString(shortClassNameIndex);

				UserProfile item = new UserProfile();
				item.setId(id);
				item.setName(name);
				item.setGrand(grand);
				item.setGrandName(grand_name);
				item.setType(_type);
				item.setChild(child);
				item.setChildName(child_name);
				item.setParent(parent);
				item.setParentName(parent_name);
				item.setSex(_sex);
				item.setStageSort(stageSort);
				item.setShortClassName(_shortClassName);

				String filterStr = "";
				if(type.equals("classRoom")) {
					filterStr = parent;
					assessModes.put(filterStr, item);
				} else {
					filterStr = id;
					assessModes.put(filterStr, item);
				}
			}
			cursor.close();
		}

		return assessModes;
	}

	/**
	 * Returns the assess_item_mode rows for one mode id, keyed by contentid. The LinkedHashMap
	 * keeps cursor order, and a repeated contentid keeps its first position but takes the last
	 * row's values.
	 */
	public synchronized LinkedHashMap getAssessItemModes(String modeId) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ObtetorApplication.getInstance());
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		LinkedHashMap<String,Notice> assessItemModes = new LinkedHashMap<String,Notice>();
		if (db.isOpen()) {
			String sql = " select * from assess_item_mode WHERE id=?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(modeId)});
	        int idIndex = cursor.getColumnIndex("id");
	        int contentidIndex = cursor.getColumnIndex("contentid");
	        int contentnameIndex = cursor.getColumnIndex("contentname");
	        int scoreIndex = cursor.getColumnIndex("score");
	        int sync = cursor.getColumnIndex("synchronized");

			while (cursor.moveToNext()) {
	            String id = cursor.getString(idIndex);
	            String contentid = cursor.getString(contentidIndex);
	            String contentname = cursor.getString(contentnameIndex);
	            String score = cursor.getString(scoreIndex);
	            int syn = cursor.getInt(sync);
				Notice item = new Notice();
				item.setId(id);
				item.setContentId(contentid);
				item.setContentName(contentname);
				item.setScore(score);
				item.setSynchronized(syn == 1);
				assessItemModes.put(contentid, item);
			}
			cursor.close();
		}
		return assessItemModes;
	}

	/**
	 * Finds assess_mode rows with this type and id. Every entry is stored under the id argument,
	 * so the map holds at most one profile: the last row read.
	 */
	public synchronized Map getAssessModeById(String type, String id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> assessModes = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select *  from assess_mode WHERE type=? and id=? Order by id";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(id)});
	        int idIndex = cursor.getColumnIndex("id");
	        int nameIndex = cursor.getColumnIndex("name");
	        int grandIdIndex = cursor.getColumnIndex("grand");
	        int grandNameIndex = cursor.getColumnIndex("grand_name");
	        int parentIdIndex = cursor.getColumnIndex("parent");
	        int parentNameIndex = cursor.getColumnIndex("parent_name");
	        int childIdIndex = cursor.getColumnIndex("child");
	        int childNameIndex = cursor.getColumnIndex("child_name");
	        int typeIndex = cursor.getColumnIndex("type");
	        int sexIndex = cursor.getColumnIndex("sex");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
	            String idcontact = cursor.getString(idIndex);
	            String name = cursor.getString(nameIndex);
	            String grand = cursor.getString(grandIdIndex);
	            String grand_name = cursor.getString(grandNameIndex);
	            String parent = cursor.getString(parentIdIndex);
	            String parent_name = cursor.getString(parentNameIndex);
	            String child = cursor.getString(childIdIndex);
	            String child_name = cursor.getString(childNameIndex);
	            String _type = cursor.getString(typeIndex);
	            String _sex = cursor.getString(sexIndex);
				int stageSort = cursor.getInt(stageSortIndex);
				String _shortClassName = cursor.getString(shortClassNameIndex);

				UserProfile items = new UserProfile();
				items.setId(idcontact);
				items.setName(name);
				items.setGrand(grand);
				items.setGrandName(grand_name);
				items.setType(_type);
				items.setChild(child);
				items.setChildName(child_name);
				items.setParent(parent);
				items.setParentName(parent_name);
				items.setSex(_sex);
				items.setStageSort(stageSort);
				items.setShortClassName(_shortClassName);
				assessModes.put(id, items);
			}
			cursor.close();
		}
		return assessModes;
	}



	/**
	 * Returns assess_mode rows with the given type, short class name and parent whose name
	 * contains keyword, keyed by row id. A null keyword becomes the pattern "%null%" through
	 * string concatenation.
	 */
	public synchronized Map getAssessModesByParent(String type,String shortName,String parentId,String keyword) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> assessModes = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select *  from assess_mode WHERE type=? and shortClassName=?  and parent=? and name like ? Order by id";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(shortName),
					String.valueOf(parentId), "%" + keyword + "%"});
	        int idIndex = cursor.getColumnIndex("id");
	        int nameIndex = cursor.getColumnIndex("name");
	        int grandIdIndex = cursor.getColumnIndex("grand");
	        int grandNameIndex = cursor.getColumnIndex("grand_name");
	        int parentIdIndex = cursor.getColumnIndex("parent");
	        int parentNameIndex = cursor.getColumnIndex("parent_name");
			int childIdIndex = cursor.getColumnIndex("child");
	        int childNameIndex = cursor.getColumnIndex("child_name");
	        int typeIndex = cursor.getColumnIndex("type");
	        int sexIndex = cursor.getColumnIndex("sex");
	        int groupIndex = cursor.getColumnIndex("groupName");
	        int groupSortIndex = cursor.getColumnIndex("groupSort");
	        int dormIndex = cursor.getColumnIndex("dormName");
	        int dormSortIndex = cursor.getColumnIndex("dormSort");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
	            String idcontact = cursor.getString(idIndex);
	            String name = cursor.getString(nameIndex);
	            String grand = cursor.getString(grandIdIndex);
	            String grand_name = cursor.getString(grandNameIndex);
	            String parent = cursor.getString(parentIdIndex);
	            String parent_name = cursor.getString(parentNameIndex);
	            String child = cursor.getString(childIdIndex);
	            String child_name = cursor.getString(childNameIndex);
	            String _type = cursor.getString(typeIndex);
	            String _sex = cursor.getString(sexIndex);
				int stageSort = cursor.getInt(stageSortIndex);
				String _shortClassName = cursor.getString(shortClassNameIndex);
	            String groupName=cursor.getString(groupIndex);
	            int groupSort=cursor.getInt(groupSortIndex);
	            String dormName=cursor.getString(dormIndex);
	            int dormSort=cursor.getInt(dormSortIndex);
				UserProfile items = new UserProfile();
				items.setId(idcontact);
				items.setName(name);
				items.setGrand(grand);
				items.setGrandName(grand_name);
				items.setType(_type);
				items.setChild(child);
				items.setChildName(child_name);
				items.setParent(parent);
				items.setParentName(parent_name);
				items.setSex(_sex);
				items.setGroupName(groupName);
				items.setGroupSort(groupSort);
				items.setDormName(dormName);
				items.setDormSort(dormSort);
				items.setStageSort(stageSort);
				items.setShortClassName(_shortClassName);
				assessModes.put(idcontact, items);

			}
			cursor.close();
		}
		return assessModes;
	}

	/**
	 * Loads submitted assessment items for one id, narrowed to a child when childId is non-empty,
	 * then fills in each item's image paths from assess_image_submit. When only grandId is given,
	 * the newest submit ids come first.
	 */
	public synchronized List getSubmitItemsByChild(String grandId,String childId) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor=null;
		List<SubmitStudentAssessItem> assessItems = new ArrayList<SubmitStudentAssessItem>();
		if (db.isOpen()) {

			if(!TextUtils.isEmpty(grandId)&&!TextUtils.isEmpty(childId)){
				String sql = "select * from assess_item_submit WHERE id=? AND child_id=?";
				cursor = db.rawQuery(sql, new String[]{grandId, childId});
			}else if(!TextUtils.isEmpty(grandId)&&TextUtils.isEmpty(childId)){
				String sql = "select * from assess_item_submit WHERE id=? order by submit_id desc";
				cursor = db.rawQuery(sql, new String[]{grandId});
			}

			int idIndex = cursor.getColumnIndex("id");
			int submitIdIndex = cursor.getColumnIndex("submit_id");
			int contentidIndex = cursor.getColumnIndex("contentid");
			int contentnameIndex = cursor.getColumnIndex("contentname");
			int scoreIndex = cursor.getColumnIndex("score");
			int grandIndex = cursor.getColumnIndex("grand");
			int grandnameIndex = cursor.getColumnIndex("grandname");
			int parentIndex = cursor.getColumnIndex("parent");
			int childIndex = cursor.getColumnIndex("child");
			int childidIndex = cursor.getColumnIndex("child_id");
			int timeIndex = cursor.getColumnIndex("time");
			int typeIndex = cursor.getColumnIndex("type");
			int synchronizedIndex = cursor.getColumnIndex("synchronized");
			int serveridIndex = cursor.getColumnIndex("server_id");
			int attachidIndex = cursor.getColumnIndex("attach_id");
			int bedNameIndex = cursor.getColumnIndex("bed_name");

			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                int submitId=cursor.getInt(submitIdIndex);
                String contentid = cursor.getString(contentidIndex);
                String contentname = cursor.getString(contentnameIndex);
                String score = cursor.getString(scoreIndex);
                String grand = cursor.getString(grandIndex);
                String grandname = cursor.getString(grandnameIndex);
                String parent = cursor.getString(parentIndex);
                String child = cursor.getString(childIndex);
                String childId1 = cursor.getString(childidIndex);
                String time = cursor.getString(timeIndex);
                String type = cursor.getString(typeIndex);
                int syn = cursor.getInt(synchronizedIndex);
				String server_id = cursor.getString(serveridIndex);
                String attach_id = cursor.getString(attachidIndex);
				String bedName = cursor.getString(bedNameIndex);

				SubmitStudentAssessItem item = new SubmitStudentAssessItem();
				item.setId(id);
				item.setSubmitId(submitId);
				item.setContentId(contentid);
				item.setContentName(contentname);
				// The score column must hold a decimal integer; Integer.valueOf throws
				// NumberFormatException for null or other text, which aborts the whole read.
				item.setScore(Integer.valueOf(score));
				item.setGrand(grand);
				item.setGrandName(grandname);
				item.setParent(parent);
				item.setChild(child);
				item.setChildid(childId1);
				item.setTime(time);
				item.setType(type);
				item.setSync(syn==1?true:false);
				item.setServerId(server_id);
				item.setAttachId(attach_id);
				item.setBedName(bedName);

				assessItems.add(item);
			}
			cursor.close();
		}

		// Image lookups run after the cursor is closed. getImagePaths is synchronized too, and the
		// lock is reentrant, so calling it while holding this method's lock is allowed.
		for (int i = 0; i < assessItems.size(); i++) {
            List images = getImagePaths(assessItems.get(i).getAttachId());
            for (int j = 0; j < images.size(); j++){
                assessItems.get(i).addImagePath(((AssessImage)images.get(j)).getImagePath());
            }
		}

		return assessItems;
	}

	/**
	 * Loads submitted items for one id, grand and grand name, newest submit id first. Unlike
	 * getSubmitItemsByChild, no image paths are attached.
	 */
	public synchronized List getSubmitItemsByGrand(String id, String grandId, String grandName) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<SubmitStudentAssessItem> assessItems = new ArrayList<SubmitStudentAssessItem>();
		if (db.isOpen()) {
            String sql = " select *  from assess_item_submit WHERE id=? and grand=? and grandname=? order by submit_id desc";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id), String.valueOf(grandId), String.valueOf(grandName)});
            int idIndex = cursor.getColumnIndex("id");
            int submitIdIndex = cursor.getColumnIndex("submit_id");
            int contentidIndex = cursor.getColumnIndex("contentid");
            int contentnameIndex = cursor.getColumnIndex("contentname");
            int scoreIndex = cursor.getColumnIndex("score");
			int grandIndex = cursor.getColumnIndex("grand");
            int parentIndex = cursor.getColumnIndex("parent");
            int childIndex = cursor.getColumnIndex("child");
            int childidIndex = cursor.getColumnIndex("child_id");
            int timeIndex = cursor.getColumnIndex("time");
            int typeIndex = cursor.getColumnIndex("type");
            int syncIndex = cursor.getColumnIndex("synchronized");
			int grandnameIndex = cursor.getColumnIndex("grandname");
			int idServer = cursor.getColumnIndex("server_id");
            int attachId = cursor.getColumnIndex("attach_id");

			while (cursor.moveToNext()) {
                String idcontact = cursor.getString(idIndex);
                int submitId = cursor.getInt(submitIdIndex);
                String contentid = cursor.getString(contentidIndex);
                String contentname = cursor.getString(contentnameIndex);
                String score = cursor.getString(scoreIndex);
                String grand = cursor.getString(grandIndex);
                String parent = cursor.getString(parentIndex);
                String child = cursor.getString(childIndex);
                String childid = cursor.getString(childidIndex);
                String time = cursor.getString(timeIndex);
                String type = cursor.getString(typeIndex);
                int sync = cursor.getInt(syncIndex);
				String _grandname=cursor.getString(grandnameIndex);
				String server_id = cursor.getString(idServer);
                String attach_id = cursor.getString(attachId);

				SubmitStudentAssessItem item = new SubmitStudentAssessItem();
				item.setId(idcontact);
				item.setSubmitId(submitId);
				item.setContentId(contentid);
				item.setContentName(contentname);
				item.setScore(Integer.valueOf(score));
				item.setGrand(grand);
				item.setGrandName(_grandname);
				item.setParent(parent);
				item.setChild(child);
				item.setChildid(childid);
				item.setTime(time);
				item.setType(type);
				item.setSync(sync==1?true:false);
				item.setServerId(server_id);
                item.setAttachId(attach_id);

				assessItems.add(item);

			}
			cursor.close();
		}
		return assessItems;
	}

	/**
	 * Returns the submitted item for one id, child and content, or a new empty item when none
	 * matches; if several rows match, the fields of the last one read win.
	 */
	public synchronized SubmitStudentAssessItem getSubmitItem(String contactId,String childId,String contentId){
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		SubmitStudentAssessItem item = new SubmitStudentAssessItem();
		if (db.isOpen()) {
            String sql = "select * from assess_item_submit WHERE id=? AND child_id=? AND contentid=?";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(contactId), String.valueOf(childId), String.valueOf(contentId)});
			int idIndex = cursor.getColumnIndex("id");
			int submitIdIndex = cursor.getColumnIndex("submit_id");
			int contentidIndex = cursor.getColumnIndex("contentid");
			int contentnameIndex = cursor.getColumnIndex("contentname");
			int scoreIndex = cursor.getColumnIndex("score");
			int grandIndex = cursor.getColumnIndex("grand");
			int grandNameIndex = cursor.getColumnIndex("grandname");
			int parentIndex = cursor.getColumnIndex("parent");
			int childIndex = cursor.getColumnIndex("child");
			int childidIndex = cursor.getColumnIndex("child_id");
			int timeIndex = cursor.getColumnIndex("time");
			int typeIndex = cursor.getColumnIndex("type");
			int syncIndex = cursor.getColumnIndex("synchronized");
			int idServer = cursor.getColumnIndex("server_id");
			int attachIdIndex = cursor.getColumnIndex("attach_id");

			int bedNameIndex = cursor.getColumnIndex("bed_name");
			while (cursor.moveToNext()) {
				String idcontact = cursor.getString(idIndex);
				int submitId=cursor.getInt(submitIdIndex);
				String contentid = cursor.getString(contentidIndex);
				String contentname = cursor.getString(contentnameIndex);
				String score = cursor.getString(scoreIndex);
				String grand = cursor.getString(grandIndex);
				String grandname = cursor.getString(grandNameIndex);
				String parent = cursor.getString(parentIndex);
				String child = cursor.getString(childIndex);
				String childid = cursor.getString(childidIndex);
				String time = cursor.getString(timeIndex);
				String type = cursor.getString(typeIndex);
				int sync = cursor.getInt(syncIndex);
				String serverId = cursor.getString(idServer);
                String attachId = cursor.getString(attachIdIndex);

                String bedName = cursor.getString(bedNameIndex);

				item.setId(idcontact);
				item.setSubmitId(submitId);
				item.setContentId(contentid);
				item.setContentName(contentname);
				item.setScore(Integer.valueOf(score));
				item.setGrand(grand);
				item.setGrandName(grandname);
				item.setParent(parent);
				item.setChild(child);
				item.setChildid(childid);
				item.setTime(time);
				item.setType(type);
				item.setSync(sync==1?true:false);
				item.setServerId(serverId);
                item.setAttachId(attachId);
                item.setBedName(bedName);
			}
			cursor.close();
		}
		return item;
	}


	/**
	 * Reads one page of ten student_assess rows, keyed by id in cursor order. Page 1 covers offset
	 * 0, rows 1 to 10; page 3 uses offset 20, rows 21 to 30. The query has no ORDER BY, so pages
	 * follow whatever order SQLite returns rows in.
	 */
	public synchronized LinkedHashMap getProcessActivityPage(int page){
        Log.e(logTag,"dbg-->>:"+dbHelper);
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		LinkedHashMap<String, Contact> map = new LinkedHashMap<String, Contact>();


		if (db.isOpen()) {
			int offset = (page-1)*10;
			int limit = 10;
            // limit and offset are ints built above, so joining them into the SQL text adds only
            // digits.
            String sql ="select * from student_assess Limit "+limit+" Offset "+offset;
            Cursor cursor = db.rawQuery(sql, null);
            Log.v(logTag,"dbg-dblimit");

            int idIndex = cursor.getColumnIndex("id");
            int nameIndex = cursor.getColumnIndex("name");
            int starttimeIndex = cursor.getColumnIndex("starttime");
            int endtimeIndex = cursor.getColumnIndex("endtime");
            int synchronizedIndex = cursor.getColumnIndex("synchronized");
            int pageIndex = cursor.getColumnIndex("page");
            int remarkIndex = cursor.getColumnIndex("remark");
            int rowsIndex = cursor.getColumnIndex("rows");
            int sortIndex = cursor.getColumnIndex("sort");
            int stateIndex = cursor.getColumnIndex("state");
			int hasSubmitIndex = cursor.getColumnIndex("hassubmit");
            int studentassesstargetIndex = cursor.getColumnIndex("studentassesstarget");


			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String starttime = cursor.getString(starttimeIndex);
                String endtime = cursor.getString(endtimeIndex);
                int synchronize = cursor.getInt(synchronizedIndex);
                String page1 = cursor.getString(pageIndex);
                String remark = cursor.getString(remarkIndex);
                String rows = cursor.getString(rowsIndex);
                String sort =cursor.getString(sortIndex);
                int state = cursor.getInt(stateIndex);
				int hasSubmit = cursor.getInt(hasSubmitIndex);
                String studentassesstarget = cursor.getString(studentassesstargetIndex);
				Contact item = new Contact();
				item.setName(id);
				item.setAvatar(name);
				item.setUserId(starttime);
				item.setNickname(endtime);
				item.setVisible(synchronize==1?true:false);
                item.setPinned(hasSubmit==1?true:false);
				// page and rows are read as text and parsed; a NULL in either column, possible
				// since saveStudentAssess skips negative values, makes Integer.valueOf throw.
				item.setLevel(Integer.valueOf(page1));
				item.setDescription(remark);
				item.setCount(Integer.valueOf(rows));
				item.setTag(sort);
				item.setSelected(state==1?true:false);
                item.setOwnerId(studentassesstarget);

				map.put(id, item);
			}
			cursor.close();
		}

		return map;
	}

	/**
	 * Returns the student_assess row whose id equals contactTag as a Contact, or a new empty
	 * Contact when no row matches.
	 */
	public synchronized Contact getStudentAssess(String contactTag) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Contact item = new Contact();
		if (db.isOpen()) {
            Cursor cursor;
            if (!TextUtils.isEmpty(contactTag) && !TextUtils.isEmpty(contactTag)) {
                String sql = "select * from student_assess WHERE id=?";
                cursor = db.rawQuery(sql, new String[]{contactTag});
            } else {
                cursor = null;
            }

            int idIndex = cursor.getColumnIndex("id");
            int nameIndex = cursor.getColumnIndex("name");
            int starttimeIndex = cursor.getColumnIndex("starttime");
            int endtimeIndex = cursor.getColumnIndex("endtime");
            int synchronizedIndex = cursor.getColumnIndex("synchronized");
			int hasSubmitIndex = cursor.getColumnIndex("hassubmit");
            int pageIndex = cursor.getColumnIndex("page");
            int remarkIndex = cursor.getColumnIndex("remark");
            int rowsIndex = cursor.getColumnIndex("rows");
            int sortIndex = cursor.getColumnIndex("sort");
            int stateIndex = cursor.getColumnIndex("state");
            int studentassesstargetIndex = cursor.getColumnIndex("studentassesstarget");

			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String starttime = cursor.getString(starttimeIndex);
                String endtime = cursor.getString(endtimeIndex);
                int synchronize = cursor.getInt(synchronizedIndex);
				int hasSubmit = cursor.getInt(hasSubmitIndex);
                String page = cursor.getString(pageIndex);
                String remark = cursor.getString(remarkIndex);
                String rows = cursor.getString(rowsIndex);
                String sort =cursor.getString(sortIndex);
                int state = cursor.getInt(stateIndex);
                String studentassesstarget = cursor.getString(studentassesstargetIndex);
				item = new Contact();
				item.setName(id);
				item.setAvatar(name);
				item.setUserId(starttime);
				item.setNickname(endtime);
				item.setVisible(synchronize==1?true:false);
				item.setPinned(hasSubmit==1?true:false);
				item.setLevel(Integer.valueOf(page));
				item.setDescription(remark);
				item.setCount(Integer.valueOf(rows));
				item.setTag(sort);
				item.setSelected(state==1?true:false);
                item.setOwnerId(studentassesstarget);
			}
			cursor.close();
		}

		return item;
	}


	/**
	 * Loads every student_assess row whose page column is at most page, keyed by id. It
	 * complements getProcessActivityPage, which reads one offset page instead of all rows up to a
	 * page number.
	 */
	public synchronized LinkedHashMap loadStudentAssessUpToPage(int page){
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		LinkedHashMap<String, Contact> map = new LinkedHashMap<String, Contact>();
		if (db.isOpen()) {
            // page is an int, so the joined SQL contains only its digits; rows with a NULL page
            // are not selected because NULL <= n is not true.
            String sql = "select * from student_assess WHERE page <= "+page;

			Cursor cursor = db.rawQuery(sql, null);

            int idIndex = cursor.getColumnIndex("id");
            int nameIndex = cursor.getColumnIndex("name");
            int starttimeIndex = cursor.getColumnIndex("starttime");
            int endtimeIndex = cursor.getColumnIndex("endtime");
            int synchronizedIndex = cursor.getColumnIndex("synchronized");
			int hasSubmitIndex = cursor.getColumnIndex("hassubmit");
            int pageIndex = cursor.getColumnIndex("page");
            int remarkIndex = cursor.getColumnIndex("remark");
            int rowsIndex = cursor.getColumnIndex("rows");
            int sortIndex = cursor.getColumnIndex("sort");
            int stateIndex = cursor.getColumnIndex("state");
            int studentassesstargetIndex = cursor.getColumnIndex("studentassesstarget");

			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String starttime = cursor.getString(starttimeIndex);
                String endtime = cursor.getString(endtimeIndex);
                int synchronize = cursor.getInt(synchronizedIndex);
				int hasSubmit = cursor.getInt(hasSubmitIndex);
                String page1 = cursor.getString(pageIndex);
                String remark = cursor.getString(remarkIndex);
                String rows = cursor.getString(rowsIndex);
                String sort =cursor.getString(sortIndex);
                int state = cursor.getInt(stateIndex);
                String studentassesstarget = cursor.getString(studentassesstargetIndex);
				Contact item = new Contact();
				item.setName(id);
				item.setAvatar(name);
				item.setUserId(starttime);
				item.setNickname(endtime);
				item.setVisible(synchronize==1?true:false);
				item.setPinned(hasSubmit==1?true:false);
                item.setLevel(Integer.valueOf(page1));
				item.setDescription(remark);
				item.setCount(Integer.valueOf(rows));
				item.setTag(sort);
				item.setSelected(state==1?true:false);
                item.setOwnerId(studentassesstarget);

				map.put(id, item);
			}
			cursor.close();
		}

		return map;
	}



	/**
	 * Lists the distinct parents of assess_mode rows with this type and short class name. DISTINCT
	 * covers all seven selected columns, so one parent with two different sortnum2 values yields
	 * two rows. For dorm the map is keyed by parent_name, otherwise by classid, and a later row
	 * with the same key wins.
	 */
	public synchronized Map getDistinctParents(String type,String shortName) {

		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> assessModes = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select distinct parent,parent_name,sortnum2,stage,stage_sort,shortClassName,classid from assess_mode WHERE type=? and shortClassName=? Order by parent";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(shortName)});

			int parentIndex = cursor.getColumnIndex("parent");
			int parent_nameIndex = cursor.getColumnIndex("parent_name");
			int sortnumIndex=cursor.getColumnIndex("sortnum2");
			int stageIndex = cursor.getColumnIndex("stage");
	        int classIdIndex = cursor.getColumnIndex("classid");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");

			while (cursor.moveToNext()) {
				String parent = cursor.getString(parentIndex);
	            String parent_name = cursor.getString(parent_nameIndex);
				int sortnum=cursor.getInt(sortnumIndex);
				String stage = cursor.getString(stageIndex);
				int stage_Sort = cursor.getInt(stageSortIndex);
	            String cId=cursor.getString(classIdIndex);
				UserProfile items = new UserProfile();
				items.setParent(parent);
				items.setStageSort(stage_Sort);
				// The short class name comes from the argument, not from the row, though both are
				// equal because of the WHERE clause.
				items.setShortClassName(shortName);

				items.setClassId(cId);

				items.setParentName(parent_name);
				items.setSortNum2(sortnum);
				String filterStr = "";
				
				if(type.equals("dorm")) {
					filterStr = parent_name;
					assessModes.put(filterStr, items);
				} else {
					filterStr = cId;
					assessModes.put(filterStr, items);
				}
			}
			cursor.close();
		}


		return assessModes;
	}
	
	/**
	 * Returns the parent of every classRoom assess_mode row, read on the caller's database handle.
	 * Duplicates and null parents are kept, one array element per row.
	 */
	public synchronized String[] getClassRoomParents(SQLiteDatabase db) {
		List<String> parents=new ArrayList<String>();

		if (db.isOpen()) {
            String sql = "select parent from assess_mode WHERE type =\"classRoom\"";
            Cursor cursor = db.rawQuery(sql, null);
            int index = cursor.getColumnIndex("parent");
			while (cursor.moveToNext()) {
				String id = cursor.getString(index);
				parents.add(id);	
			}
			cursor.close();
		}
		return parents.toArray(new String[parents.size()]);
	}
	


	/**
	 * Lists distinct grand rows for a type. For types other than classRoom the map is keyed by
	 * grand, so a grand appearing with two sort-number combinations keeps only the last. For
	 * classRoom the keys are cursor positions "0", "1" and so on, so every distinct row is kept.
	 */
	public synchronized Map getDistinctGrands(String type) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> users = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select distinct grand,grand_name,sortnum1,sortnum2,stage_sort,shortClassName from assess_mode WHERE type =? Order by grand";
	        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type)});
	        int grandIdIndex = cursor.getColumnIndex("grand");
	        int grandNameIndex = cursor.getColumnIndex("grand_name");
	        int sortnum1Index = cursor.getColumnIndex("sortnum1");
	        int sortnum2Index=cursor.getColumnIndex("sortnum2");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
	            String grand = cursor.getString(grandIdIndex);
	            String grand_name = cursor.getString(grandNameIndex);
	            int sortnum1=cursor.getInt(sortnum1Index);
	            int sortnum2=cursor.getInt(sortnum2Index);
				int stageSort = cursor.getInt(stageSortIndex);
				String _shortClassName = cursor.getString(shortClassNameIndex);

				UserProfile item = new UserProfile();
				item.setGrand(grand);
				item.setGrandName(grand_name);
				item.setSortNum1(sortnum1);
				item.setSortNum2(sortnum2);
				item.setStageSort(stageSort);
				item.setShortClassName(_shortClassName);

				String filterStr = "";
				if(!type.equals("classRoom")) {
					filterStr = grand;
					users.put(grand, item);
				} else {
					filterStr = Integer.toString(cursor.getPosition());
					users.put(filterStr, item);
				}
			}
			cursor.close();
		}

		return users;
	}
	
	/**
	 * Returns distinct id and name rows for one parent, type and short class name, keyed by name,
	 * so two ids sharing a name keep only the later one.
	 */
	public synchronized Map getAssessItemsByParent(String type, String shortName, String parentId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> users = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql = " select distinct id,name,stage,stage_sort,shortClassName from assess_mode WHERE type=? and shortClassName=?  and parent=? Order by id";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(shortName), String.valueOf(parentId)});
			int idIndex = cursor.getColumnIndex("id");
			int nameIndex = cursor.getColumnIndex("name");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
				String id = cursor.getString(idIndex);
				String name = cursor.getString(nameIndex);
				int stageSort = cursor.getInt(stageSortIndex);
				String _shortClassName = cursor.getString(shortClassNameIndex);

				UserProfile item = new UserProfile();
				item.setId(id);
				item.setName(name);
				item.setStageSort(stageSort);
				item.setShortClassName(_shortClassName);
				users.put(name, item);
			}
			cursor.close();
		}

		return users;
	}


	/**
	 * Returns all assess_mode rows of one type with every profile field set. Keys follow
	 * getAssessModes: parent for classRoom, id otherwise, with later rows replacing earlier ones.
	 */
	public synchronized Map getAssessModesByType(String type) {
		Log.v(logTag, "dbg-getseat-fromdb");
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,UserProfile> users = new HashMap<String,UserProfile>();
		if (db.isOpen()) {
			String sql="select * from assess_mode WHERE type =?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type)});
			int idIndex=cursor.getColumnIndex("id");
			int nameIndex=cursor.getColumnIndex("name");
			int grandIdIndex=cursor.getColumnIndex("grand");
			int grandNameIndex=cursor.getColumnIndex("grand_name");
			int parentIdIndex=cursor.getColumnIndex("parent");
			int parentNameIndex=cursor.getColumnIndex("parent_name");
			int childIdIndex=cursor.getColumnIndex("child");
			int childNameIndex=cursor.getColumnIndex("child_name");
			int typeIndex=cursor.getColumnIndex("type");
			int sexIndex=cursor.getColumnIndex("sex");
			int sortNum2Index=cursor.getColumnIndex("sortnum2");
			int sortNum1Index=cursor.getColumnIndex("sortnum1");
			int dormSortIndex = cursor.getColumnIndex("dormSort");
			int dormNameIndex = cursor.getColumnIndex("dormName");
			int groupNameIndex = cursor.getColumnIndex("groupName");
			int groupSortIndex = cursor.getColumnIndex("groupSort");
			int stageIndex = cursor.getColumnIndex("stage");
			int stageSortIndex = cursor.getColumnIndex("stage_sort");
			int shortClassNameIndex = cursor.getColumnIndex("shortClassName");

			while (cursor.moveToNext()) {
	            String id=cursor.getString(idIndex);
	            String name=cursor.getString(nameIndex);
	            String grand=cursor.getString(grandIdIndex);
	            String grand_name=cursor.getString(grandNameIndex);
	            String parent=cursor.getString(parentIdIndex);
	            String parent_name=cursor.getString(parentNameIndex);
	            String child=cursor.getString(childIdIndex);
	            String child_name=cursor.getString(childNameIndex);
	            String _type=cursor.getString(typeIndex);
	            String _sex=cursor.getString(sexIndex);
	            int sortnum2=cursor.getInt(sortNum2Index);
	            int sortnum1=cursor.getInt(sortNum1Index);
	            int dormSort=cursor.getInt(dormSortIndex);
	            int groupSort=cursor.getInt(groupSortIndex);
	            String groupName=cursor.getString(groupNameIndex);
	            String dormName=cursor.getString(dormNameIndex);
	            String stage=cursor.getString(stageIndex);
				int stageSort = cursor.getInt(stageSortIndex);
				String shortClassName = cursor.getString(shortClassNameIndex);

				UserProfile item = new UserProfile();
				item.setId(id);
				item.setName(name);
				item.setGrand(grand);
				item.setGrandName(grand_name);
				item.setType(_type);
				item.setChild(child);
				item.setChildName(child_name);
				item.setParent(parent);
				item.setParentName(parent_name);
				item.setSex(_sex);
				item.setSortNum2(sortnum2);
				item.setSortNum1(sortnum1);
				item.setStageSort(stageSort);
				item.setGroupName(groupName);
				item.setGroupSort(groupSort);
				item.setDormName(dormName);
				item.setDormSort(dormSort);
				item.setStage(stage);
				item.setStageSort(stageSort);
				item.setShortClassName(shortClassName);
				String filterStr = "";
				if(type.equals("classRoom")) {
					filterStr = parent;
					users.put(filterStr, item);
				} else {
					filterStr = id;
					users.put(filterStr, item);
				}
			}
			cursor.close();
		}
		return users;
	}


	/**
	 * Writes schedule cells from Conversation items into schedule_course_cell; with isOverWrite
	 * true the table is cleared first, outside the transaction. The boolean flags are stored as 1
	 * or 0, and period and week are always written.
	 */
	public synchronized void saveScheduleCourses(List<Conversation> conversations,boolean isOverWrite) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "schedule_course_cell";
		String nullColumnHack = null;
		if (db.isOpen()) {
			if(isOverWrite)
                db.delete(table, null, null);

			try {
			    db.beginTransaction();
			    for (Conversation item : conversations) {
			    	ContentValues values = new ContentValues();

					if(item.getId() != null)
			            values.put("id", item.getId());
			        if(item.getClassId() != null)
			            values.put("classId", item.getClassId());
			        if(item.getClassName() != null)
			            values.put("className", item.getClassName());
			        if(item.getCourseId() != null)
			            values.put("courseId", item.getCourseId());
			        if(item.getCourseName() != null)
			        	values.put("courseName", item.getCourseName());
			        if(item.getDoubleCourseName() != null)
			        	values.put("doubleCourseName", item.getDoubleCourseName());
			        if(item.getDoubleTeacherName() != null)
			        	values.put("doubleTeacherName", item.getDoubleTeacherName());
			        values.put("jointCourse",item.isJointCourse()?1:0);
			        values.put("monoDouble",item.isMonoDouble()?1:0);
			        if(item.getPaikeStatus() != null)
			            values.put("paikeStatus", item.getPaikeStatus());
			        values.put("period",item.getPeriod());
			        values.put("week",item.getWeek());
			        if(item.getSemester() != null)
			            values.put("semester", item.getSemester());
			        if(item.getTeacherName() != null)
			            values.put("teacherName", item.getTeacherName());
			        if(item.getTeacherId() != null)
			            values.put("teacherId", item.getTeacherId());
			        db.replace(table, nullColumnHack, values);
			    }
                db.setTransactionSuccessful();
			} catch (Exception e){
                e.printStackTrace();
            }finally {
				db.endTransaction();
			}
		}
	}


	/**
	 * Loads every schedule cell in cursor order, keyed by the cursor position as text, "0", "1"
	 * and so on, so no two rows overwrite each other.
	 */
	public synchronized LinkedHashMap getScheduleCourses() {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		LinkedHashMap<String, Conversation> courses = new LinkedHashMap<String, Conversation>();
		if (db.isOpen()) {
			String sql = "select * from schedule_course_cell";
			Cursor cursor = db.rawQuery(sql, null);

			int idIndex = cursor.getColumnIndex("id");
			int classIdIndex = cursor.getColumnIndex("classId");
			int classNameIndex = cursor.getColumnIndex("className");
			int courseIdIndex = cursor.getColumnIndex("courseId");
			int courseNameIndex = cursor.getColumnIndex("courseName");
			int doubleCourseNameIndex = cursor.getColumnIndex("doubleCourseName");
			int doubleTeacherNameIndex = cursor.getColumnIndex("doubleTeacherName");
			int teacherIdIndex = cursor.getColumnIndex("teacherId");
			int teacherNameIndex = cursor.getColumnIndex("teacherName");
			int semesterIndex = cursor.getColumnIndex("semester");
			int periodIndex = cursor.getColumnIndex("period");
			int jointCourseIndex = cursor.getColumnIndex("jointCourse");
			int weekIndex = cursor.getColumnIndex("week");
			int monoDoubleIndex = cursor.getColumnIndex("monoDouble");
			int paikeStatusIndex = cursor.getColumnIndex("paikeStatus");

			while (cursor.moveToNext()) {
	            String id=cursor.getString(idIndex);
	            String classId=cursor.getString(classIdIndex);
	            String className=cursor.getString(classNameIndex);
	            String courseId=cursor.getString(courseIdIndex);
	            String courseName=cursor.getString(courseNameIndex);
	            String doubleCName=cursor.getString(doubleCourseNameIndex);
	            String doubleTName=cursor.getString(doubleTeacherNameIndex);
	            String teacherId=cursor.getString(teacherIdIndex);
	            String teacherName=cursor.getString(teacherNameIndex);
	            String semester=cursor.getString(semesterIndex);
	            int period=cursor.getInt(periodIndex);
	            int jointCourse=cursor.getInt(jointCourseIndex);
	            int week=cursor.getInt(weekIndex);
	            int monoDouble=cursor.getInt(monoDoubleIndex);
	            String paikeStatus=cursor.getString(paikeStatusIndex);


	            Conversation item = new Conversation();
				item.setId(id);
				item.setClassId(classId);
				item.setClassName(className);
				item.setCourseId(courseId);
				item.setCourseName(courseName);
				item.setDoubleCourseName(doubleCName);
				item.setDoubleTeacherName(doubleTName);
				item.setTeacherId(teacherId);
				item.setTeacherName(teacherName);
				item.setSemester(semester);
				item.setPeriod(period);
				// Any non-zero stored value counts as true here, while most other readers in this
				// class test for exactly 1.
				item.setJointCourse(jointCourse==0?false:true);
				item.setWeek(week);
				item.setMonoDouble(monoDouble==0?false:true);
				item.setPaikeStatus(paikeStatus);

				courses.put(String.valueOf(cursor.getPosition()), item);
			}
			cursor.close();
		}
		return courses;
	}



	/**
	 * Returns the members of one group keyed by username; two members with the same username keep
	 * only the later row. A member counts as enabled only when inBlackList is "0".
	 */
	public synchronized Map getGroupMembersMap(String groupId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,CardItem> groupUsers = new HashMap<String, CardItem>();
		if (db.isOpen()) {
			String sql="SELECT * FROM groupUser WHERE groupId=?";
			String[] selectAr={groupId};
			Cursor cursor = db.rawQuery(sql, selectAr);
			int groupIdIndex=cursor.getColumnIndex("groupId");
	        int userIdIndex=cursor.getColumnIndex("userId");
	        int avatarIndex=cursor.getColumnIndex("avatar");
	        int usernameIndex=cursor.getColumnIndex("username");
	        int nickNameIndex=cursor.getColumnIndex("nickname");
	        int noteIndex=cursor.getColumnIndex("note");
	        int emailIndex=cursor.getColumnIndex("email");
	        int mobileIndex=cursor.getColumnIndex("mobile");
	        int sexIndex=cursor.getColumnIndex("sex");
	        int userTypeIndex=cursor.getColumnIndex("userType");
	        int classesIndex=cursor.getColumnIndex("classes");
	        int signIndex=cursor.getColumnIndex("sign");
	        int joinDateIndex=cursor.getColumnIndex("joinDate");
			int inBlackListIndex=cursor.getColumnIndex("inBlackList");

			while (cursor.moveToNext()) {
	            String  groupId1=cursor.getString(groupIdIndex);
	            String  userId=cursor.getString(userIdIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  username=cursor.getString(usernameIndex);
	            String  nickname=cursor.getString(nickNameIndex);
	            String  note=cursor.getString(noteIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile=cursor.getString(mobileIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  classes=cursor.getString(classesIndex);
	            String  sign=cursor.getString(signIndex);
	            String  joinDate=cursor.getString(joinDateIndex);
	           String  inBlackList=cursor.getString(inBlackListIndex);
				CardItem  groitem= new CardItem();
				groitem.setKey(groupId1);
				groitem.setName(userId);
				groitem.setCode(avatar);
				groitem.setSummary(username);
				groitem.setRemark(nickname);
				groitem.setDetail(note);
				groitem.setIcon(email);
				groitem.setUrl(sex);
				groitem.setStatus(userType);
				groitem.setTime(classes);
				groitem.setType(sign);
				groitem.setCover(mobile);
				groitem.setLabel(joinDate);
				groitem.setEnabled(inBlackList.equals("0"));
				groupUsers.put(username,groitem);
			}
			cursor.close();
		}
		return  groupUsers;
	}

	/**
	 * Returns a user's groupUser rows keyed by userId. The query already limits rows to that
	 * userId, so all rows share one key and the map holds at most one entry: the last membership
	 * read.
	 */
	public synchronized Map getGroupMembersByUser(String userId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String,CardItem> groupUsers = new HashMap<String, CardItem>();
		if (db.isOpen()) {
			String sql="SELECT * FROM groupUser WHERE userId=?";
			String[] selectAr={userId};
			Cursor cursor = db.rawQuery(sql, selectAr);
			int groupIdIndex=cursor.getColumnIndex("groupId");
	        int userIdIndex=cursor.getColumnIndex("userId");
	        int avatarIndex=cursor.getColumnIndex("avatar");
	        int usernameIndex=cursor.getColumnIndex("username");
	        int nickNameIndex=cursor.getColumnIndex("nickname");
	        int noteIndex=cursor.getColumnIndex("note");
	        int emailIndex=cursor.getColumnIndex("email");
	        int mobileIndex=cursor.getColumnIndex("mobile");
	        int sexIndex=cursor.getColumnIndex("sex");
	        int userTypeIndex=cursor.getColumnIndex("userType");
	        int classesIndex=cursor.getColumnIndex("classes");
	        int signIndex=cursor.getColumnIndex("sign");
	        int joinDateIndex=cursor.getColumnIndex("joinDate");
			int inBlackListIndex=cursor.getColumnIndex("inBlackList");

			while (cursor.moveToNext()) {
	            String  groupId=cursor.getString(groupIdIndex);
	            String  userId1=cursor.getString(userIdIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  username=cursor.getString(usernameIndex);
	            String  nickname=cursor.getString(nickNameIndex);
	            String  note=cursor.getString(noteIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile=cursor.getString(mobileIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  classes=cursor.getString(classesIndex);
	            String  sign=cursor.getString(signIndex);
	            String  joinDate=cursor.getString(joinDateIndex);
	           String  inBlackList=cursor.getString(inBlackListIndex);
				CardItem  groitem= new CardItem();
				groitem.setKey(groupId);
				groitem.setName(userId1);
				groitem.setCode(avatar);
				groitem.setSummary(username);
				groitem.setRemark(nickname);
				groitem.setDetail(note);
				groitem.setIcon(email);
				groitem.setUrl(sex);
				groitem.setStatus(userType);
				groitem.setTime(classes);
				groitem.setType(sign);
				groitem.setCover(mobile);
				groitem.setLabel(joinDate);
				groitem.setEnabled(inBlackList.equals("0"));
				groupUsers.put(userId1,groitem);
			}
			cursor.close();
		}
		return  groupUsers;
	}

	/**
	 * Returns every groupUser row for a user as a list, one CardItem per group membership, so none
	 * are collapsed as in getGroupMembersByUser.
	 */
	public synchronized List getGroupMemberListByUser(String userId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<CardItem> groupUsers = new ArrayList<CardItem>();
		if (db.isOpen()) {
			String sql="SELECT * FROM groupUser WHERE userId=?";
			String[] selectAr={userId};
			Cursor cursor = db.rawQuery(sql, selectAr);
			int groupIdIndex=cursor.getColumnIndex("groupId");
	        int userIdIndex=cursor.getColumnIndex("userId");
	        int avatarIndex=cursor.getColumnIndex("avatar");
	        int usernameIndex=cursor.getColumnIndex("username");
	        int nickNameIndex=cursor.getColumnIndex("nickname");
	        int noteIndex=cursor.getColumnIndex("note");
	        int emailIndex=cursor.getColumnIndex("email");
	        int mobileIndex=cursor.getColumnIndex("mobile");
	        int sexIndex=cursor.getColumnIndex("sex");
	        int userTypeIndex=cursor.getColumnIndex("userType");
	        int classesIndex=cursor.getColumnIndex("classes");
	        int signIndex=cursor.getColumnIndex("sign");
	        int joinDateIndex=cursor.getColumnIndex("joinDate");
			int inBlackListIndex=cursor.getColumnIndex("inBlackList");

			while (cursor.moveToNext()) {
	            String  groupId=cursor.getString(groupIdIndex);
	            String  userId1=cursor.getString(userIdIndex);
	            String  avatar=cursor.getString(avatarIndex);
	            String  username=cursor.getString(usernameIndex);
	            String  nickname=cursor.getString(nickNameIndex);
	            String  note=cursor.getString(noteIndex);
	            String  email=cursor.getString(emailIndex);
	            String  mobile=cursor.getString(mobileIndex);
	            String  sex=cursor.getString(sexIndex);
	            String  userType=cursor.getString(userTypeIndex);
	            String  classes=cursor.getString(classesIndex);
	            String  sign=cursor.getString(signIndex);
	            String  joinDate=cursor.getString(joinDateIndex);
	           String  inBlackList=cursor.getString(inBlackListIndex);
				CardItem  groitem= new CardItem();
				groitem.setKey(groupId);
				groitem.setName(userId1);
				groitem.setCode(avatar);
				groitem.setSummary(username);
				groitem.setRemark(nickname);
				groitem.setDetail(note);
				groitem.setIcon(email);
				groitem.setUrl(sex);
				groitem.setStatus(userType);
				groitem.setTime(classes);
				groitem.setType(sign);
				groitem.setCover(mobile);
				groitem.setLabel(joinDate);
				groitem.setEnabled(inBlackList.equals("0"));
				groupUsers.add(groitem);
			}
			cursor.close();
		}
		return  groupUsers;
	}

    /**
     * Inserts each item as a new assess_item_submit row, with insert rather than replace so
     * nothing is overwritten by key, then stores the items' image paths. The item rows share one
     * transaction.
     */
    public synchronized void saveSubmitItems(List<SubmitStudentAssessItem> items) {

        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
        }

        if(dbHelper==null){
            dbHelper=DatabaseHelper.getInstance(ObtetorApplication.getInstance());
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String table = "assess_item_submit";
        if (db.isOpen()) {
            try {
                db.beginTransaction();
                for (SubmitStudentAssessItem item : items) {
                    ContentValues values = new ContentValues();
                    // The sync flag and score are always written; the remaining fields only when
                    // non-null.
                    values.put("synchronized", item.getSync());
					values.put("score", item.getScore());

                    if(item.getId() != null)
                        values.put("id", item.getId());
                    if(item.getContentid() != null)
                        values.put("contentid", item.getContentid());
                    if(item.getContentName()!= null)
                        values.put("contentname", item.getContentName());
                    if(item.getGrand()!= null)
                        values.put("grand", item.getGrand());
                    if(item.getParent() != null)
                        values.put("parent", item.getParent());
                    if(item.getChild() != null)
                        values.put("child", item.getChild());
                    if(item.getChildid() != null)
                        values.put("child_id", item.getChildid());
                    if(item.getTime() != null)
                        values.put("time", item.getTime());
                    if(item.getType() != null)
                        values.put("type", item.getType());
                    if(item.getGrandName() != null)
                        values.put("grandname", item.getGrandName());

                    if(item.getAttachId() != null)
                        values.put("attach_id", item.getAttachId());

                    if(item.getServerId() != null)
                        values.put("server_id", item.getServerId());

					if(item.getBedId() != null)
						values.put("bed_id", item.getBedId());

					if (item.getBedName() != null)
						values.put("bed_name", item.getBedName());


                    db.insert(table, null, values);
                }
                db.setTransactionSuccessful();
            } catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }
            // Images are saved after the item transaction has ended and in a transaction of their
            // own, so they are written even if the item inserts were rolled back.
            saveAssessImages(items, false);
        }
    }

    /**
     * Inserts one assess_image_submit row per image path of each item, linked to the item by
     * attach id. With clear true, all stored images are deleted first, outside the transaction.
     */
    public synchronized void saveAssessImages(List<SubmitStudentAssessItem> items, boolean clear){
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
        }

        if(dbHelper==null){
            dbHelper=DatabaseHelper.getInstance(ObtetorApplication.getInstance());
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String table = "assess_image_submit";
        String nullColumnHack = null;
        if (db.isOpen()) {
			if (clear) {
				db.delete(table, null, null);
			}
            try {
                db.beginTransaction();
                for (SubmitStudentAssessItem item : items) {
                    String attachId = item.getAttachId();
                    ArrayList<String> imagePaths = item.getImagePathArray();
                    if(imagePaths.size()!=0){
                        for(String path:imagePaths){
                            ContentValues values = new ContentValues();
                            if (path != null)
                                values.put("id", AppUtils.md5(attachId + path));
                            if (attachId != null)
                                values.put("attach_id", attachId);
                            if(path!= null)
                                values.put("image_path", path);
                            db.insert(table, nullColumnHack, values);
                        }

                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }
        }
    }

    /* 取出附加图片数组: */
    public synchronized List getImagePaths(String id){
		// Loads the images stored for one attach id. Each AssessImage gets the row's image_path
		// and, as its id, the row's id column (the MD5 written by saveAssessImages), not the
		// attach id.
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<AssessImage> imgs = new ArrayList<AssessImage>();
        if (db.isOpen()) {
			Cursor cursor = null;
			// With an empty id, no query runs and an empty list is returned.
			if (!TextUtils.isEmpty(id)) {
				String sql = "select * from assess_image_submit WHERE attach_id=?";
				cursor = db.rawQuery(sql, new String[]{id});
			}
			if (cursor == null) {
				return imgs;
			}

            int idx = cursor.getColumnIndex("id");
			int attach_Idx = cursor.getColumnIndex("attach_id");
            int imagePathIdx = cursor.getColumnIndex("image_path");

            while (cursor.moveToNext()) {
                String path = cursor.getString(imagePathIdx);
                String attachId = cursor.getString(idx);
                AssessImage image = new AssessImage();
                image.setImagePath(path);
                image.setId(attachId);
                imgs.add(image);
            }
            cursor.close();
        }
        return imgs;
    }

    /* 取得所有未同步的课堂评价对象 */
    public synchronized Map getSubmitItemsWithImages(String user, boolean isAll) {
		// Loads the unsynchronized submitted items of one user together with their image paths,
		// keyed by list position as text, "0", "1" and so on.
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ChatHelper.getInstance().getAppContext());
		}

        if(dbHelper==null){
            dbHelper=DatabaseHelper.getInstance(ObtetorApplication.getInstance());
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
		// 获取所有未同步的课堂项目:
        String sql = "select * from assess_item_submit WHERE id=? AND NOT(synchronized)";
		Map<String, SubmitStudentAssessItem> assessItems = new HashMap<String, SubmitStudentAssessItem>();
		List<SubmitStudentAssessItem> tmpItems = new ArrayList<SubmitStudentAssessItem>();
		if (db.isOpen()) {
            // NOT(synchronized) selects rows whose flag is 0; a NULL flag makes the test NULL, so
            // such rows are left out.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user)});

			int idIndex = cursor.getColumnIndex("id");
			int submitIdIndex = cursor.getColumnIndex("submit_id");
			int contentidIndex = cursor.getColumnIndex("contentid");
			int contentnameIndex = cursor.getColumnIndex("contentname");
			int scoreIndex = cursor.getColumnIndex("score");
			int grandIndex = cursor.getColumnIndex("grand");
			int grand_nameIndex = cursor.getColumnIndex("grandname");
			int parentIndex = cursor.getColumnIndex("parent");
			int childIndex = cursor.getColumnIndex("child");
			int childidIndex = cursor.getColumnIndex("child_id");
			int timeIndex = cursor.getColumnIndex("time");
			int typeIndex = cursor.getColumnIndex("type");
			int synchronizedIndex = cursor.getColumnIndex("synchronized");
            int attach_id_Idx = cursor.getColumnIndex("attach_id");
			int bedIdIndex = cursor.getColumnIndex("bed_id");
			int bedNameIndex = cursor.getColumnIndex("bed_name");


			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                int submitId=cursor.getInt(submitIdIndex);
                String contentid = cursor.getString(contentidIndex);
                String contentname = cursor.getString(contentnameIndex);
                String score = cursor.getString(scoreIndex);
                String grand = cursor.getString(grandIndex);
                String grand_name = cursor.getString(grand_nameIndex);
                String parent = cursor.getString(parentIndex);
                String child = cursor.getString(childIndex);
                String childid = cursor.getString(childidIndex);
                String time = cursor.getString(timeIndex);
                String type = cursor.getString(typeIndex);
                int sync = cursor.getInt(synchronizedIndex);
                String attach_id = cursor.getString(attach_id_Idx);

				String bedId = cursor.getString(bedIdIndex);
				String bedName = cursor.getString(bedNameIndex);

				SubmitStudentAssessItem item = new SubmitStudentAssessItem();
				item.setId(id);
				item.setSubmitId(submitId);
				item.setContentId(contentid);
				item.setContentName(contentname);
				// The score column must parse as an integer here too, or Integer.valueOf throws
				// and the rest of the read is lost.
				item.setScore(Integer.valueOf(score));
				item.setGrand(grand);
				item.setGrandName(grand_name);
				item.setParent(parent);
				item.setChild(child);
				item.setChildid(childid);
				item.setTime(time);
				item.setType(type);
				item.setSync(sync==1?true:false);
                item.setAttachId(attach_id);
				item.setBedId(bedId);
				item.setBedName(bedName);

                tmpItems.add(item);
			}
			cursor.close();
		}

        // Images are looked up only after the cursor is closed. Each lookup calls getImagePaths,
        // which returns no images for an empty attach_id.
        for (int i = 0; i < tmpItems.size(); i++) {
            List images = getImagePaths(tmpItems.get(i).getAttachId());
            for (int j = 0; j < images.size(); j++){
                tmpItems.get(i).addImagePath(((AssessImage)images.get(j)).getImagePath());
            }
            // Keys follow list position, so every unsynchronized row is kept even when ids repeat.
            assessItems.put(Integer.toString(i), tmpItems.get(i));
        }
		return assessItems;
	} 	
	
	
	/**
	 * get blacklist
	 */
	public synchronized List getBlackList() {
		// Reads every black_list row; the id column, filled from hxid by saveBlackList, goes back
		// into each User's hxid.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<User> user= new ArrayList<User>();
		if (db.isOpen()) {
            String sql = "select * from black_list";
            Cursor cursor = db.rawQuery(sql, null);

            int idIndex = cursor.getColumnIndex("id");
            int usernameIndex = cursor.getColumnIndex("username");
            int nickIndex = cursor.getColumnIndex("nick");
            int signIndex = cursor.getColumnIndex("sign");
            int sexIndex = cursor.getColumnIndex("sex");
            int avatarIndex = cursor.getColumnIndex("avatar");
            int noteIndex = cursor.getColumnIndex("note");
            int emailIndex = cursor.getColumnIndex("email");
            int mobileIndex = cursor.getColumnIndex("mobile");
            int userTypeIndex = cursor.getColumnIndex("usertype");

			while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String username = cursor.getString(usernameIndex);
                String nick = cursor.getString(nickIndex);
                String sign = cursor.getString(signIndex);
                String sex = cursor.getString(sexIndex);
                String avatar = cursor.getString(avatarIndex);
                String note = cursor.getString(noteIndex);
                String email = cursor.getString(emailIndex);
                String mobile = cursor.getString(mobileIndex);
                String userType = cursor.getString(userTypeIndex);

				User use = new User();
				use.setHxid(id);
				use.setUsername(username);
				use.setNick(nick);
				use.setSign(sign);
				use.setSex(sex);
				use.setAvatar(avatar);
				use.setNote(note);
				use.setEmail(email);
				use.setMobile(mobile);
				use.setUserType(userType);

				user.add(use);
			}
			cursor.close();
		}

		return user;
	}

}
