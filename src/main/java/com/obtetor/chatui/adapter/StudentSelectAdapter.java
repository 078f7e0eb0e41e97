/*
 * Shows a list of students to select, ordered and headed by name letter, group or dorm, and backs
 * a fast-scroll section index. setSortMode reorders the shared students list in place, through the
 * name comparators or through sortByGroup and sortByDorm, which bucket students and rank the
 * buckets, then refreshes. The comparators write each student's first letter into its status,
 * which getSections and the default headers read. Group and dorm headers read url and extra. Each
 * row gets listeners that write back through readOnly, students, context, getStudent and
 * removeStudent.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.UserProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudentSelectAdapter extends ArrayAdapter implements SectionIndexer {

    Context context;
    /**
     * When true the list only lets students be removed: check changes are ignored and headers
     * hidden.
     */
    boolean readOnly;
    /**
     * The list passed in; the same object backs the ArrayAdapter and allStudents, so sorting and
     * removal here reorder the caller's list too.
     */
    List students;
    /**
     * A separate ArrayList holding the students in their order at construction; sorting and
     * removal do not touch it.
     */
    List studentsCopy;
    List sections;

    /**
     * Created by getSections; getSectionForPosition and getPositionForSection read them, so
     * getSections must run first. SparseIntArray.get gives 0 for a key that was never put.
     */
    private SparseIntArray positionToSection;
    private SparseIntArray sectionToPosition;
    /**
     * Rows are shown checked by contains on this list, so matching relies on UserProfile equality.
     */
    private List checkedStudents;
    private LayoutInflater inflater;
    /**
     * 0 sorts by name, 1 by group, 2 by dorm; getView picks the header source from it.
     */
    private int sortMode = 0;
    private List allStudents;

    public StudentSelectAdapter(Context context,
                                int textViewResourceId, List objects, List checkedStudents, boolean readOnly) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.students = objects;
        this.checkedStudents = checkedStudents;
        this.readOnly = readOnly;
        allStudents = objects;
        studentsCopy = new ArrayList();
        studentsCopy.addAll(objects);
    }

    /**
     * Reorders data in place. Students with a group name in url are bucketed per name in
     * first-seen order; buckets are ranked by groupOrder ascending and each is sorted by first
     * letter. Students without a group are labelled "无分组" and appended last, sorted by
     * PinyinNameComparator. For example, "三年级二班一组" (order 32) comes before "三年级二班二组" (order 33).
     */
    private void sortByGroup(LinkedList data) {
        //一个新list
        LinkedList templist = new LinkedList();
        //一个Hashmap，存放分组名与List的映射
        HashMap tempmap = new HashMap();
        //按照某种规则排列后分组名的序号
        List sortnum = new ArrayList();
        //一个Hashmap，存放分组名序号与分组名的映射
        HashMap tempmaptest2 = new HashMap();
        //一个list，存放无分组的学生
        List noGroup = new ArrayList();

        for (int i = 0; i < data.size(); i++) {
            UserProfile user = (UserProfile) data.get(i);
            List tempList = new ArrayList();
            Log.v("student_selectAdapter", "学生选择前GroupName" + user.getName());
            //如果该学生存在组名
            if (!TextUtils.isEmpty(user.getUrl())) {
                Log.v("student_selectAdapter", "学生选择GroupName是否存在" + user.getUrl());
                //如果groupName已经存在

                if (tempmap.containsKey(user.getUrl())) {
                    // The bucket is copied, extended and put back, so it holds the earlier members
                    // plus this user in arrival order.
                    List tempCurList = new ArrayList();
                    tempCurList.addAll((Collection) tempmap.get(user.getUrl()));
                    tempCurList.add(user);
                    tempmap.put(user.getUrl(), tempCurList);

                } else {
                    Log.v("student_selectAdapter", "学生选择不存在GroupName" + user.getUrl());
                    tempList.add(user);
                    tempmap.put(user.getUrl(), tempList);
                    // Only the first member of a group computes an order. An order already taken
                    // is bumped until it is free, so each group keeps its own entry in tempmaptest2.
                    int order = groupOrder(user.getUrl());
                    while (tempmaptest2.containsKey(order)) order++;
                    sortnum.add(order);
                    tempmaptest2.put(order, user.getUrl());
                }
            } else {
                Log.v("student_selectAdapter", "学生选择NoGroupName" + user.getUrl());
                // The label is written into the profile itself, so the group header in getView
                // shows it for these students.
                user.setUrl("无分组");
                noGroup.add(user);
            }
        }
        Log.v("student_selectAdapter", "学生选择sortNum" + sortnum.size());
        Collections.sort(sortnum, new IntegerComparator(this));
        for (int j = 0; j < sortnum.size(); j++) {
            List tempwait = (List) tempmap.get(tempmaptest2.get(sortnum.get(j)));
            Collections.sort(tempwait, new GroupSortComparator(this));
            templist.addAll(tempwait);

        }
        Log.v("student_selectAdapter", "学生选择templsit" + templist.size());
        Log.v("student_selectAdapter", "学生选择list before" + data.size());
        // data is cleared only after templist is complete, since the loop above reads data by
        // index.
        data.clear();
        Log.v("student_selectAdapter", "学生选择listafter" + data.size());
        data.addAll(templist);
        Collections.sort(noGroup, new PinyinNameComparator(this));
        data.addAll(noGroup);
        Log.v("student_selectAdapter", "学生选择list final" + data.size());
    }


    /**
     * Accepts an optional sign followed by any number of ASCII digits, so "12" and also "" give
     * true, while "二" gives false.
     */
    public static boolean isInteger(String str) {
        Log.v("student_selectAdapter", "学生选择isInteger" + str);
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    // 由年级、班级、组名计算分组的排序序号
    private int groupOrder(String str) {
        Log.v("student_selectAdapter", "学生选择str" + str);
        // The order is grade cubed plus class squared plus group: "三年级二班一组" gives grade 3, class
        // 2, group 1, so 27 + 4 + 1 = 32. An unknown grade keeps 30 and unknown class and group
        // take nextOrder, e.g. "A班" gives 27000 + 961 + 32 = 27993.
        int order = 30;
        String str0[] = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        String str1[] = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        int str2[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        // "[年级](.*)" cuts from the first 年 or 级 to the end, leaving the grade word: "三年级二班一组"
        // becomes "三". Without either character the whole name remains and matches no grade.
        Pattern p = Pattern.compile("[年级](.*)");
        Matcher m = p.matcher(str);
        String gradeName = m.replaceAll("");
        boolean gradeFlag = false;
        int gradeCount = 0;
        for (int i = 0; i < str0.length; i++) {
            if (str0[i].equals(gradeName)) {
                gradeCount = i + 1;
                gradeFlag = true;
            }
        }
        // 未识别的班级、组使用的序号
        int nextOrder;
        // nextOrder is the fallback number for class and group; it starts one higher when the
        // grade is unknown and moves up once more when the class is also unknown.
        if (gradeFlag == false) {
            nextOrder = 31;
        } else {
            order = gradeCount;
            nextOrder = 30;
        }
        Log.v("student_selectAdapter", "学生选择年级序号" + m.replaceAll(""));
        // The greedy "(.*)[年级]" drops everything up to the last 年 or 级, leaving "二班一组", and
        // "[班](.*)" then keeps the part before the first 班, "二".
        Pattern p0 = Pattern.compile("(.*)[年级]");
        Matcher m0 = p0.matcher(str);
        System.out.println(m0.replaceAll(""));
        String str3 = m0.replaceAll("");
        Pattern p1 = Pattern.compile("[班](.*)");
        Matcher m1 = p1.matcher(str3);
        String className = m1.replaceAll("");
        Log.v("student_selectAdapter", "学生选择班级序号" + m1.replaceAll(""));
        String regex;
        int classNum;
        boolean classFlag = true;
        // isInteger also accepts "", so the emptiness test keeps parseInt away from it; a numeric
        // class is used as is, so "三年级12班一组" gives 27 + 144 + 1 = 172.
        if (!className.isEmpty() && isInteger(className))
            classNum = Integer.parseInt(className);
        else {
            classFlag = false;
            classNum = 0;
            for (int j = 0; j < str1.length; j++) {
                if (str1[j].equals(className)) {
                    classNum = j + 1;
                    classFlag = true;
                }
            }
            //没找到该类
            if (classFlag == false) {
                classNum = nextOrder;
                nextOrder = nextOrder + 1;
            }

        }
        // Takes what follows the last 班 in the full name, then the part before the first 组: "一组"
        // becomes "一"; a digit group such as "1组" matches no word and takes nextOrder.
        regex = "(.*)[班]";
        Pattern p5 = Pattern.compile(regex);
        Matcher m5 = p5.matcher(str);
        //去除年级班级剩下的部分
        String sortGroupName = m5.replaceAll("");
        regex = "[组](.*)";
        Pattern p6 = Pattern.compile(regex);
        Matcher m6 = p6.matcher(sortGroupName);
        String sortGroupNum = m6.replaceAll("");
        Log.v("student_selectAdapter", "学生选择组序号" + m6.replaceAll(""));
        boolean groupFlag = false;
        int groupCount = 0;
        for (int j = 0; j < str1.length; j++) {
            if (str1[j].equals(sortGroupNum)) {
                groupCount = j + 1;
                groupFlag = true;
            }
        }
        int groupNum;
        if (groupFlag == false) {
            groupNum = nextOrder;
        } else
            groupNum = groupCount;
        int result;

        result = (int) ((Math.pow(order, 3)) + (Math.pow(classNum, 2)) + groupNum);
        return result;
    }

    /**
     * Works like sortByGroup but keys buckets on extra, the dorm name, and ranks them by the first
     * member's type rather than a parsed name. Buckets are ordered by IntegerComparator2 and
     * sorted inside by SafePinyinComparator. Students without a dorm get "无分组" in extra and go
     * last, sorted by PinyinComparator.
     */
    private void sortByDorm(LinkedList data) {
        //一个新list
        LinkedList templist = new LinkedList();
        //一个Hashmap，存放寝室名与List的映射
        HashMap tempmap = new HashMap();
        //按照某种规则排列后寝室名的序号
        List sortnum = new ArrayList();
        //一个Hashmap，存放寝室名序号与寝室名的映射
        HashMap tempmaptest2 = new HashMap();
        //一个list，存放无寝室的学生
        List noDorm = new ArrayList();

        // temp is shared by all dorms and grows by one per clash, so repeated types spread out:
        // three new dorms of type 5 get 5, 6 (5 + 1) and 7 (5 + 2).
        int temp = 1;

        for (int i = 0; i < data.size(); i++) {
            UserProfile user = (UserProfile) data.get(i);
            List tempList = new ArrayList();
            Log.v("student_selectAdapter", "学生选择前DormName" + user.getName());
            //如果该学生存在寝室名
            if (!TextUtils.isEmpty(user.getExtra())) {
                Log.v("student_selectAdapter", "学生选择DormName是否存在" + user.getExtra());
                //如果寝室名已经存在

                if (tempmap.containsKey(user.getExtra())) {
                    List tempCurList = new ArrayList();
                    tempCurList.addAll((Collection) tempmap.get(user.getExtra()));
                    tempCurList.add(user);
                    tempmap.put(user.getExtra(), tempCurList);

                } else {
                    Log.v("student_selectAdapter", "学生选择不存在DormName" + user.getExtra());
                    tempList.add(user);
                    tempmap.put(user.getExtra(), tempList);
                    int type = user.getType();
                    for (int j = 0; j < sortnum.size(); j++) {
                        // Compares against the user's own type, not the bumped value, so only
                        // earlier keys equal to the raw type add temp.
                        if (user.getType() == ((Integer) sortnum.get(j)).intValue()) {
                            type += temp;
                            temp = temp + 1;
                        }
                    }
                    while (tempmaptest2.containsKey(type)) type++;
                    sortnum.add(type);
                    tempmaptest2.put(type, user.getExtra());
                }
            } else {
                Log.v("student_selectAdapter", "学生选择NoGroupName" + user.getUrl());
                user.setExtra("无分组");
                noDorm.add(user);
            }

        }
        Log.v("student_selectAdapter", "学生选择sortNum" + sortnum.size());
        for (int j = 0; j < sortnum.size(); j++) Log.v("student_selectAdapter", "学生选择sortNum" + j + ":" + sortnum.get(j));
        Collections.sort(sortnum, new IntegerComparator2(this));
        for (int j = 0; j < sortnum.size(); j++) {
            Log.v("student_selectAdapter", "学生选择排列序号" + sortnum.get(j));
            Log.v("student_selectAdapter", "学生选择排列序号是否存在" + tempmaptest2.containsKey(sortnum.get(j)));
            Log.v("student_selectAdapter", "学生选择排列序号名" + (String) tempmaptest2.get(sortnum.get(j)));
            List tempwait = (List) tempmap.get(tempmaptest2.get(sortnum.get(j)));
            Collections.sort(tempwait, new SafePinyinComparator(this));
            templist.addAll(tempwait);

        }
        Log.v("student_selectAdapter", "学生选择templsit" + templist.size());
        Log.v("student_selectAdapter", "学生选择list before" + data.size());
        data.clear();
        Log.v("student_selectAdapter", "学生选择listafter" + data.size());
        data.addAll(templist);
        // PinyinComparator takes charAt(0) of each name, so every student without a dorm needs a
        // non-empty name here.
        Collections.sort(noDorm, new PinyinComparator(this));
        data.addAll(noDorm);
        Log.v("student_selectAdapter", "学生选择list final" + data.size());

    }


    /**
     * position must be valid in students; later rows shift up, and notifyDataSetChanged makes
     * getView rebind them with their new positions.
     */
    public void removeStudent(int position) {
        students.remove(position);
        notifyDataSetChanged();
    }

    public UserProfile getStudent(int position) {
        return (UserProfile) students.get(position);
    }

    /**
     * Modes 1 and 2 cast students to LinkedList, so the list given to the constructor must be one
     * for them; any other value only stores the mode and refreshes.
     */
    public void setSortMode(int idx) {
        this.sortMode = idx;
        switch (idx) {
            //默认
            case 0:
                // Besides ordering, this sets every status to its first letter, which getSections
                // and the mode 0 headers read.
                Collections.sort(students, new NameSortComparator(this));
                break;

            //组
            case 1:
                sortByGroup((LinkedList) students);
                break;

            //寝室
            case 2:
                sortByDorm((LinkedList) students);
                break;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return getStudent(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionId) {
        return sectionToPosition.get(sectionId);
    }

    @Override
    public int getSectionForPosition(int position) {
        return positionToSection.get(position);
    }

    //分组的方法
    @Override
    public Object[] getSections() {

        // Rebuilds both maps from the current order. Position 0 always maps to "搜", and from
        // position 1 on a new section starts whenever the status differs from the last title. For
        // example, statuses [A, A, B, B] give ["搜", "A", "B"]; positions 0, 1, 2 and 3 map to
        // sections 0, 1, 2 and 2, and section 2 starts at position 2.
        sectionToPosition = new SparseIntArray();
        positionToSection = new SparseIntArray();
        int count = getCount();
        int tempSection = 0;
        // 搜索
        sections = new ArrayList();
        sections.add("搜");
        sectionToPosition.put(0, 0);
        positionToSection.put(0, 0);

        for (int j = 1; j < count; j++) {
            String section = getStudent(j).getStatus();

            if (sections.get(tempSection) != null && !((String) sections.get(tempSection)).equals(section)) {
                sections.add(section);
                tempSection++;
                sectionToPosition.put(tempSection, j);
            }
            positionToSection.put(j, tempSection);
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChoiceViewHolder holder;

        // holder存在convertView的tag里
        if (convertView == null) {
            holder = new ChoiceViewHolder(this);
            convertView = inflater.inflate(R.layout.em_row_choice_item, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            // title
            holder.titleView = (TextView) convertView.findViewById(R.id.name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.status);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_btn);
            holder.headerView = (TextView) convertView
                    .findViewById(R.id.header);
            convertView.setTag(holder);
        } else {

            holder = (ChoiceViewHolder) convertView.getTag();
        }

        holder.titleView.setText(((UserProfile) students.get(position)).getName());
        holder.subtitleView.setText("[" + ((UserProfile) students.get(position)).getLastMsg() + ((UserProfile) students.get(position)).getEmail() + "]");

        // Attached before setChecked, so a state change here updates this row's own student and
        // button drawable.
        holder.radioButton.setOnCheckedChangeListener(new CheckedChangeListener(this, position, holder));
        // In read-only mode every row shows checked with the plain checkbox drawable;
        // CheckedChangeListener returns early, so the flag and drawable stay as set here.
        if (readOnly) {
            holder.radioButton.setButtonDrawable(R.drawable.em_btn_checkbox);
            for (UserProfile user : (List<UserProfile>) students) {
                holder.radioButton.setChecked(true);
            }

        } else {

            // Collects the unchecked students, so this row is checked only when it is in
            // checkedStudents.
            List list = new ArrayList();
            for (UserProfile user : (List<UserProfile>) students) {
                if (!checkedStudents.contains(user)) {
                    list.add(user);
                }
            }
            // A setChecked that changes state runs CheckedChangeListener, which updates the
            // student and sends a "select" broadcast, so rebinding a recycled row can broadcast.
            holder.radioButton.setChecked(!list.contains(students.get(position)));
        }

        if (!readOnly) {
            switch (sortMode) {
                //默认
                case 0:
                    String header = ((UserProfile) students.get(position)).getStatus();

                    // The header shows on the first row and wherever the status differs from the
                    // previous row's; a null or empty status hides it, giving one header per
                    // letter after a name sort.
                    if (position == 0 || header == null
                            || !header.equals(getStudent(position - 1).getStatus())) {
                        if (TextUtils.isEmpty(header)) {
                            holder.headerView.setVisibility(View.GONE);
                        } else {
                            holder.headerView.setVisibility(View.VISIBLE);
                            holder.headerView.setText(header);
                        }
                    } else {
                        holder.headerView.setVisibility(View.GONE);
                    }
                    break;
                //组
                case 1:
                    String parTingName = ((UserProfile) students.get(position)).getUrl();

                    // Group headers follow the same rule on url: for urls [X, X, 无分组] they show on
                    // rows 0 and 2; a null or empty url hides the header.
                    if (position == 0 || parTingName == null) {
                        if (TextUtils.isEmpty(parTingName)) {
                            holder.headerView.setVisibility(View.GONE);
                        } else {
                            holder.headerView.setVisibility(View.VISIBLE);
                            holder.headerView.setText(parTingName);
                        }
                    } else if (parTingName.equals(getStudent(position - 1).getUrl())) {
                        holder.headerView.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(parTingName)) {
                            holder.headerView.setVisibility(View.GONE);
                        } else {
                            holder.headerView.setVisibility(View.VISIBLE);
                            holder.headerView.setText(parTingName);
                        }
                    }
                    break;
                //寝室
                case 2:
                    String ExtraInfo = ((UserProfile) students.get(position)).getExtra();

                    // Dorm headers apply the same rule to extra, so the "无分组" students added last
                    // by sortByDorm get one shared header.
                    if (position == 0 || ExtraInfo == null) {
                        if (TextUtils.isEmpty(ExtraInfo)) {
                            holder.headerView.setVisibility(View.GONE);
                        } else {
                            holder.headerView.setVisibility(View.VISIBLE);
                            holder.headerView.setText(ExtraInfo);
                        }
                    } else if (ExtraInfo.equals(getStudent(position - 1).getExtra())) {
                        holder.headerView.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(ExtraInfo)) {
                            holder.headerView.setVisibility(View.GONE);
                        } else {
                            holder.headerView.setVisibility(View.VISIBLE);
                            holder.headerView.setText(ExtraInfo);
                        }
                    }
                    break;
            }

        } else {
            // Read-only lists show no headers.
            holder.headerView.setVisibility(View.GONE);
        }
        // Tapping the row clicks the button, so in read-only mode a row tap also removes the
        // student through ItemClickListener2.
        holder.container.setOnClickListener(new RowClickListener(this, holder));

        holder.radioButton.setOnClickListener(new ItemClickListener2(this, position));

        return convertView;
    }
}
