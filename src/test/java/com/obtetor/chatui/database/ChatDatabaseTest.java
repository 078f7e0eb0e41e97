/*
 * Round-trips data through the app's DAOs on Robolectric's database: friends with their sort
 * letters and a lookup by mobile number, a group read back through PostItem's getters, schedule
 * courses that are replaced when saved again, and knowledge students nested by class, group and
 * student id. Each test builds its own DAO on the application context and reads back only what it
 * wrote.
 */
package com.obtetor.chatui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.domain.Conversation;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * A user, a group and a schedule course go into the database and come back through the DAOs the
 * jobs use, and the contact list's sort letters.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    /**
     * Only the username, nick and mobile vary. The sex, user type and class are fixed so they can
     * be checked after the round trip.
     */
    private static User user(String username, String nick, String mobile) {
        User user = new User(username);
        user.setNick(nick);
        user.setMobile(mobile);
        user.setSex("女");
        user.setUserType("教师");
        user.setBelongClass("三年级二班");
        return user;
    }

    @Test
    public void usersComeBackWithTheirFieldsAndSortLetters() {
        FriendDao dao = new FriendDao(RuntimeEnvironment.getApplication());
        // The third user's username is item_new_friends and its mobile is null. It checks that
        // this entry is stored and that its header is "".
        dao.saveFriends(Arrays.asList(user("u1", "Anna", "13800000001"), user("u2", "9lives", "13800000002"),
                user("item_new_friends", "new", null)));

        Map users = dao.getAllUsers();
        User anna = (User) users.get("u1");
        assertEquals("Anna", anna.getNick());
        assertEquals("13800000001", anna.getMobile());
        assertEquals("女", anna.getSex());
        assertEquals("教师", anna.getUserType());
        assertEquals("三年级二班", anna.getBelongClass());
        // The header is the sort letter from the nick: "Anna" gives "A", and a nick that starts
        // with a digit, "9lives", gives "#".
        assertEquals("A", anna.getHeader());
        assertEquals("#", ((User) users.get("u2")).getHeader());
        assertEquals("", ((User) users.get("item_new_friends")).getHeader());

        // getUserById is queried with a mobile number and finds the one user that has it.
        assertEquals(1, dao.getUserById("13800000002").size());
        dao.removeUser("u2");
        assertNull(dao.getAllUsers().get("u2"));
    }

    @Test
    public void groupsComeBackByIdAndByType() {
        GroupDao dao = new GroupDao(RuntimeEnvironment.getApplication());
        PostItem group = new PostItem();
        group.setGroupId("g1");
        group.setGroupName("Readers");
        group.setImGroupType("自定义群");
        group.setOwnerId("u1");
        group.setMaxUsers(200);
        group.setAffiliationsCount(3);
        group.setRemark("isBlock");
        dao.saveGroup(group);

        PostItem stored = dao.getGroup("g1");
        assertEquals("Readers", stored.getName());
        // Group fields come back through other getters: the owner id through getAvatar, max users
        // through getLikes, and the member count through getPosition.
        assertEquals("u1", stored.getAvatar());
        assertEquals(200, stored.getLikes());
        assertEquals(3, stored.getPosition());
        assertEquals("isBlock", stored.getRemark());
        assertTrue(dao.getGroupMap().containsKey("g1"));
        // Saving a group leaves getGroupIdMap empty while getGroupMap has it; the test requires
        // both.
        assertTrue(dao.getGroupIdMap().isEmpty());

        dao.removeGroup("g1");
        // After removal, getGroup still returns an object, with a null heading, rather than null.
        assertNull(dao.getGroup("g1").getHeading());
    }

    @Test
    public void scheduleCoursesComeBackAndOverwrite() {
        PrefDao dao = new PrefDao(RuntimeEnvironment.getApplication());
        Conversation course = new Conversation();
        course.setId("c1");
        course.h("数学");
        course.f("王老师");
        course.b(2);
        course.a(3);
        // The true flag is passed on every save. The empty save below expects it to replace the
        // stored courses.
        dao.savePrefs(Arrays.asList(course), true);

        Map courses = dao.getPrefMap();
        assertEquals(1, courses.size());
        Conversation stored = (Conversation) courses.values().iterator().next();
        assertEquals("数学", stored.getCourseName());
        assertEquals("王老师", stored.getTeacherName());
        assertEquals(2, stored.getPeriod());
        assertEquals(3, stored.getWeek());

        // Saving an empty list with true leaves no stored courses, so the earlier course is
        // overwritten rather than kept.
        dao.savePrefs(Arrays.asList(new Conversation[0]), true);
        assertTrue(dao.getPrefMap().isEmpty());
    }

    @Test
    public void knowledgeStudentsKeepTheirKnowledgeItemIdAndName() {
        StudentKnowledgeDao dao = new StudentKnowledgeDao(RuntimeEnvironment.getApplication());
        // The last two arguments are read back below as the knowledge item id and name.
        SortableItem student = new SortableItem("王小明", "s1", 1, false, "第一组", "sg1", "三年级二班", "k7", "口算");
        // The class id is set before saving because the map is read back by class id.
        student.setClassId("c1");
        dao.saveStudentKnowledge(Collections.singletonList(student));

        // The map nests class id, then group name, then student id.
        SortableItem stored = (SortableItem) ((Map) dao.getStudentKnowledgeMap("c1").get("第一组")).get("s1");
        assertEquals("k7", stored.getKnowledgeItemId());
        assertEquals("口算", stored.getKnowledgeItemName());
    }
}
