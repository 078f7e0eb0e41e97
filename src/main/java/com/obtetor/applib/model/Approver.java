package com.obtetor.applib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One node of the approver tree: a department (type "0") or a person. realName holds the
 * department name the parser gives (for a person, the department above; for a department, its own
 * name, which then stands as the node's name).
 */
public class Approver implements Parcelable {
    private String id;
    private String name;
    private String parentId;
    private String userId;
    private String realName;
    private String type;
    private String initial;

    public static final Parcelable.Creator CREATOR = new ApproverCreator();

    public Approver() {
    }

    public Approver(String id, String name, String parentId, String userId, String realName, String type) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.userId = userId;
        this.realName = realName;
        this.type = type;
    }

    Approver(Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The node's own name: a person's name, or a department's (which the parser gives as its department name). */
    public String getName() {
        return TextUtils.isEmpty(name) ? realName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return name;
    }

    /**
     * The name, or for a department node without one, the department name.
     */
    public String getDisplayName() {
        return getName();
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userId;
    }

    /** The name a pick hands back and the list sorts by: the node's own name, as getName(). */
    public String getRealName() {
        return getName();
    }

    public void setDepartmentName(String departmentName) {
        this.realName = departmentName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(userId);
        dest.writeString(realName);
        dest.writeString(type);
    }
}
